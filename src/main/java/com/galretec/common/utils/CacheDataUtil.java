package com.galretec.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galretec.common.db.DataManagerImpl;

/**
 * Small values kept between runs (token, privacy consent, location, picked city), in the app's
 * default SharedPreferences file (the one sp() reads), plus the local database.
 */
public class CacheDataUtil {

    /** Read by LibApp as sp()["pref_key_token"]. */
    private static final String KEY_TOKEN = "pref_key_token";
    private static final String KEY_PRIVATE = "pref_key_private";
    private static final String KEY_IS_INDUSTRY = "pref_key_is_industry";
    private static final String KEY_CURRENT_LOCATION = "pref_key_current_location";
    private static final String KEY_CITY_PICKER = "pref_key_city_picker";

    private static CacheDataUtil instance;

    private CacheDataUtil() {
    }

    public static synchronized CacheDataUtil getInstance() {
        if (instance == null) {
            instance = new CacheDataUtil();
        }
        return instance;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    public DataManagerImpl getDataManager(Context context) {
        return DataManagerImpl.getDataManagerInstance(context);
    }

    public String getToken(Context context) {
        return sp(context).getString(KEY_TOKEN, "");
    }

    public void setToken(Context context, String token) {
        sp(context).edit().putString(KEY_TOKEN, token).apply();
    }

    /** Whether the user has accepted the privacy policy. */
    public boolean getPrivate(Context context) {
        return sp(context).getBoolean(KEY_PRIVATE, false);
    }

    public void setPrivate(Context context, boolean accepted) {
        sp(context).edit().putBoolean(KEY_PRIVATE, accepted).apply();
    }

    /** Whether the industry categories are stored in the local database. */
    public boolean getIsIndustry(Context context) {
        return sp(context).getBoolean(KEY_IS_INDUSTRY, false);
    }

    public void setIsIndustry(Context context, boolean stored) {
        sp(context).edit().putBoolean(KEY_IS_INDUSTRY, stored).apply();
    }

    /** The last located position as "latitude,longitude", or "" before any. */
    public String getCurrentCityLocation(Context context) {
        return sp(context).getString(KEY_CURRENT_LOCATION, "");
    }

    public void setCurrentLocation(Context context, String latitudeLongitude) {
        sp(context).edit().putString(KEY_CURRENT_LOCATION, latitudeLongitude).apply();
    }

    /** The last located position split into {latitude, longitude}, or null before any. */
    public String[] getCityLocationArray(Context context) {
        String location = getCurrentCityLocation(context);
        if (TextUtils.isEmpty(location)) {
            return null;
        }
        return TextUtils.split(location, ",");
    }

    /** The city picked by hand ("province：city：district：id"), or "" to follow the location. */
    public void setCityPicker(Context context, String city) {
        sp(context).edit().putString(KEY_CITY_PICKER, city).apply();
    }
}
