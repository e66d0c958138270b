/*
 * Downloads the merchant configuration on the IntentService worker thread and saves it as JSON
 * inside an XML properties file in app-private storage. startActionFetchConfig builds the intent,
 * and onHandleIntent accepts only that action. The handler makes a blocking request with the
 * current token and, only on status "0000", serializes the info object and overwrites
 * sellerConfig.prop. Any other status or any exception leaves an earlier file untouched.
 */
package com.galretec.merchant.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.beans.SellerStationConfigData;
import com.galretec.merchant.beans.SellerStationConfigInfo;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.GsonUtils;
import com.galretec.merchant.utils.RetrofitUtils;
import com.google.gson.reflect.TypeToken;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Fetches the merchant configuration (industries, areas, rate: shoper/config.html) in the
 * background and keeps it in the app-private file sellerConfig.prop (XML properties, key
 * "sellerConfig" holding the JSON), which the store and merchant screens read.
 */
public class ConfigIntentService extends IntentService {
    private static final String ACTION_FETCH_CONFIG = "com.galretec.merchant.services.action.FETCH_CONFIG";
    private static final String EXTRA_PARAM1 = "com.galretec.merchant.services.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.galretec.merchant.services.extra.PARAM2";

    public ConfigIntentService() {
        super("ConfigIntentService");
    }

    public static void startActionFetchConfig(Context context, String param1, String param2) {
        Intent intent = new Intent(context, ConfigIntentService.class);
        intent.setAction(ACTION_FETCH_CONFIG);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        // IntentService handles queued intents one at a time on its own worker thread, so several
        // starts run one after another, not in parallel.
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents with any other action, or a null intent, are ignored.
        if (intent != null && ACTION_FETCH_CONFIG.equals(intent.getAction())) {
            handleActionFetchConfig();
        }
    }

    private void handleActionFetchConfig() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        try {
            // toBlocking().first() waits on the worker thread, which is allowed here because
            // onHandleIntent is off the main thread. A network error, or an observable that emits
            // nothing, throws and is caught below.
            SellerStationConfigData config = RetrofitUtils.getInstance().create(RetrofitService.class)
                    .sellerConfig(map).toBlocking().first();
            // Any status other than "0000" returns before the file is opened, so the last saved
            // configuration stays in place.
            if (!"0000".equals(config.getStatus())) {
                return;
            }
            String json = GsonUtils.getJson(config.getInfo(), new TypeToken<SellerStationConfigInfo>() {
            }.getType());
            // MODE_PRIVATE replaces the whole file. A write that fails midway can leave it
            // incomplete.
            try (FileOutputStream out = openFileOutput("sellerConfig.prop", Context.MODE_PRIVATE)) {
                Properties properties = new Properties();
                properties.setProperty("sellerConfig", json);
                // The JSON is stored as a single property value under "sellerConfig". Readers must
                // load the file with Properties.loadFromXML and then parse that value.
                properties.storeToXML(out, "sellerConfig");
            }
        } catch (Exception e) {
            // Failures are only printed. Callers are not told whether the fetch succeeded.
            e.printStackTrace();
        }
    }
}
