/*
 * A confirmation screen shown after a payment, with a toolbar titled "Pay" and one finish button.
 * Every way out (the finish button, the toolbar back button or the system back key) sets result
 * code 137 before closing. A caller that opened this screen for a result therefore gets the same
 * code however the user leaves.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.utils.StatusUtils;

@Route(path = "/app/ui/PaySuccessDisplayActivity")
public class PaySuccessDisplayActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success_display);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {
        TextView title = findViewById(R.id.tv_toolbar_title);
        title.setText("支付");

        TextView btnFinish = findViewById(R.id.btn_toolbar_back);
        btnFinish.setOnClickListener(this);

        Button finishBtn = findViewById(R.id.btn_pay_success_finish);
        finishBtn.setOnClickListener(this);
    }

    private void initStatusBar() {
        LinearLayout statusBarLayout = findViewById(R.id.status_bar);
        statusBarLayout.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
        params.height = statusBarHeight;
        statusBarLayout.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    // 137 is the result code the caller receives when this screen closes
    @Override
    public void onBackPressed() {
        // setResult must come before super.onBackPressed(), because the superclass finishes the
        // activity and the result is delivered then.
        setResult(137);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Both buttons set the same code, so the caller cannot tell which one the user pressed.
        switch (v.getId()) {
            case R.id.btn_pay_success_finish:
                setResult(137);
                this.finish();
                break;
            case R.id.btn_toolbar_back:
                setResult(137);
                this.finish();
                break;
        }
    }
}
