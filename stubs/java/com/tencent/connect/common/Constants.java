/* Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect), not served: only the members the app calls. */
package com.tencent.connect.common;

public final class Constants {
    /** Request code of a share to QQ, seen in onActivityResult. */
    public static final int REQUEST_QQ_SHARE = 20817;

    private Constants() {
    }
}
