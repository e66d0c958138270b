/*
 * Stand-in for JVerification (cn.jiguang.verifysdk), not served: only the members the app calls.
 * Carrier one-key sign-in is a sign-in service and is not rebuilt: no page is shown, and loginAuth
 * answers on the main thread with code 6000 and a fresh token (a random handle that the app hands
 * on to its own server), or, after setCarrierAvailable(false), with a failure code and message.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class JVerificationInterface {
    private static final int CODE_LOGIN_SUCCESS = 6000;
    private static final int CODE_LOGIN_FAILED = 6001;
    private static final String OPERATOR = "stand-in";

    private static volatile boolean carrierAvailable = true;

    private JVerificationInterface() {
    }

    /** Host switch: whether the carrier can sign the user in. */
    public static void setCarrierAvailable(boolean available) {
        carrierAvailable = available;
    }

    public static boolean checkVerifyEnable(Context context) {
        return true;
    }

    /** No sign-in page is shown, so its look is not kept. */
    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        final boolean available = carrierAvailable;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (available) {
                listener.onResult(CODE_LOGIN_SUCCESS, UUID.randomUUID().toString(), OPERATOR);
            } else {
                listener.onResult(CODE_LOGIN_FAILED, "carrier sign-in is not available", OPERATOR);
            }
        });
    }
}
