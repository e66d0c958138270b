package com.galretec.merchant;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galretec.common.LibApp;
import com.galretec.common.utils.Utils;
import com.galretec.merchant.ui.CrashActivity;

import java.util.HashSet;
import java.util.Set;

import cat.ereza.customactivityoncrash.config.CaocConfig;

/** The app's Application: runs LibApp's start in the main process and registers the crash screen. */
public class GalreTecApplication extends LibApp {

    /** ARouter's route tables: this app's (module "app", and its Kotlin screens' written by hand) and the library's own. */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$kotlin",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};

    @Override
    public void onCreate() {
        super.onCreate();
        CaocConfig.Builder.create()
                .errorActivity(CrashActivity.class)
                .apply();
        if (Utils.INSTANCE.isMainProcess(this)) {
            registerRouteTables();
            initInMainProcess();
        }
    }

    /**
     * ARouter finds its route tables by scanning the installed dex files, unless its cache names
     * them for this app version; a host without dex files (the JVM) finds none, so the start
     * names the tables that this build holds.
     */
    private void registerRouteTables() {
        Set<String> tables = new HashSet<>();
        for (String name : ROUTE_TABLES) {
            try {
                Class.forName(name, false, getClassLoader());
                tables.add(name);
            } catch (ClassNotFoundException ignored) {
                // this build has no such table
            }
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            SharedPreferences cache = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE);
            cache.edit()
                    .putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .apply();
        } catch (PackageManager.NameNotFoundException ignored) {
            // our own package is always installed
        }
    }
}
