/*
 * Reacts to the storage permission request made before an update download. A grant builds and
 * shows the update dialog, and a denial shows a long toast.
 */
package com.galretec.mine.ui

import com.hjq.permissions.OnPermissionCallback

class NewShopCenterActivityCheckUpdateOnSuccessPermission(
    private val activity: NewShopCenterActivity,
    private val serverApkUrl: String?,
    private val serverVersionInfo: String?
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // The dialog is stored on the activity so that dialogDownload can be reached later.
        activity.dialogDownload =
            activity.showVersionUpdateDialog(serverApkUrl, serverVersionInfo)
        activity.dialogDownload!!.show()
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        activity.showToastLong("请允许存储权限以便下载应用！")
    }
}
