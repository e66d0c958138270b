/*
 * Encodes a Bitmap as PNG bytes in memory, optionally recycling it afterwards.
 */
package com.galretec.merchant.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 微信分享工具
 */
public class WeChatUtil {

    /**
     * Bitmap 转为 PNG 字节数组（分享缩略图用），needRecycle 为 true 时转换后回收 bmp
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The bytes are already in the stream, so recycling keeps them; bmp must not be used
            // afterwards.
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the catch only satisfies the declared
            // IOException.
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
