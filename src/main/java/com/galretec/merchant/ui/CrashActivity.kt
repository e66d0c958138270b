/*
 * Screen opened by CustomActivityOnCrash after an uncaught exception. onCreate reads the crash
 * config and error details from the launching intent and prefixes them with the Android release
 * and the app version code. It then gathers the fields of android.os.Build into device text and
 * logs both. Both buttons go through onClick: the log button shows the report in a dialog with a
 * copy action, or closes the page in publish-release builds, and the restart button relaunches the
 * app with the config.
 */
package com.galretec.merchant.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig

import com.galretec.common.base.view.BaseActivity
import com.galretec.common.common.AppConfig
import com.galretec.common.extentions.singleClick
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.Utils
import com.galretec.merchant.R
import com.galretec.merchant.databinding.ActivityCrashBinding

import java.util.Properties

class CrashActivity : BaseActivity<ActivityCrashBinding>() {

    /**
     * Restart settings from the intent. The restart branch of onClick needs this to be non-null.
     */
    private var mConfig: CaocConfig? = null
    private var mCrashInfo: String? = null
    /**
     * Filled by collectCrashDeviceInfo with the version keys and one entry per readable Build
     * field.
     */
    private val mDeviceCrashInfo = Properties()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setImmersiveStatusOrNavBar(this, false, true, true)

        binding.btnCrashLog.singleClick {
            onClick(it)
        }
        binding.btnCrashRestart.singleClick {
            onClick(it)
        }
        // In publish-release builds the log button becomes a close button, which matches the
        // finish() branch in onClick.
        if (AppConfig.isPublishRelease()) {
            binding.btnCrashLog.text = "关闭"
        }
        mConfig = CustomActivityOnCrash.getConfigFromIntent(getIntent())
        if (mConfig == null) { // 没有崩溃配置时直接关闭页面
            finish()
        }
        //获取全局异常信息
        mCrashInfo = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent())
        // Example: release "13" and version code 42 give text starting "Android
        // version：13\nVersion code：42\n", followed by the library's error details.
        mCrashInfo = "Android version：" + Build.VERSION.RELEASE + "\n" + "Version code：" + AppConfig.versionCode + "\n" + mCrashInfo
        mDeviceInfo = collectCrashDeviceInfo()
        LogUtil.v(TAG, "onCreate 全局异常信息: $mCrashInfo")
        LogUtil.v(TAG, "onCreate 设备信息: $mDeviceInfo")
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_crash_log -> if (AppConfig.isPublishRelease()) {
                finish()
            } else {
                // The message TextView exists only after show(), and findViewById may return null,
                // hence the safe call that sets 12sp.
                val textView = AlertDialog.Builder(this)
                    .setTitle("错误详情")
                    .setMessage(mCrashInfo)
                    .setPositiveButton("关闭", null)
                    .setNeutralButton("复制日志") { dialog, which -> copyErrorToClipboard() }
                    .show()
                    .findViewById<TextView>(android.R.id.message)
                textView?.textSize = 12f
            }
            R.id.btn_crash_restart -> CustomActivityOnCrash.restartApplication(this, mConfig!!)
        }
    }

    private fun copyErrorToClipboard() {
        val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
        // The !! assumes the clipboard service is available.
        clipboard!!.setPrimaryClip(ClipData.newPlainText("错误信息", mCrashInfo))
    }

    private fun collectCrashDeviceInfo(): String {
        val buffer = StringBuffer()
        mDeviceCrashInfo[VERSION_NAME] = AppConfig.versionName
        mDeviceCrashInfo[VERSION_CODE] = "" + AppConfig.versionCode
        // Build's declared fields are static, so field[null] reads them without an instance. Each
        // one appends a "NAME：value\r\n" line; for example, the MODEL field gives a line starting
        // "MODEL：".
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                // "" + value turns null into the text "null", so Properties, which rejects null
                // values, always gets a string.
                mDeviceCrashInfo[field.getName()] = "" + field[null]
                buffer.append(field.getName() + "：" + field[null] + "\r\n")
            } catch (e: Exception) {
                // A field that fails is printed and skipped, and the remaining fields are still
                // read.
                e.printStackTrace()
            }
        }
        // The version keys go only into mDeviceCrashInfo, not into the returned text.
        return buffer.toString()
    }

    private fun setFullScreenWindowLayout(window: Window) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= 21) {
            window.statusBarColor = Color.TRANSPARENT
        }
        //刘海屏全屏显示FLAG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    companion object {
        private const val TAG = "CrashActivity"
        /**
         * Device text from the latest onCreate, kept in the companion so it outlives the instance.
         */
        var mDeviceInfo: String? = null
        private const val VERSION_NAME = "versionName"
        private const val VERSION_CODE = "versionCode"
        private const val STACK_TRACE = "STACK_TRACE"
    }
}
