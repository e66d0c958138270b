/*
 * Static factories that create the project's GET and POST request wrappers for a URL.
 */
package com.galretec.common.easyhttp;

public class HttpManager {

    public static EasyHttpGetRequest get(String url) {
        return new EasyHttpGetRequest(url);
    }

    public static EasyHttpPostRequest post(String url) {
        return new EasyHttpPostRequest(url);
    }

}
