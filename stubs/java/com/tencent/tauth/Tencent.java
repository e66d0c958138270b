/*
 * Stand-in for the QQ SDK (com.tencent.tauth), not served: only the members the app calls. Sign-in
 * and sharing go through the QQ app, which this host does not have, so there is never a session and
 * login and every share report onError saying the QQ app is not installed.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    /** The error code reported when the QQ app is missing. */
    private static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        reportNoQQ(listener, "login");
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportNoQQ(listener, "shareToQQ");
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportNoQQ(listener, "shareToQzone");
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportNoQQ(listener, "publishToQzone");
    }

    /** Nothing is held, so there is nothing to release. */
    public void releaseResource() {
    }

    /** Nothing was started in the QQ app, so no result is pending for the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void reportNoQQ(IUiListener listener, String action) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ app is not installed",
                    action + " needs the QQ app (app id " + appId + ")"));
        }
    }
}
