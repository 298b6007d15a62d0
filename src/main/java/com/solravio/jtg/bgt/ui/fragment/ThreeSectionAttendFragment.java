/*
 * Shows attendance for one project, group and date as two tabs, attended and absent, with the
 * counts in the tab titles. Each tab is a WorkerAttendanceFragment. newInstance stores the five
 * values directly on the instance, and both initViews and lazyLoad read them. They must therefore
 * be set through newInstance before the fragment is shown.
 */
package com.solravio.jtg.bgt.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.ThreeSectionAttendBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ThreeSectionAttendFragment extends BaseFragment {

    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * These values are set only by newInstance; no arguments bundle is used.
     */
    private String projectId;
    private String groupId;
    private String date;
    private int attendCount;
    private int absentCount;

    public static ThreeSectionAttendFragment newInstance(String projectId, String groupId, String date, int attendCount, int absentCount) {
        ThreeSectionAttendFragment fragment = new ThreeSectionAttendFragment();
        fragment.projectId = projectId;
        fragment.groupId = groupId;
        fragment.date = date;
        fragment.attendCount = attendCount;
        fragment.absentCount = absentCount;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three_section_attend;
    }

    @Override
    protected void lazyLoad() {
        // Requests data for the project and date only; groupId is not part of this request.
        ApiRequests.getThreeSectionAttend(projectId, date)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ThreeSectionAttendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ThreeSectionAttendBean response) {


                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Counts go into the titles: attendCount 12 and absentCount 3 give 已出勤(12) and 未出勤(3).
        String[] titles = new String[]{
                "已出勤(" + attendCount + ")",
                "未出勤(" + absentCount + ")"
        };

        // Page order matches the titles: page 0 is created with flag 1 under the attended title,
        // and page 1 with flag 0 under the absent title.
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(WorkerAttendanceFragment.newInstance(projectId, groupId, date, 1));
        fragments.add(WorkerAttendanceFragment.newInstance(projectId, groupId, date, 0));

        // The child fragment manager is used because these pages live inside this fragment.
        // setupWithViewPager then builds the tabs from the adapter's page titles.
        mViewpager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewpager);
    }
}
