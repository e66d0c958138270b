/*
 * Exact decimal arithmetic on amounts given as strings, via BigDecimal.
 */
package com.galretec.merchant.utils;

import java.math.BigDecimal;

/**
 * 金额的精确运算（以字符串传入，避免浮点误差）
 */
public class MathExtend {

    /**
     * 精确的减法：v1 - v2
     */
    public static String subtract(String v1, String v2) {
        // Text that is not a decimal number throws NumberFormatException; toPlainString never uses
        // exponent notation.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).toPlainString();
    }

    /**
     * 精确的乘法：v1 × v2
     */
    public static String multiply(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The result keeps the summed scales, e.g. "1.10" × "2" gives "2.20".
        return b1.multiply(b2).toPlainString();
    }
}
