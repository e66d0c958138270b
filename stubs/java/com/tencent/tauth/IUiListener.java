/* Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect), not served: only the members the app calls. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
