/*
 * Shows a project's attendance records in two tabs, attended and not signed in, each backed by an
 * AttendRecordFragment created with the project id and a flag. The parent holds the current date
 * string in curTime; setCurTime makes the child tabs refresh, and updateTabTitles rewrites the tab
 * titles using each child's total. Both methods skip any child that is not yet created or whose
 * isImmersionEnabled() returns false.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤程度记录
 *
 */
public class ProjectWorkerFragment extends BaseFragment {
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private String projectId;
    private String[] titles;
    private List<Fragment> fragments;
    /**
     * Kept besides the list so refreshes and title updates can reach each tab directly; both stay
     * null until initViews runs.
     */
    private AttendRecordFragment attendFragment; //已出勤标签页
    private AttendRecordFragment notAttendFragment; //未签到标签页
    private FragmentTitlePagerAdapter adapter;
    private String curTime;

    {
        // Starting titles in tab order; updateTabTitles replaces them with versions that include
        // counts.
        titles = new String[]{"出勤", "未签到"};
    }

    private AttendRecordFragment createRecordFragment(boolean attend) {
        return AttendRecordFragment.newInstance(projectId, attend);
    }

    public static ProjectWorkerFragment newInstance() {
        return new ProjectWorkerFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_attend_record;
    }

    public String getCurTime() {
        return curTime;
    }

    /**
     * Stores the new time first and then asks each ready child to refresh, so the children load
     * using the updated value.
     */
    public void setCurTime(String curTime) {
        this.curTime = curTime;
        if (attendFragment != null && attendFragment.isImmersionEnabled()) {
            attendFragment.refresh();
        }
        if (notAttendFragment != null && notAttendFragment.isImmersionEnabled()) {
            notAttendFragment.refresh();
        }
    }

    /**
     * Each title is written at the child's position in fragments, for example index 0 for the
     * attended tab; when called before initViews the null checks skip everything, which also keeps
     * adapter from being used before it is set.
     */
    public void updateTabTitles() {
        if (attendFragment != null && attendFragment.isImmersionEnabled()) {
            String string = getString(R.string.attend, attendFragment.getTotal());
            adapter.setTitle(fragments.indexOf(attendFragment), string);
        }

        if (notAttendFragment != null && notAttendFragment.isImmersionEnabled()) {
            String string = getString(R.string.not_attend, notAttendFragment.getTotal());
            adapter.setTitle(fragments.indexOf(notAttendFragment), string);
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            projectId = bundle.getString("project_id");
            // Both values are read before the children are created, because createRecordFragment
            // passes projectId to each child.
            curTime = bundle.getString("curTime");
        }
        super.initViews();

        fragments = new ArrayList<>(2);
        fragments.add(attendFragment = createRecordFragment(true));
        fragments.add(notAttendFragment = createRecordFragment(false));

        // Child tabs are managed by getChildFragmentManager so they are tied to this fragment's
        // lifecycle.
        adapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        updateTabTitles();
    }
}
