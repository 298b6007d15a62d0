/*
 * Fragment whose layout holds a tab layout and a view pager, which are bound to fields through
 * Butter Knife. Its lazyLoad hook does nothing, and no other code in this fragment touches the
 * bound tabs or pager.
 */
package com.solravio.jtg.bgt.ui.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;

public class AttendanceStatisticsOptFragment extends BaseFragment {
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    public static AttendanceStatisticsOptFragment newInstance() {
        return new AttendanceStatisticsOptFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attendance_statistics_opt;
    }

    @Override
    protected void lazyLoad() {

    }

    Unbinder unbinder2;
}
