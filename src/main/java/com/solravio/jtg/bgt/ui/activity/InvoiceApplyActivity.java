/*
 * Lists bank recharge records in BankRechargeRecordFragment. Once one is checked, the next button
 * opens InvoiceDetailActivity for it with its pay amount and id. When that screen returns
 * RESULT_OK for REQUEST_CODE, the fragment's refresh is called.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BankRechargeRecordResponse;
import com.solravio.jtg.bgt.ui.fragment.BankRechargeRecordFragment;

public class InvoiceApplyActivity extends BaseActivity {
    private static final int REQUEST_CODE = 1;

    /**
     * Kept so the next button and onActivityResult reach the same fragment instance added in
     * initViews.
     */
    private BankRechargeRecordFragment serviceFragment;

    private void onBackClicked(View v) {
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, InvoiceApplyActivity.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        TextView titleBar = (TextView) findViewById(R.id.title);
        titleBar.setText("申请开票");

        serviceFragment = BankRechargeRecordFragment.newInstance();
        replaceFragment(R.id.fragment_container, serviceFragment);

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BankRechargeRecordResponse record = serviceFragment.getCheckedRecord();
                // With no record checked, the handler stops here with a toast and starts no
                // screen.
                if (record == null) {
                    showToast("请选择要开发票的服务类型");
                    return;
                }
                InvoiceDetailActivity.start(
                        InvoiceApplyActivity.this,
                        record.getPayAmount(),
                        record.getId(), REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            serviceFragment.refresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_apply;
    }
}
