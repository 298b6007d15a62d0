/*
 * Lists the people on one attendance device in three tabs, one per WorkerSyncStatus. initViews
 * reads the project id, brand id and device key from the intent and builds one fragment per status
 * with those same three values. initData asks the server for the count in each state and rewrites
 * the tab titles with those numbers. onNext writes through pagerAdapter, which initViews creates,
 * so the counts can only be applied after initViews has run.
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
import com.solravio.calendar.constant.WorkerSyncStatus;
import com.solravio.jtg.bgt.entity.AttendanceEqptNumberResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.AttendanceEqptWorkerFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AttendanceEptWorkerActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private FragmentTitlePagerAdapter pagerAdapter;

    // 项目和品牌是查询所必要的数据
    private String projectId;
    /**
     * brandId and deviceKey identify the device, and together with projectId they are passed to
     * both the count request and every tab fragment.
     */
    private String brandId;
    private String deviceKey;

    public static void start(Context context, String projectId, String projectName, String brandId, String deviceKey) {
        Intent intent = new Intent(context, AttendanceEptWorkerActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        // 品牌和串号
        intent.putExtra("brandId", brandId);
        intent.putExtra("deviceKey", deviceKey);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Fetches the per-state counts; applySchedulers sets the threads the request and callbacks
        // run on.
        ApiRequests.getAttendanceEqptNumber(projectId, brandId, deviceKey)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AttendanceEqptNumberResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class through addDisposable2.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(AttendanceEqptNumberResponse response) {
                        // Only code 0 with a non-null body updates the titles. Any other response
                        // leaves the titles taken from the string array.
                        if (null != response && response.getCode() == 0) {
                            AttendanceEqptNumberResponse.DataBean data = response.getData();
                            if (null != data) {
                                // Indices 0, 1 and 2 match the order in which initViews adds the
                                // fragments. For example, an unAuditNumber of 5 gives the first
                                // tab the title "待实名(5)".
                                pagerAdapter.setTitle(0, "待实名(" + data.getUnAuditNumber() + ")");
                                pagerAdapter.setTitle(1, "待同步(" + data.getNoSyncNumber() + ")");
                                pagerAdapter.setTitle(2, "已同步(" + data.getSyncNumber() + ")");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to showError, and dismissLoading is called only from
                        // onComplete.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_eqpt_worker;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("考勤设备人员");
        projectId = getIntent().getStringExtra("project_id");
        mTvProjectName.setText(getIntent().getStringExtra("project_name"));
        brandId = getIntent().getStringExtra("brandId");
        deviceKey = getIntent().getStringExtra("deviceKey");



        // The string array gives the tab titles shown until the counts arrive. Its length only
        // sets the list capacity, because exactly three fragments are added below.
        String[] arrays = this.getResources().getStringArray(R.array.attendance_eqpt_sync_state);
        List<Fragment> fragments = new ArrayList<>(arrays.length);
        fragments.add(AttendanceEqptWorkerFragment.newInstance(WorkerSyncStatus.UNAUTHENTICATE, projectId, brandId, deviceKey));
        fragments.add(AttendanceEqptWorkerFragment.newInstance(WorkerSyncStatus.UNSYNCHRONIZATE, projectId, brandId, deviceKey));
        fragments.add(AttendanceEqptWorkerFragment.newInstance(WorkerSyncStatus.HAVE_SYNCHRONIZED, projectId, brandId, deviceKey));
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, arrays);
        mViewpager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the setTitle calls
        // in initData change what the tabs show.
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
