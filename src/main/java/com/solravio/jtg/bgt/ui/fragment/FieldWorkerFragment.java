/*
 * Hosts two child pages in a ViewPager, with a TabLayout linked to it, and both pages are built
 * from the userId passed to newInstance. initViews creates the pages in the same order as
 * tabTitles, so each page sits under its own title. It hands them to the pager adapter through the
 * child fragment manager and then attaches the TabLayout so the tabs follow the pager.
 */
package com.solravio.jtg.bgt.ui.fragment;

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
 * 外勤人员
 */
public class FieldWorkerFragment extends BaseFragment {
    private static final String TAG = "FieldWorkerFragment";
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * The order must match the pages built in initViews: the first title labels the page created
     * with flag 1, and the second labels the one created with flag 0.
     */
    private String[] tabTitles = {"出勤", "未签到"};
    private FragmentTitlePagerAdapter pagerAdapter;
    private String userId;

    public static FieldWorkerFragment newInstance(String userId) {
        FieldWorkerFragment fragment = new FieldWorkerFragment();
        // Stored in a plain field rather than the arguments Bundle, and read only when initViews
        // builds the pages.
        fragment.userId = userId;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_field_worker;
    }

    @Override
    protected void initViews() {
        super.initViews();
        List<Fragment> fragments = new ArrayList<>(tabTitles.length);
        fragments.add(FieldWorkerFragment2.newInstance(userId, 1));
        fragments.add(FieldWorkerFragment2.newInstance(userId, 0));
        pagerAdapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        mViewpager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @Override
    protected void lazyLoad() {

    }
}
