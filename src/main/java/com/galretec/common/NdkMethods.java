/*
 * Declares static native methods: ten return strings, two of them built from a string argument,
 * and one takes a Context and returns nothing.
 */
package com.galretec.common;

import android.content.Context;

public class NdkMethods {
    static {
        // Runs once at class initialization, before any native call can bind; if the library is
        // missing, UnsatisfiedLinkError is thrown here.
        System.loadLibrary("native-lib");
    }

    public static native String getPreferencesPd();

    public static native String getSecretKey();

    public static native String getSHA256SecretKey();

    public static native String getDESEncryptKey();

    public static native String getDESIV();

    public static native String getAMapKey();

    public static native String getUmengAppKey();

    public static native String getUmengAppSecret();


    public static native String md5Str(String paramsStr);

    public static native String signatureParams(String params);

    public static native void signatureVerify(Context context);

}
