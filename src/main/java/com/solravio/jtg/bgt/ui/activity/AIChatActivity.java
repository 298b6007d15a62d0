/*
 * A web screen built on BaseWebActivity: start passes the URL and title to the base class's
 * starter, and initViews shows an extra tip view once the base views are set up.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseWebActivity;

public class AIChatActivity extends BaseWebActivity {

    @BindView(R.id.tip)
    TextView tip;

    public static void start(Context context, String url, String title) {
        BaseWebActivity.start(AIChatActivity.class, context, url, title);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tip.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_chat;
    }
}
