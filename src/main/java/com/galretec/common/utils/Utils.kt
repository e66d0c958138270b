/*
 * Collects stateless helpers used across screens: system-bar styling through UltimateBarX, number,
 * money and time formatting, phone, password and ID-number validation, process and foreground
 * checks via ActivityManager, logout cleanup, and banner setup. Most functions read only their
 * arguments or system services and return a value. The exceptions keep state in nested objects
 * shared by every caller: EditTextUtil stores the last text and caret position, and
 * FontCompatUtils caches the first font scale it sees. isMainProcess chains two helpers: it
 * resolves the app's main process name, then compares it with the name ActivityManager reports for
 * the current pid.
 */
package com.galretec.common.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.galretec.common.LibApp
import com.galretec.common.R
import com.galretec.common.adapters.BannerImageTitleAdapter
import com.galretec.common.bean.BannerDataBean
import com.galretec.common.common.ActivityStackManager
import com.galretec.common.common.CountDownButtonHelper
import com.galretec.common.db.DataManagerImpl
import com.galretec.common.extentions.getDp
import com.galretec.common.push.JPushUtil
import com.hjq.permissions.XXPermissions
import com.youth.banner.Banner
import com.youth.banner.config.BannerConfig
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.zackratos.ultimatebarx.library.UltimateBarX
import com.zackratos.ultimatebarx.library.bean.BarConfig
import java.io.File
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object Utils {
    private var lastClickTime = 0L
    /**
     * Log tag for the ID-number checksum messages below.
     */
    val TAG = "Utils"

    /**
     * 设置全屏
     */
    fun setFullScreenWindowLayout(window: Window) {
        /**
         * 布局延伸到状态栏区域并保持稳定
         */
        val decorView = window.decorView
        // LAYOUT_FULLSCREEN lets content draw beneath the status bar, and LAYOUT_STABLE keeps the
        // reported insets fixed, so the layout does not shift when the bars change.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        /**
         * 添加Flag把状态栏设为可绘制模式
         */
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        /**
         * 设置状态栏颜色为透明
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The transparent colour only shows because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was
            // added just above.
            window.statusBarColor = Color.TRANSPARENT
        }
        /**
         * 设置页面延伸进边缘
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // On API 28+, SHORT_EDGES lets the window extend into a display cutout on the short
            // edges instead of being letterboxed below it.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    fun setImmersiveStatusOrNavBar(activity: FragmentActivity, fitWindow: Boolean, isLight: Boolean, applyNav: Boolean) {
        setImmersiveStatusOrNavBarBase(activity, fitWindow, isLight, applyNav)
    }

    /**
     * Takes Any so that one body can serve both public overloads. Input that is neither an
     * androidx Fragment nor a FragmentActivity returns before any bar is touched.
     */
    private fun setImmersiveStatusOrNavBarBase(fragmentOrActivity: Any, fitWindow: Boolean, isLight: Boolean, applyNav: Boolean) {
        var isFragment = false
        if (fragmentOrActivity is androidx.fragment.app.Fragment) {
            isFragment = true
        }
        var isActivity = false
        if (fragmentOrActivity is FragmentActivity) {
            isActivity = true
        }
        if (!isFragment && !isActivity) {
            return
        }
        val config = BarConfig.newInstance().fitWindow(fitWindow).light(isLight)
        // From API 23 the light flag can recolour status-bar icons, so the bar colour depends only
        // on fitWindow. Below 23, a light request paints the bar with the alphaBlack resource
        // instead, and that takes precedence over fitWindow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fitWindow) {
                config.color(Color.TRANSPARENT)
            } else {
                config.transparent()
            }

        } else {
            if (isLight) {
                config.colorRes(R.color.alphaBlack)
            } else if (fitWindow) {
                config.color(Color.TRANSPARENT)
            } else {
                config.transparent()
            }
        }
        val operator = if (isActivity) {
            UltimateBarX.with(fragmentOrActivity as FragmentActivity)
        } else {
            UltimateBarX.with(fragmentOrActivity as androidx.fragment.app.Fragment)
        }
        // The status bar is applied first. The navigation-bar step below reuses the same operator,
        // so it must run after this line.
        operator.config(config).applyStatusBar()
        // With applyNav, the navigation bar gets a transparent colour when fitWindow is set, or
        // transparent mode otherwise, and is then applied.
        if (applyNav) {
            if (fitWindow) {
                config.fitWindow(true)
                operator.color(Color.TRANSPARENT)
            } else {
                operator.transparent()
            }
            operator.applyNavigationBar()
        }
    }

    fun setImmersiveStatusOrNavBar(fragment: androidx.fragment.app.Fragment, fitWindow: Boolean, isLight: Boolean, applyNav: Boolean) {
        setImmersiveStatusOrNavBarBase(fragment, fitWindow, isLight, applyNav)
    }

    /**
     * 倒计时工具
     *
     * @param defaultString 起始字符
     * @param tmpString     更改表示字符
     * @param max           倒计时时间
     * @param interval      间隔
     */
    fun startTimer(button: TextView?, defaultString: String?, tmpString: String?, max: Int, interval: Int) {
        // The helper starts counting as soon as it is built. The finish listener does nothing, so
        // any text restore at the end is left to CountDownButtonHelper itself.
        val helper = CountDownButtonHelper(button, defaultString, tmpString, max, interval)
        helper.setOnFinishListener { }
        helper.start()
    }


    /**
     * 数字格式化 10000 -> 1.0万
     */
    fun formatNumber(num: Long): String {
        // Values below 10000 are returned as plain digits, and negatives fall here too. For
        // example, 9999 gives "9999".
        if (num < 10000) {
            return num.toString() + ""
        }
        // Example: 12345 / 10000.00 = 1.2345, and the one-decimal pattern gives "1.2万". 10000
        // gives "1.0万", because the pattern always keeps one decimal.
        val temp = num / 10000.00
        val decimalFormat = DecimalFormat("######0.0")
        return decimalFormat.format(temp) + "万"
    }

    /**
     * 保留两位小数
     */
    fun saveTwoDecimals(num: Double): String {
        // The default-locale NumberFormat uses the device's decimal separator, keeps no trailing
        // zeros and allows at most two fraction digits. Without grouping, 12345.678 gives
        // "12345.68", 3.10 gives "3.1" and 2.0 gives "2".
        val numberFormat = NumberFormat.getInstance()
        // 设置数字最大保留几位小数位
        numberFormat.maximumFractionDigits = 2
        numberFormat.isGroupingUsed = false
        return numberFormat.format(num)
    }

    /**
     * 验证手机格式
     */
    fun validPhoneNumber(countryCode: String, phoneNumber: String): Boolean {
        // Code "86" needs exactly 11 digits. Any other code accepts a digit string of any length,
        // and an empty string fails because the pattern needs at least one digit.
        if (countryCode == "86") {
            //国内11位大陆号码
            return phoneNumber.length == 11 && "[0-9]{1,}".toRegex().matches(phoneNumber)
        } else {
            return "[0-9]{1,}".toRegex().matches(phoneNumber)
        }
    }

    //根据文件获取uri
    fun getUriForFile(context: Context?, file: File?): Uri? {
        // Null input throws instead of returning null.
        if (context == null || file == null) {
            throw NullPointerException()
        }
        var imageUri: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context,
                    "com.galretec.merchant.provider", file)
        } else {
            imageUri = Uri.fromFile(file)
        }
        return imageUri
    }

    /**
     * Returns true only when the top activity of the first task returned is in this app's package.
     * A null context gives false, and so does any exception, including an empty task list or a
     * null topActivity caught by the !!.
     */
    fun isTopActivity(context: Context?): Boolean {
        var isTop = false
        try {
            if (null != context) {
                //获取当前上下文的包名
                val packageName = context.packageName
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val cn = am.getRunningTasks(1)[0].topActivity!!
                //如果获取的包名等于 当前包名 则当前APP为栈顶程序
                isTop = cn.packageName == packageName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isTop
    }

    /**
     *
     * @param pid     进程id
     * @param p_name  进程名称
     */
    fun isPidOfProcessName(context: Context, pid: Int, p_name: String?): Boolean {
        // A null name returns false without querying the system.
        if (p_name == null) {
            return false
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val procInfos = activityManager.runningAppProcesses
        // Returns at the first process whose pid matches and compares only its name. If no process
        // has the pid, the result is false.
        for (procInfo in procInfos) {
            if (procInfo.pid == pid) {
                return procInfo.processName == p_name
            }
        }
        return false
    }


    /**
     * Uses three bands. Amounts below 10^4 are returned unchanged, amounts below 10^8 are shown in
     * 万 and larger ones in 亿. Division keeps two decimals and truncates toward zero: 123456 gives
     * 12.3456, then "12.34万", and 150000 gives 15.00, then "15万". Null gives "0", and negatives
     * stay in the first band.
     */
    fun formatWanYiNumber(amount: BigDecimal?): String {
        if (amount == null) return "0"
        return when {
            amount < BigDecimal(10000) -> {
                // toPlainString is needed after stripTrailingZeros: 200 strips to 2E+2, which
                // prints as "200" rather than in exponent form.
                amount.stripTrailingZeros().toPlainString()
            }
            amount < BigDecimal(100000000) -> {
                "${amount.divide(BigDecimal(10000), 2, BigDecimal.ROUND_DOWN)
                    .stripTrailingZeros().toPlainString()}万"
            }
            else -> {
                "${amount.divide(BigDecimal(100000000), 2, BigDecimal.ROUND_DOWN)
                    .stripTrailingZeros().toPlainString()}亿"
            }
        }
    }


    /**
     * 获取主进程名
     */
    fun getMainProcessName(context: Context): String {
        // This is the process name in the ApplicationInfo of the app's own package. It is the
        // process where components run unless they name another one.
        return context.packageManager.getApplicationInfo(context.packageName, 0).processName
    }

    /**
     * 判断是不是UI主进程
     */
    fun isMainProcess(context: Context): Boolean {
        // True only when the current pid's process carries the main process name, so the app's
        // other processes get false.
        return isPidOfProcessName(context, android.os.Process.myPid(), getMainProcessName(context))
    }

    /**
     * Scans every running process for one that is IMPORTANCE_FOREGROUND and named like the app's
     * main process. Other processes of the app never count.
     */
    fun isAppRunningForeground(): Boolean {
        val activityManager =
            LibApp.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses
        for (appProcess in runningAppProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                appProcess.processName == LibApp.app.applicationInfo.processName
            ) {
                return true
            }
        }
        return false
    }

    /**
     *
     * @param time 时间字符串
     * @return 时间戳
     */
    fun getTimeMillsFromString(time: String): Long {
        // Parsing uses the default time zone. Input containing both "T" and "." has the T replaced
        // by a space, and everything from the first dot on is dropped, so
        // "yyyy-MM-ddTHH:mm:ss.SSS" becomes "yyyy-MM-dd HH:mm:ss". A "T" without a dot is left in
        // place and makes parse throw ParseException.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var format = time
        if (time.contains("T") && time.contains(".")) {
            format = time.replace("T", " ").split(".")[0]
        }
        return formatter.parse(format).time
    }

    /**
     * 获取当前日期
     */
    fun getTime(): String {
        // Gives the device's local calendar date in the default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(Date(System.currentTimeMillis()))
    }

    /**
     * 获取两个日期之间的间隔天数
     */
    fun getTimeDistance(beginData: Date, endData: Date): Long {
        val begin = Calendar.getInstance()
        begin.time = beginData
        val end = Calendar.getInstance()
        end.time = endData
        // Divides the millisecond difference by 86,400,000, truncating toward zero. A 36-hour gap
        // gives 1, and an end before the begin gives a negative count.
        return (end.timeInMillis - begin.timeInMillis) / (1000 * 60 * 60 * 24)
    }

    /**
     * 日期字符串转时间戳
     */
    fun dateToStamp(str: String?, pattern: String): Long {
        // Parses with the caller's pattern. Text that does not fit it throws ParseException.
        val simpleDateFormat = SimpleDateFormat(pattern)
        return simpleDateFormat.parse(str).time
    }


    /**
     * 时间戳转日期
     */
    fun timeStamp2Date(mills: Long, format: String?): String {
        // A null or empty pattern falls back to the full date-time pattern.
        var format = format
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss"
        }
        val forma = SimpleDateFormat(format)
        return forma.format(Date(mills))
    }

    /**
     * 校验身份证号码
     */
    fun isValidIDNumber(idNumber: String?): Boolean {
        // Null or empty input is rejected before the regex runs.
        if (idNumber == null || "" == idNumber) {
            return false
        }
        // 定义判别用户身份证号的正则表达式（15位或者18位，最后一位可以为字母）
        val regularExpression = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" +
                "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"
        //假设18位身份证号码:41000119910101123X  410001 19910101 123X
        //^开头
        //[1-9] 第一位1-9中的一个      4
        //\\d{5} 五位数字           10001（前六位省市县地区)
        //(18|19|20)                19（现阶段可能取值范围18xx-20xx年）
        //\\d{2}                    91（年份）
        //((0[1-9])|(10|11|12))     01（月份）
        //(([0-2][1-9])|10|20|30|31)01（日期）
        //\\d{3} 三位数字            123（第十七位奇数代表男，偶数代表女）
        //[0-9Xx] 0123456789Xx其中的一个 X（第十八位为校验值）
        //$结尾

        //假设15位身份证号码:410001910101123  410001 910101 123
        //^开头
        //[1-9] 第一位1-9中的一个      4
        //\\d{5} 五位数字           10001（前六位省市县地区)
        //\\d{2}                    91（年份）
        //((0[1-9])|(10|11|12))     01（月份）
        //(([0-2][1-9])|10|20|30|31)01（日期）
        //\\d{3} 三位数字            123（第十五位奇数代表男，偶数代表女），15位身份证不含X
        //$结尾

        val match = regularExpression.toRegex().matches(idNumber)

        //判断第18位校验值
        if (match) {
            // Only 18-character IDs go through the checksum. A 15-digit match skips it and reaches
            // the final return as true.
            if (idNumber.length == 18) {
                try {
                    val charArray = idNumber.toCharArray()
                    //前十七位加权因子
                    val idCardWeight = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
                    //校验位
                    val idCardYVal = arrayOf("1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2")
                    var sum = 0

                    //加权求和
                    for (i in 0..16) {
                        // Every one of the first 17 characters is a digit once the regex has
                        // matched, so parseInt succeeds here. The catch still turns any failure
                        // into false.
                        val current = Integer.parseInt(charArray[i].toString())
                        val count = current * idCardWeight[i]
                        sum += count
                    }
                    //计算出校验位
                    val idCardMod = sum % 11
                    val idCardLast = charArray[17]
                    //校验位比较
                    if (idCardYVal[idCardMod].uppercase() == idCardLast.toString().uppercase()) {
                        return true
                    } else {
                        LogUtil.d(TAG, "身份证最后一位:" + idCardLast.toString().uppercase() + "错误,正确的应该是:" + idCardYVal[idCardMod].uppercase())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.d(TAG, "异常:$idNumber")
                }
                // Reached after a checksum mismatch or an exception, so every failing 18-character
                // ID returns false.
                return false
            }
        }
        // At this point match is either false or the ID has 15 digits.
        return match
    }

    /**
     * 获取时间 时:分:秒 格式
     *
     * @param timeMills 具体毫秒数
     * @return 00:00
     */
    fun getTime(timeMills: Long): String {
        // Milliseconds are truncated to whole seconds. 3,725,000 ms gives 3725 s, which is 1 h 2 m
        // 5 s and prints "01:02:05". Under one hour the result is "MM:SS", and 360,000 s prints
        // "100:00:00" with the three-digit hour form.
        val originalTime = timeMills / 1000
        var time_second = (originalTime % 60).toInt()
        var time_minute = (originalTime / 60 % 60).toInt()
        var time_hour = (originalTime / 60 / 60).toInt()

        return if (time_hour > 0) {
            if (time_hour >= 100) {
                String.format(Locale.CHINESE, "%1\$03d:%2\$02d:%3\$02d", time_hour, time_minute, time_second)
            } else {
                String.format(Locale.CHINESE, "%1\$02d:%2\$02d:%3\$02d", time_hour, time_minute, time_second)
            }
        } else {
            String.format(Locale.CHINESE, "%1\$02d:%2\$02d", time_minute, time_second)
        }
    }

    /**
     * True on API 23 and above.
     */
    fun afterM(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }


    /**
     * list转换String
     *
     * @param mList :需要转换的list
     */
    fun listToString(mList: List<String>): String {
        // Joins the items with commas and then cuts the last one: ["a","b"] builds "a,b," and
        // returns "a,b". Commas inside items are not escaped, and an empty list gives "".
        val sb = StringBuilder()
        if (!mList.isEmpty()) {
            for (`val` in mList) {
                sb.append(`val`).append(",")
            }
            val s = sb.toString()
            return s.substring(0, s.length - 1)
        } else {
            return ""
        }
    }

    /**
     * 同时包含数字及字母的密码验证
     */
    fun isLetterDigit(str: String): Boolean {
        // Needs at least 6 characters, including at least one digit and one letter. Other
        // characters are allowed but count as neither. Character.isLetter and isDigit accept
        // Unicode, not just ASCII. "abc123" passes, while "abcdef" and "ab12" fail.
        val minLen = 6
        val isValidLength = str.length >= minLen
        var isDigit = false//定义一个boolean值，用来表示是否包含数字
        var isLetter = false//定义一个boolean值，用来表示是否包含字母
        if (isValidLength) {
            for (i in 0 until str.length) {
                if (Character.isDigit(str[i])) {   //用char包装类中的判断数字的方法判断每一个字符
                    isDigit = true
                } else if (Character.isLetter(str[i])) {  //用char包装类中的判断字母的方法判断每一个字符
                    isLetter = true
                }
            }
            if (isDigit && isLetter && isValidLength) {
                return true
            }
        }
        return false
    }

    /**
     * 检测定位服务是否开启
     *
     * @return true 表示开启
     */
    fun isLocServiceEnable(context: Context): Boolean {
        // Either the GPS provider or the network provider being enabled is enough.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 读取手机 GPS 状态  
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gpsEnabled || networkEnabled
    }

    /**
     * 判断登录账号 是否有权限
     */
    fun checkIsCurRole(context: Context?): Boolean{
        // True only when the user type is exactly "00" or "02". TextUtils.equals treats a null
        // type as unequal, so null gives false.
        val dataManager = CacheDataUtil.getInstance().getDataManager(context)
        val user_type = dataManager.getUserInfo().getUser_type()
        return TextUtils.equals(user_type, "00") || TextUtils.equals(user_type,"02")
    }

    /**
     * 退出登录
     */
    fun runExit(activity: Activity?){
        //取消极光推送的标签和别名设置
        JPushUtil.getInstance().onTagAliasAction(activity, 3, null)
        //清除token，行业类别
        CacheDataUtil.getInstance().setToken(activity, "")
        // The token has already been emptied at this point. Next the industry flag is reset and
        // the category table is deleted. Finishing all activities comes last, after every step
        // that uses the activity as a context.
        CacheDataUtil.getInstance().setIsIndustry(activity, false)
        //清除数据库
        DataManagerImpl.getDataManagerInstance(activity).deleteTableCategory()
        //结束所有Activity
        ActivityStackManager.getInstance().finishAllActivities()

    }

    /**
     * 手机号码加密显示
     */
    fun encodePhone(phone: String): String {
        // Keeps the first 3 and last 4 characters, so "12345678901" becomes "123****8901". Input
        // shorter than 4 characters throws, and input shorter than 7 repeats characters in both
        // halves.
        val start = phone.substring(0, 3)
        val end = phone.substring(phone.length - 4)
        return start + "****" + end
    }

    /**
     * 判断是否获取定位权限
     * @return boolean
     */
    fun hasLocationPermission(context: Context): Boolean {
        // Only fine location is checked, so a coarse-only grant returns false.
        return XXPermissions.isGranted(context, "android.permission.ACCESS_FINE_LOCATION")
    }

    fun initBanner(
        context: Context,
        banner: Banner<*, *>,
        bannerData: List<BannerDataBean>,
        isResizeImage: Boolean = true
    ): Banner<*, *> {
        // isResizeImage is only passed on to the adapter, where it takes effect.
        val adapter = BannerImageTitleAdapter(context, bannerData, banner)
        adapter.setResizeImage(isResizeImage)
        // setAdapter needs the exact type arguments. The cast is unchecked at run time because of
        // erasure.
        @Suppress("UNCHECKED_CAST")
        (banner as Banner<BannerDataBean, BannerImageTitleAdapter>).setAdapter(adapter)
        banner.setIndicator(CircleIndicator(context))
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        // The indicator sits centred with a 6dp bottom margin and the library's default right
        // margin.
        banner.setIndicatorMargins(
            IndicatorConfig.Margins(
                0,
                0,
                BannerConfig.INDICATOR_MARGIN,
                6.getDp()
            )
        )
        banner.isAutoLoop(true)
        // Returns the same Banner instance that was configured, so calls can be chained.
        return banner
    }

    /**
     * 比较两个时间的大小
     */
    fun compare2Time(beginTime: String,endTime: String): Boolean {
        // Parses only the date part. Anything after the day is ignored, and text that does not fit
        // throws ParseException.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dt1 = dateFormat.parse(beginTime)
        val dt2 = dateFormat.parse(endTime)
        return if (dt1.before(dt2)) {
            System.out.println("true")
            true
        } else if (beginTime == endTime) {
            System.out.println("true")
            true
        } else {
            System.out.println("false")
            false
        }
    }

    /**
     * 检测是否已经设置paypass
     */
    fun checkIsSetPassword(activity: Activity): String? {
        // Returns the stored paypass. Missing user info, an empty paypass or the value "0" all
        // give null.
        CacheDataUtil.getInstance().getDataManager(activity).getUserInfo()?.let {
            return if (!TextUtils.isEmpty(it.paypass)) {
                if ("0" != it.paypass) {
                    return it.paypass
                } else {
                    null
                }
            } else {
                null
            }
        }
        return null
    }

    /**
     * Nested helper whose fields are shared by every EditText passed to it.
     */
    object EditTextUtil {
        private const val POINTER_LENGTH = 2
        private const val POINTER = "."
        private const val ZERO = "0"
        private var curSelection = 0
        private var number :String?=null

        /**
         * Rewrites the field in place. A lone "." is cleared, and a leading 0 not followed by a
         * dot is cut back to "0". More than two decimals are truncated. length caps the digits
         * before the dot: with a dot, one character is cut; without one, the text is cut to
         * length.
         */
        fun keepTwoDecimals(editText: EditText, length: Int){
            number = editText.text.toString()
            if (number!!.length == 1) {
                //输入小数点,直接清空
                if (TextUtils.equals(number?.substring(0, 1), ".")) {
                    editText.setText("")
                    return
                }
            }
            if (number!!.length > 1) {
                //010
                if (TextUtils.equals(number!!.substring(0, 1), ZERO)) {
                    // Example: "05" becomes "0", with the caret at the end.
                    if (!TextUtils.equals(number!!.substring(1, 2), POINTER)) {
                        editText.setText(number!!.substring(0, 1))
                        editText.setSelection(editText.length())
                        return
                    }
                }
            }

            val split = number!!.split("\\.".toRegex()).toTypedArray()
            if (split.size ==  POINTER_LENGTH){
                //小数点后超过两位
                if (split[1].length > POINTER_LENGTH){
                    curSelection = editText.selectionEnd
                    // Example: "3.14159" keeps 1 + 1 + 2 = 4 characters and becomes "3.14".
                    val substring = number!!.substring(0, split[0].length + 1 + POINTER_LENGTH)
                    editText.setText(substring)
                    editText.setSelection(if(curSelection > number!!.length) number!!.length else curSelection)
                }
                //小数点前超过数量
                if (split[0].length > length){
                    curSelection = editText.selectionEnd
                    // Removes the character at index length. With length 3, "1234.5" becomes "123"
                    // + ".5", which is "123.5".
                    editText.setText(number!!.substring(0, length) + number!!.substring(length + 1))
                    editText.setSelection(if(curSelection <= length) curSelection else length)
                }

            }else{
                if (editText.length() > length) {
                    // Text with a dot that did not split into exactly two parts, such as text with
                    // several dots, is left unchanged.
                    if (number!!.contains(POINTER)) {
                        return
                    }
                    curSelection = editText.selectionEnd
                    // Example: with length 3, "1234" becomes "123".
                    editText.setText(number!!.substring(0, length))
                    editText.setSelection(if(curSelection <= length) curSelection else length)
               }
            }
       }
    }

    // 系统字体缩放过大时恢复默认字体配置
    object FontCompatUtils {
        /**
         * Font scales above 1.1 trigger a reset to the default configuration.
         */
        const val MAX_FONT_SCALE = 1.1f
        private var fontScalePercent: Float? = null
        const val TAG = "FontCompatUtils"

        /**
         * Caches 1/fontScale from the first configuration seen: a scale of 1.25 gives 0.8. When
         * the current scale is above the limit, the resources are updated with a Configuration
         * reset to defaults. The same Resources object is returned either way.
         */
        fun getResources(res: Resources): Resources {
            val configuration = res.configuration
            if (fontScalePercent == null) {
                fontScalePercent = 1 / configuration.fontScale
            }
            if (shouldChangeFontScale(configuration)) {
                val newConfiguration = Configuration()
                newConfiguration.setToDefaults()
                res.updateConfiguration(newConfiguration, res.displayMetrics)
            }
            return res
        }

        fun shouldChangeFontScale(configuration: Configuration): Boolean {
            return configuration.fontScale > MAX_FONT_SCALE
        }

        /**
         * Gives 1.0 until getResources has cached a value.
         */
        fun getFontScalePercent(): Float? {
            return fontScalePercent ?: 1.0f
        }
    }

}
