/*
 * Shows a project's workers in two tabs, attended and not signed in, each an AttendRecordFragment
 * for the same project id. initViews builds the fragments, adapter, pager and tabs. initData then
 * requests today's attendance counts for the project and writes them into both tab titles through
 * the adapter. The fragments list fixes the tab order. Title updates find each tab by its
 * fragment's index in that list, so the list and the adapter must keep the same order.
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
import com.solravio.jtg.bgt.entity.AttendanceWorkerNumberResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.AttendRecordFragment;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkerAttendRecordActivity extends BaseActivity {
    private FragmentTitlePagerAdapter pagerAdapter;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private AttendRecordFragment attendFragment;
    private AttendRecordFragment notAttendFragment;
    private List<Fragment> fragments;
    /**
     * Initial tab labels, in the same order as the fragments list; the counted titles later
     * replace them.
     */
    private String[] tabTitles = {"出勤", "未签到"};

    public static void start(Context context, String projectId) {
        Intent intent = new Intent(context, WorkerAttendRecordActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_attend_record;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.mTitle.setText("工人");
        this.fragments = new ArrayList<>(2);
        // Index 0 is the attended list (flag true) and index 1 is the not-attended list (flag
        // false).
        this.fragments.add(this.attendFragment = AttendRecordFragment.newInstance(getIntent().getStringExtra("projectId"), true));
        this.fragments.add(this.notAttendFragment = AttendRecordFragment.newInstance(getIntent().getStringExtra("projectId"), false));
        this.pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), this.fragments, this.tabTitles);
        this.mViewPager.setAdapter(this.pagerAdapter);
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        // Seeds the title of the tab shown first with a count of 0 before the request returns.
        updateTabTitles(0);
    }

    @Override
    protected void initData() {
        loadAttendanceNumber();
    }

    // Loads today's attendance counts and shows them in the tab titles
    private void loadAttendanceNumber() {
        // Only the current day's counts are requested, and the third argument is passed empty.
        String today = DateUtil.formatDate("yyyy-MM-dd", new Date());
        ApiRequests.getAttendanceWorkerNumber(getIntent().getStringExtra("projectId"), today, "").compose(RxSchedulers.applySchedulers()).subscribe(new Observer<AttendanceWorkerNumberResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AttendanceWorkerNumberResponse response) {
                // Titles change only when a response exists with code 0 and carries data. For
                // example, attendInNumber 12 and noAttendInNumber 3 become the format arguments 12
                // and 3 of the attend and not_attend strings.
                if (response != null && response.getCode() == 0) {
                    AttendanceWorkerNumberResponse.DataBean data = response.getData();
                    if (data != null) {
                        pagerAdapter.setTitle(fragments.indexOf(attendFragment), getString(R.string.attend, Integer.valueOf(data.getAttendInNumber())));
                        pagerAdapter.setTitle(fragments.indexOf(notAttendFragment), getString(R.string.not_attend, Integer.valueOf(data.getNoAttendInNumber())));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    @OnClick({R.id.back})
    public void onViewClicked()
    {
        finish();
    }

    /**
     * Sets the title only of the tab currently shown, using the same attendNumber for either tab;
     * the other tab's title is left unchanged.
     */
    public void updateTabTitles(int attendNumber)
    {
        String attend = getString(R.string.attend, attendNumber);
        String notAttend = getString(R.string.not_attend, attendNumber);
        int currentItem = this.mViewPager.getCurrentItem();
        if (currentItem == this.fragments.indexOf(this.attendFragment))
        {
            this.pagerAdapter.setTitle(currentItem, attend);
        }
        else if (currentItem == this.fragments.indexOf(this.notAttendFragment))
        {
            this.pagerAdapter.setTitle(currentItem, notAttend);
        }
    }
}
