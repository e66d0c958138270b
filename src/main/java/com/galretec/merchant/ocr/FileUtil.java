package com.galretec.merchant.ocr;

import android.content.Context;

import java.io.File;

/** Where the camera screen saves the card photo that is then recognized. */
public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
