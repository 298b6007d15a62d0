/*
 * Shows the user's orders in four swipeable tabs: all, unpaid, paid and cancelled. Each tab is an
 * OrderListFragment created with a status filter. When the WeChat pay screen returns RESULT_OK,
 * every tab's list reloads.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.OrderStatus;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.OrderListFragment;
import com.solravio.jtg.bgt.wxapi.WXPayEntryActivity;

import androidx.annotation.Nullable;

public class OrderManageActivity extends BaseActivity {

    private static final String TAG = "OrderManageActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.fragment_container)
    ViewPager mViewPager;

    private FragmentListPagerAdapter<Fragment> pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, OrderManageActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The back button is wired by hand here rather than through an OnClick binding.
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        ((TextView) findViewById(R.id.title)).setText("订单管理");
        pagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());
        // A null status builds the unfiltered "all" list. The other tabs pass an OrderStatus
        // value.
        pagerAdapter.addFragmentWithTitle(OrderListFragment.newInstance(null), "全部");
        pagerAdapter.addFragmentWithTitle(OrderListFragment.newInstance(OrderStatus.UNPAID.getValue()), "待付款");
        pagerAdapter.addFragmentWithTitle(OrderListFragment.newInstance(OrderStatus.PAID.getValue()), "支付成功");
        pagerAdapter.addFragmentWithTitle(OrderListFragment.newInstance(OrderStatus.CANCEL.getValue()), "已取消");
        // setupWithViewPager takes its tab titles from the adapter, so the order of the adds above
        // is the tab order.
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case WXPayEntryActivity.REQUEST_CODE:
                // reload every order list
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    // The cast holds because every fragment added in initViews is an
                    // OrderListFragment. Each tab reloads so all status lists match after a
                    // payment.
                    OrderListFragment fragment = (OrderListFragment)pagerAdapter.getItem(i);
                    fragment.refresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    private void onBackClicked(View v) {
        finish();
    }
}
