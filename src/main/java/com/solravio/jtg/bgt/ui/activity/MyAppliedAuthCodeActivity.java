/*
 * Shows the user's applied authorization codes in four swipeable tabs, and lets the user start a
 * new application from the header's subtitle button. initViews builds a pager adapter with four
 * AppliedAuthCodeFragment pages, created with indices 0 to 3, and links the adapter to the tab
 * bar. When a result comes back with REQUEST_APPLY and RESULT_OK, every page is told to refresh,
 * so all tabs show the change. initData is empty because all setup happens in initViews.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.AppliedAuthCodeFragment;

public class MyAppliedAuthCodeActivity extends BaseActivity {
    /**
     * Request code that onActivityResult checks. Only a result with this code and RESULT_OK
     * refreshes the pages.
     */
    public static final int REQUEST_APPLY = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.fragment_container)
    ViewPager mViewPager;

    private FragmentListPagerAdapter<Fragment> pagerAdapter;

    /**
     * Uses a plain startActivity, so this screen returns no result to its caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyAppliedAuthCodeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_applied_code_apply;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("授权码申请");
        // The subtitle acts as the apply button, so it is given the theme colour and made visible.
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubtitle.setText("申请");
        mSubtitle.setVisibility(View.VISIBLE);
        pagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());
        // Tabs appear in the order of these calls. Each page gets its tab's position as its index,
        // from 0 for the first tab to 3 for the last.
        pagerAdapter.addFragmentWithTitle(AppliedAuthCodeFragment.newInstance(0), "全部");
        pagerAdapter.addFragmentWithTitle(AppliedAuthCodeFragment.newInstance(1), "待审核");
        pagerAdapter.addFragmentWithTitle(AppliedAuthCodeFragment.newInstance(2), "审核通过");
        pagerAdapter.addFragmentWithTitle(AppliedAuthCodeFragment.newInstance(3), "审核不通过");
        mViewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tabs are built from the four titles just added.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_APPLY && resultCode == Activity.RESULT_OK) {
            // Every page added in initViews is an AppliedAuthCodeFragment, so the cast holds for
            // each index from 0 to getCount() - 1.
            for (int i = 0; i < pagerAdapter.getCount(); ++i) {
                final AppliedAuthCodeFragment fragment = (AppliedAuthCodeFragment) pagerAdapter.getItem(i);
                fragment.refresh();
            }
        }
    }

    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                // A tap on the subtitle opens the apply screen from this activity.
                AuthorizationCodeApplyActivity.start(activity, null, 1);
                break;
            default:
                break;
        }
    }

}
