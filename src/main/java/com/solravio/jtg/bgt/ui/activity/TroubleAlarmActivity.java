/*
 * Shows three alarm lists for one project as swipeable tabs. start() passes the project name, the
 * project id and an initial tab index. initViews builds one TroubleAlarmFragment per StopReason
 * value used, all for the same project id, and pairs them with tab titles in the same order. It
 * then opens the pager on the requested tab.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.StopReason;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.TroubleAlarmFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常预警活动类
 *
 */
public class TroubleAlarmActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project)
    TextView mProject;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * 打开异常预警页面
     *
     * @param activity    活动对象
     * @param projectName 项目名称
     * @param projectId   项目JID
     * @param curItem     当前项
     */
    public static void start(Context activity,
                             String projectName,
                             String projectId,
                             int curItem) {

        Intent intent = new Intent(activity, TroubleAlarmActivity.class);
        // These keys must match the ones initViews reads back.
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("curItem",curItem);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trouble_alarm;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("异常警报");
        mProject.setText(getIntent().getStringExtra("project_name"));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TroubleAlarmFragment.newInstance(getIntent().getStringExtra("project_id"), StopReason.PROCESS_STOP));
        fragments.add(TroubleAlarmFragment.newInstance(getIntent().getStringExtra("project_id"), StopReason.LOCATION_CLOSE));
        fragments.add(TroubleAlarmFragment.newInstance(getIntent().getStringExtra("project_id"), StopReason.LOW_ELE_QUANTITY));
        FragmentTitlePagerAdapter fragmentTitlePagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(),
                fragments,
                new String[]{"进程中止", "定位关闭","电量过低"});
        mViewpager.setAdapter(fragmentTitlePagerAdapter);
        // A limit of 3 covers all three pages, so none of them is destroyed and rebuilt when the
        // user switches tabs.
        mViewpager.setOffscreenPageLimit(3);
        // The tab layout follows the pager, so selecting a tab switches the page and swiping
        // updates the selected tab.
        mTabLayout.setupWithViewPager(mViewpager);
        int curItem=getIntent().getIntExtra("curItem",0);
        // Indices of three or more are ignored: curItem 2 opens the third tab, while 5 leaves the
        // pager on the first one.
        if(curItem<fragments.size()) {
            // Passing false jumps straight to the page without a scroll animation.
            mViewpager.setCurrentItem(curItem,false);
        }

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
