/*
 * Holds two string-to-string maps, stored and returned as the same references without copying.
 */
package com.galretec.common.bean;

import java.util.Map;

public class VersionInfo {
    private Map<String, String> Android;
    private Map<String, String> AndroidShop;

    public Map<String, String> getAndroid() {
        return Android;
    }

    public void setAndroid(Map<String, String> android) {
        // The field and the parameter differ only in capitalization, so the assignment needs no
        // "this".
        Android = android;
    }

    public Map<String, String> getAndroidShop() {
        return AndroidShop;
    }

    public void setAndroidShop(Map<String, String> androidShop) {
        AndroidShop = androidShop;
    }
}
