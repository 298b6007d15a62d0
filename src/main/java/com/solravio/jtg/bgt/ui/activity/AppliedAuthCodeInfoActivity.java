/*
 * Shows details for one authorization code on two tabbed pages, audit progress and details. The
 * data id comes from the launch intent and is passed to both fragments' newInstance, so each page
 * works from the same id. The tab layout takes its tabs and titles from the pager adapter, back
 * finishes the activity, and initData loads nothing here.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.AuditProgressFragment;
import com.solravio.jtg.bgt.ui.fragment.AuthCodeDetailFragment;

public class AppliedAuthCodeInfoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.fragment_container)
    ViewPager mViewPager;

    private FragmentListPagerAdapter<Fragment> pagerAdapter;

    private String dataId;

    public static void start(Activity activity, String dataId) {
        Intent intent = new Intent(activity, AppliedAuthCodeInfoActivity.class);
        intent.putExtra("dataId", dataId);
        activity.startActivity(intent);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Read before the fragments are built, because they receive it as their argument; if the
        // extra is absent both get null.
        dataId = getIntent().getStringExtra("dataId");
        mTitle.setText("授权码详情");
        // Uses the support fragment manager, and the order of addFragmentWithTitle sets the tab
        // order, with progress first.
        pagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());
        pagerAdapter.addFragmentWithTitle(AuditProgressFragment.newInstance(dataId), "审核进度");
        pagerAdapter.addFragmentWithTitle(AuthCodeDetailFragment.newInstance(dataId), "详情");
        mViewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the tabs are created from the adapter's pages and titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applied_auth_code_info;
    }

    @Override
    protected void initData() {

    }
}
