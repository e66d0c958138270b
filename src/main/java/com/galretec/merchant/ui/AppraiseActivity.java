package com.galretec.merchant.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galretec.merchant.R;
import com.galretec.merchant.databinding.ActivityAppraiseWaitBinding;

/**
 * Orders waiting for the member's appraisal, from the me tab. The API keeps no appraisal path,
 * so the screen shows that none is waiting.
 */
@Route(path = "/app/ui/AppraiseActivity")
public class AppraiseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityAppraiseWaitBinding.inflate(getLayoutInflater()).getRoot());
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("待评价");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(v -> finish());
    }
}
