/* Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect), not served: only the members the app calls. */
package com.tencent.connect.share;

/** Keys and kinds of a share to a QQ chat. */
public final class QQShare {
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 2;

    private QQShare() {
    }
}
