/*
 * Stand-in for zxing-lite's scanner screen (com.yzq.zxinglibrary), not served: the camera scanner is
 * a device, so this screen scans nothing. It takes the "zxingConfig" extra and finishes at once:
 * RESULT_OK with "codedContent" when the starting intent supplies a code under "codedContent"
 * (standing for the code the camera would read), else RESULT_CANCELED.
 */
package com.yzq.zxinglibrary.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yzq.zxinglibrary.bean.ZxingConfig;

public class CaptureActivity extends AppCompatActivity {
    private static final String EXTRA_CONFIG = "zxingConfig";
    private static final String EXTRA_CODED_CONTENT = "codedContent";

    protected ZxingConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(EXTRA_CONFIG);
        config = extra instanceof ZxingConfig ? (ZxingConfig) extra : new ZxingConfig();
        String code = getIntent().getStringExtra(EXTRA_CODED_CONTENT);
        if (code != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_CODED_CONTENT, code));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
