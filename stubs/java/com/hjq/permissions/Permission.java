/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), not served: only the members the
 * app calls.
 */
package com.hjq.permissions;

/** Permission names the app refers to; each is the platform's own string. */
public final class Permission {
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
