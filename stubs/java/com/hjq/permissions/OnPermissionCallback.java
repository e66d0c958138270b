/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), not served: only the members the
 * app calls.
 */
package com.hjq.permissions;

import java.util.List;

/** Result of XXPermissions.request. */
public interface OnPermissionCallback {
    /** Called with the granted permissions; all tells whether every requested one was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the denied permissions; never tells whether they were denied for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
