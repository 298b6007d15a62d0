/*
 * Serves as the menu screen for electronic invoices: it sets the title text and routes four
 * clicks, bound by InvoiceManageActivity_ViewBinding, to back, applying for an invoice, invoice
 * history and title management.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;

public class InvoiceManageActivity extends BaseActivity {

    /**
     * Assigned by InvoiceManageActivity_ViewBinding and cleared by its unbind.
     */
    @BindView(R.id.title)
    TextView mTitle;

    @Override
    protected void initData() {

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, InvoiceManageActivity.class));
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("电子发票管理");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_manage;
    }

    @OnClick({R.id.back, R.id.apply_invoice, R.id.invoice_history, R.id.title_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.apply_invoice:
                InvoiceApplyActivity.start(this);
                break;
            case R.id.invoice_history:
                InvoiceHistoryActivity.start(this);
                break;
            case R.id.title_manage:
                // This class does not override onActivityResult, so whatever the title screen
                // returns for 0x99 is not read here.
                InvoiceTitleActivity.start(this, 0x99, false);
                break;
        }
    }
}
