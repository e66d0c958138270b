/*
 * Masks an ID card number, keeping its first and last four characters and starring the rest.
 */
package com.galretec.merchant.utils;

/**
 * 敏感信息脱敏
 */
public class DesensitizedUtils {

    /**
     * 身份证号脱敏：保留前4位和后4位，中间以 * 代替
     */
    public static String idCardNum(String idCardNum) {
        // Null or at most 8 characters comes back unmasked; 18 characters become 4 kept, 10
        // asterisks, 4 kept.
        if (idCardNum == null || idCardNum.length() <= 8) {
            return idCardNum;
        }
        StringBuilder masked = new StringBuilder(idCardNum.substring(0, 4));
        for (int i = 4; i < idCardNum.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(idCardNum.substring(idCardNum.length() - 4)).toString();
    }
}
