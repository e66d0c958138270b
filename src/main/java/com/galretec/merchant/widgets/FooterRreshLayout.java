package com.galretec.merchant.widgets;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * The load-more footer of the merchant lists: the classic footer, showing the given hint once
 * there is no more data.
 */
public class FooterRreshLayout extends ClassicsFooter {

    public FooterRreshLayout(Context context, String noMoreDataHint) {
        super(context);
        mTextNothing = noMoreDataHint;
    }
}
