/*
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served: only the members the app calls.
 * Recognition is a cloud service that is not available here, so every request reports onError and
 * the form is typed by hand.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    /** The error code reported when recognition is not available. */
    private static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(new OCRError(ERROR_SERVICE_UNAVAILABLE,
                "ID card recognition is not available here; enter the details by hand"));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        listener.onError(new OCRError(ERROR_SERVICE_UNAVAILABLE,
                "bank card recognition is not available here; enter the number by hand"));
    }
}
