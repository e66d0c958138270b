/* Stand-in for JVerification (cn.jiguang.verifysdk), not served: only the members the app calls. */
package cn.jiguang.verifysdk.api;

/** Events of the sign-in page. */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
