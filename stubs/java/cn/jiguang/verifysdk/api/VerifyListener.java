/* Stand-in for JVerification (cn.jiguang.verifysdk), not served: only the members the app calls. */
package cn.jiguang.verifysdk.api;

/** Result of a sign-in: code 6000 means content is the login token. */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
