/*
 * setStatusBar lays content under a transparent or shaded bar, setStatusTextColor toggles dark
 * icons, and initStatusBar picks a style depending on whether the page has a status_bar view,
 * sizing it with getStatusBarHeight. Two helpers convert text to and from backslash-u escapes.
 */
package com.galretec.merchant.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galretec.merchant.R;

/**
 * 状态栏工具：沉浸式状态栏、状态栏高度、状态栏文字颜色
 */
public class StatusUtils {

    /** Over a header image the bar keeps a light shade so its icons stay readable. */
    private static final int SHADED_STATUS_BAR_COLOR = 0x33000000;

    /**
     * 沉浸式状态栏：内容延伸到状态栏下方（页面自己的 status_bar 占位或头图填在那里）。
     *
     * @param useThemeStatusBarColor   true: the bar is transparent, so the page's own colour shows
     *                                 through; false: the bar keeps a light shade over the header
     * @param withoutUseStatusBarColor true leaves the icon colour as it is; false makes the icons
     *                                 dark (setStatusTextColor switches them back)
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean withoutUseStatusBarColor) {
        // Setting the bar colour needs API 21, so older devices are left as they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor has no effect unless translucency is cleared and bar backgrounds are
        // enabled.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(useThemeStatusBarColor ? Color.TRANSPARENT : SHADED_STATUS_BAR_COLOR);
        View decorView = window.getDecorView();
        // Flags are added to the current ones so other settings stay; LAYOUT_STABLE keeps the
        // inset constant when bars show or hide.
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark icons exist only from API 23; on API 21 and 22 icons stay light.
        if (!withoutUseStatusBarColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 设置状态栏文字颜色：dark 为 true 时深色文字（浅色背景用），false 时白色文字
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Only the light-status-bar bit changes; every other flag is kept.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 初始化状态栏：页面有 status_bar 占位时把它撑到状态栏高度并让内容延伸到状态栏下；
     * 没有占位时状态栏为白底深色文字，内容排在状态栏之下。
     */
    public static void initStatusBar(Activity activity) {
        View statusBar = activity.findViewById(R.id.status_bar);
        // The status_bar view is grown to the bar's height to fill the space under the bar, which
        // then turns transparent with dark icons.
        if (statusBar != null) {
            statusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = getStatusBarHeight(activity);
            statusBar.setLayoutParams(params);
            setStatusBar(activity, true, false);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            setStatusTextColor(true, activity);
        }
    }

    /**
     * 获取状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform has no status_bar_height dimen.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 字符串转为 \\uXXXX 形式的 unicode 串
     */
    public static String string2Unicode(String string) {
        StringBuilder unicode = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            // Each UTF-16 char is padded to four hex digits, e.g. 'A' gives 41, written as 0041; a
            // character outside the basic plane becomes two escapes.
            String hex = Integer.toHexString(string.charAt(i));
            unicode.append("\\u");
            for (int pad = hex.length(); pad < 4; pad++) {
                unicode.append('0');
            }
            unicode.append(hex);
        }
        return unicode.toString();
    }

    /**
     * \\uXXXX 形式的 unicode 串转回字符串
     */
    public static String unicode2String(String unicode) {
        StringBuilder string = new StringBuilder();
        // The pattern matches a literal backslash-u; element 0, any text before the first escape,
        // is skipped. Other text inside an element makes parseInt throw NumberFormatException.
        String[] hex = unicode.split("\\\\u");
        for (int i = 1; i < hex.length; i++) {
            string.append((char) Integer.parseInt(hex[i], 16));
        }
        return string.toString();
    }
}
