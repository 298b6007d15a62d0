/*
 * Back finishes the screen, and each initViews call places a new InvoiceHistoryFragment into
 * R.id.fragment_container through BaseActivity's replaceFragment.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.InvoiceHistoryFragment;

/**
 * Hosts InvoiceHistoryFragment under a fixed title. The activity loads nothing itself, so
 * initData is empty.
 */
public class InvoiceHistoryActivity extends BaseActivity {
    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Launched with no extras and not for a result, so any Context can start it and nothing is
     * returned.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InvoiceHistoryActivity.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        TextView titleBar = (TextView) findViewById(R.id.title);
        titleBar.setText("历史发票");
        replaceFragment(R.id.fragment_container, InvoiceHistoryFragment.newInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_history;
    }
}
