package com.galretec.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.galretec.common.LibApp;
import com.galretec.common.bean.CityInfo;
import com.galretec.common.bean.CountyInfo;
import com.galretec.common.bean.ProvinceInfo;
import com.galretec.common.db.DataManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * App-wide settings: the server address, shared flags and texts, file locations, the stored area
 * and the update download.
 */
public class AppConfig {

    /**
     * The server the app talks to, from the system property "galretec.server" (ending with "/").
     * It is the one setting for every server address, RetrofitUtils's included.
     */
    public static final String ROOT_RELEASE_URL = serverUrl();

    /** Base of every API path ("index/index.html" and so on). */
    public static final String baseCommonUrl = ROOT_RELEASE_URL;

    public static final String privatePolicyUrl = ROOT_RELEASE_URL + "privacy.html";

    /** Screen that started the pay-password flow (0 to 8); -1 before any sets it. */
    public static int curSource = -1;

    /** Screen that started the district picker; -1 before any sets it. */
    public static int curSourceDistrict = -1;

    /** Set once the ID-card/bank-card recognition service has given a token. */
    public static boolean ocrHasToken = false;

    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static final String footerNoDataHint = "没有更多数据了";

    public static final String passwordHint = "您还未设置支付密码，是否前往设置？";

    public static final String ISSELLER_ALERT = "您当前的账号类型暂不支持商家入驻";

    private static final String APK_NAME = "galretec.apk";

    private static String serverUrl() {
        String url = System.getProperty("galretec.server", "http://127.0.0.1:8790/");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Folder for images to share and for the downloaded update; created when missing.
     */
    public static String getDefaultSharePath() {
        return appDir("share");
    }

    /**
     * Folder for saved collection QR posters, ending with a separator; created when missing.
     */
    public static String getDefaultCollectMoneyPath() {
        return appDir("collect_money") + File.separator;
    }

    private static String appDir(String name) {
        Context context = LibApp.getContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Stores the located coordinates and, when selectArea is true, makes the province, city and
     * district of the location the selected area (when they are found in proList).
     */
    public static void setCurrentShareprer(Context context, List<ProvinceInfo> proList,
                                           AMapLocation aMapLocation, boolean selectArea) {
        CacheDataUtil.getInstance().setCurrentLocation(context,
                aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
        if (!selectArea || proList == null) {
            return;
        }
        for (ProvinceInfo province : proList) {
            if (!province.getName().equals(aMapLocation.getProvince())) {
                continue;
            }
            for (CityInfo city : province.getSub()) {
                if (!city.getName().equals(aMapLocation.getCity())) {
                    continue;
                }
                for (CountyInfo county : city.getSub()) {
                    if (county.getName().equals(aMapLocation.getDistrict())) {
                        DataManagerImpl.getDataManagerInstance(context).updateAreaIsSelected(
                                province.getId(), province.getName(), city.getId(), city.getName(),
                                county.getId(), county.getName());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Downloads the update into the share folder. The handler gets what=1 with the percentage in
     * arg1 while it runs, then what=2 when done or what=3 on an error.
     */
    public static void downloadApk(String url, final Handler handler) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            LogUtil.e(OkHttpUtils.TAG, "downloadApk: bad url " + url);
            handler.sendEmptyMessage(3);
            return;
        }
        OkHttpUtils.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e(OkHttpUtils.TAG, "downloadApk: " + e.getMessage());
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    handler.sendEmptyMessage(3);
                    return;
                }
                File file = new File(getDefaultSharePath(), APK_NAME);
                if (file.exists()) {
                    file.delete();
                }
                try (ResponseBody body = response.body();
                     InputStream is = body.byteStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        done += len;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            Message msg = handler.obtainMessage(1, percent, 0);
                            handler.sendMessage(msg);
                        }
                    }
                    fos.flush();
                    handler.sendEmptyMessage(2);
                } catch (IOException e) {
                    LogUtil.e(OkHttpUtils.TAG, "downloadApk: " + e.getMessage());
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * Opens the system installer on the downloaded update; does nothing when there is none.
     */
    public static void installAPK(Context context) {
        File file = new File(getDefaultSharePath(), APK_NAME);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Utils.INSTANCE.getUriForFile(context, file),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
