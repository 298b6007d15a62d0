/*
 * Hosts VoucherListFragment in a plain screen with a back button and a fixed title; all setup
 * happens in initViews, and initData does nothing.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.VoucherListFragment;

public class VoucherListActivity extends BaseActivity {
    private ImageView backView;
    private TextView titleView;

    /**
     * Started for result from a fragment, so the outcome goes to that fragment's onActivityResult
     * with requestCode.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), VoucherListActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The list itself lives in the fragment; this screen only adds the header around it.
        replaceFragment(R.id.fragment_container, VoucherListFragment.newInstance());

        backView = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        backView.setOnClickListener(this::onBackClick);
        titleView.setText("我的优惠券");
    }

    private void onBackClick(View v) {
        finish();
    }
}
