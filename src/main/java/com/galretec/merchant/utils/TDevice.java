/*
 * Static, stateless checks and formatting for user input: mobile and 18-digit ID numbers, strings
 * of repeated or consecutive digits, masked bank card numbers, plus keyboard hiding and the app
 * version name. Every check returns false for null or empty input.
 */
package com.galretec.merchant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Pattern;

/**
 * 设备与输入校验工具
 */
public class TDevice {

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more.
     */
    private static final Pattern MOBILE_NO = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Region code not starting with 0, birth year 1800 to 2099, month 01–12, day 01–31 with no
     * per-month check, three sequence digits, then a digit or X.
     */
    private static final Pattern ID_CARD_NO = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");

    /**
     * Weight i multiplies digit i of the first 17.
     */
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Indexed by the weighted sum mod 11, e.g. a remainder of 2 requires X.
     */
    private static final char[] ID_CARD_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInputWindow(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view supplies the window token.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 是否为手机号码（11位，1开头）
     */
    public static boolean isMobileNo(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE_NO.matcher(mobile).matches();
    }

    /**
     * 是否为18位身份证号码（含出生日期格式和末位校验码）
     */
    public static boolean isIDCardNo(String idCard) {
        if (TextUtils.isEmpty(idCard) || !ID_CARD_NO.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Subtracting '0' works because the pattern already proved the first 17 characters are
            // digits.
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // Upper-casing accepts a lower-case x as the check character.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECK_CODES[sum % 11];
    }

    /**
     * 当前应用的版本名
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 字符串是否全由同一个字符组成，如 111111
     */
    public static boolean equalStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // A single character counts as uniform, so "7" gives true.
        for (int i = 1; i < str.length(); i++) {
            if (str.charAt(i) != str.charAt(0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否为递增的连续数字，如 123456
     */
    public static boolean isOrderNumeric(String numStr) {
        return isConsecutive(numStr, 1);
    }

    /**
     * 是否为递减的连续数字，如 654321
     */
    public static boolean isOrderNumeric_(String numStr) {
        return isConsecutive(numStr, -1);
    }

    /**
     * Step 1 checks ascending digits and -1 descending; one digit gives true, and wraparound
     * fails, e.g. "890" since 0 minus 9 is -9.
     */
    private static boolean isConsecutive(String numStr, int step) {
        if (TextUtils.isEmpty(numStr)) {
            return false;
        }
        for (int i = 0; i < numStr.length(); i++) {
            if (!Character.isDigit(numStr.charAt(i))) {
                return false;
            }
            if (i > 0 && numStr.charAt(i) - numStr.charAt(i - 1) != step) {
                return false;
            }
        }
        return true;
    }

    /**
     * 银行账号脱敏：保留前4位和后4位
     */
    public static String encryptBankAcct(String bankAcct) {
        if (bankAcct == null) {
            return "";
        }
        // Spaces are removed first; longer accounts always show two star groups whatever their
        // length, e.g. 19 digits become first 4, " **** **** ", last 4.
        String acct = bankAcct.replace(" ", "");
        if (acct.length() <= 8) {
            return acct;
        }
        return acct.substring(0, 4) + " **** **** " + acct.substring(acct.length() - 4);
    }

    /**
     * 银行卡号隐藏：只显示后4位
     */
    public static String hideCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return "";
        }
        // Four or fewer characters are returned unmasked.
        String number = cardNumber.replace(" ", "");
        if (number.length() <= 4) {
            return number;
        }
        return "**** **** **** " + number.substring(number.length() - 4);
    }
}
