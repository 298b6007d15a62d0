/*
 * Shows one project's temporary wage requests in three swipeable tabs: pending, approved and
 * returned. Each tab is a list fragment built with status 1, 2 or 3 and the project id read from
 * the launching intent. Selecting a tab refreshes its fragment. When a screen started with
 * REQUEST_CODE returns RESULT_OK, the visible tab refreshes as well. updateRecordCount writes a
 * total into the header counter.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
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
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.TemporarySalaryFragment;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TemporarySalaryActivity extends BaseActivity {

    /**
     * Only results carrying this code together with RESULT_OK trigger a refresh in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 1;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private String projectId;
    private TemporarySalaryFragment pendingFragment, approvedFragment, rejectedFragment;
    private List<Fragment> fragments;

    /**
     * The project id travels as the "project_id" extra, which initViews reads back, so the two
     * keys must match.
     */
    public static void start(Context context, String projectId) {
        Intent intent = new Intent(context, TemporarySalaryActivity.class);
        intent.putExtra("project_id", projectId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temporary_salary;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("工资临时标准");
        projectId=getIntent().getStringExtra("project_id");
        // Status 1, 2 and 3 line up with the tab titles below by their position in the list, so
        // fragment order and title order must stay in step.
        pendingFragment = TemporarySalaryFragment.newInstance(1, projectId);
        approvedFragment = TemporarySalaryFragment.newInstance(2, projectId);
        rejectedFragment = TemporarySalaryFragment.newInstance(3, projectId);
        fragments = new ArrayList<>();
        fragments.add(pendingFragment);
        fragments.add(approvedFragment);
        fragments.add(rejectedFragment);


        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(),
                fragments, new String[]{"待审批", "已同意", "已退回"});
        mViewpager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every tab's fragment alive, so switching tabs does
        // not recreate them; the refresh on selection is what reloads their data.
        mViewpager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewpager);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes fragments directly, which holds because the adapter was
                // built from this same list.
                Fragment fragment = fragments.get(position);
                if (fragment instanceof TemporarySalaryFragment) {
                    TemporarySalaryFragment temporarySalaryFragment = (TemporarySalaryFragment) fragment;
                    temporarySalaryFragment.refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the code and RESULT_OK must match; a detail screen left with back returns no OK
        // result, so the list is left as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE){
            refreshCurrentFragment();
        }
    }

    /** 刷新当前tab fragment*/
    private void refreshCurrentFragment() {
        ((TemporarySalaryFragment) fragments.get(mViewpager.getCurrentItem())).refresh();
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // Only the back button is bound here, and it just closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * @param count 记录数
     */
    public void updateRecordCount(int count) {
        // Builds the header text by concatenation: a count of 12 shows "共12条记录", and a count of 0
        // is shown as is.
        mTvNumber.setText("共"+count+"条记录");
    }
}
