/*
 * Shows a title bar and a recharge record list fragment for the dataId passed in the launching
 * intent.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.BankRechargeRecordListFragment;

/**
 * @ClassName: BankRechargeRecordActivity
 * @Description: 充值记录
 */
public class BankRechargeRecordActivity extends BaseActivity {
    private ImageView backView;
    private TextView titleView;

    /**
     * Opened with a plain startActivity, so no result goes back to the caller.
     */
    public static void start(Context context, String dataId) {
        Intent intent = new Intent(context, BankRechargeRecordActivity.class);
        intent.putExtra("dataId", dataId);
        context.startActivity(intent);
    }

    /**
     * All content comes from the fragment keyed by dataId, so initData has nothing to load.
     */
    @Override
    protected void initViews() {
        super.initViews();

        // The fragment gets the dataId straight from the launching intent. It is placed before the
        // header views are set up.
        replaceFragment(R.id.fragment_container, BankRechargeRecordListFragment.newInstance(getIntent().getStringExtra("dataId")));

        backView = (ImageView) findViewById(R.id.back);
        backView.setOnClickListener(this::onBackClicked);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("充值记录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_recharge_record;
    }

    /**
     * Left empty because the fragment does its own loading.
     */
    @Override
    protected void initData() {

    }

    private void onBackClicked(View view) {
        finish();
    }

}
