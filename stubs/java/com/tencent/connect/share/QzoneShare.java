/* Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect), not served: only the members the app calls. */
package com.tencent.connect.share;

/** Keys of a share to Qzone. */
public final class QzoneShare {
    public static final String SHARE_TO_QZONE_KEY_TYPE = "qzoneType";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";

    private QzoneShare() {
    }
}
