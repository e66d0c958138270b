/*
 * Sends an image file to the OCR SDK for bank-card recognition. The number, bank name and card
 * type of the result are joined into three labelled lines, which are passed to a ServiceListener.
 * The SDK call is asynchronous, so the listener is called later from the SDK's callback.
 */
package com.galretec.merchant.ocr;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.galretec.merchant.utils.Logout;

import java.io.File;

/**
 * Bank-card recognition through the OCR service. The result handed on is the lines the callers
 * split: "卡号：...", "银行：...", "类型：...".
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    /**
     * filePath must name an image file that can be read. It is wrapped in a File and handed to the
     * SDK as is.
     */
    public static void recBankCard(Context ctx, String filePath, final ServiceListener listener) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                // For example, a card number "123", a bank "X" and a type value of 1 give
                // "卡号：123\n银行：X\n类型：1". Callers split the text on the newlines and the full-width
                // colons.
                listener.onResult("卡号：" + result.getBankCardNumber() + "\n银行：" + result.getBankName() + "\n类型：" + result.getBankCardType());
            }

            @Override
            public void onError(OCRError error) {
                // On failure the error is only logged, and the listener is never called. A caller
                // waiting on onResult gets no callback at all.
                Logout.e("RecognizeService", String.valueOf(error.getMessage()));
            }
        });
    }
}
