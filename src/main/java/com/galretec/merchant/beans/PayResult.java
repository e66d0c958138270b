/*
 * Reads the resultStatus and result entries from a raw result map once and exposes them through
 * getters only.
 */
package com.galretec.merchant.beans;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回结果（resultStatus 为 9000 表示支付成功）
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * rawResult must not be null, or this throws a NullPointerException; a missing key leaves its
     * field null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
