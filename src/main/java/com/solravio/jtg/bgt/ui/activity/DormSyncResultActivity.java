/*
 * Shows one dorm's sync results as three tabbed worker lists: syncing, synced and failed. Each
 * list is a DormSyncWorkerFragment hosted in a ViewPager. initViews reads the project and dorm ids
 * from the launching intent, builds the three fragments and the titled adapter, and links the
 * TabLayout to the pager. initData then fetches the count for each status and writes it into the
 * tab titles. It uses pagerAdapter and both ids set in initViews, so it must run after initViews.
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
import com.solravio.jtg.bgt.entity.DormSyncResultNumberResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.DormSyncWorkerFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看同步结果
 */
public class DormSyncResultActivity extends BaseActivity {
    /**
     * ButterKnife fills these view fields from the layout through
     * DormSyncResultActivity_ViewBinding.
     */
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Holds the three page titles; initData rewrites titles 0 to 2 once the counts arrive.
     */
    private FragmentTitlePagerAdapter pagerAdapter;
    /**
     * The order of this list is the page order, and so the order of the tabs.
     */
    private List<Fragment> fragments;

    /**
     * Read from the "project_id" and "dormId" extras in initViews; getStringExtra gives null when
     * an extra is absent.
     */
    private String projectId;
    private String dormId;
    private DormSyncWorkerFragment syncingFragment;
    private DormSyncWorkerFragment syncedFragment;
    private DormSyncWorkerFragment failedFragment;


    /**
     * The extra keys written here must match the ones initViews reads. The activity is started
     * without a request code, so no result comes back.
     */
    public static void start(Context context, String projectId, String dormId) {
        Intent intent = new Intent(context, DormSyncResultActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("dormId", dormId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dorm_sync_result;
    }

    @Override
    public void initData() {
        // Only the tab titles depend on this request; the lists themselves are loaded by each
        // fragment.
        ApiRequests.getDormSyncResultNumber(projectId, dormId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DormSyncResultNumberResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DormSyncResultNumberResponse response) {
                        // A null response leaves the titles as plain labels with no counts. For
                        // example, handing 4, success 10 and failed 2 give the tabs "同步中(4)",
                        // "已同步(10)" and "同步失败(2)".
                        if (response != null) {
                            if (response.getCode() == 0) {
                                DormSyncResultNumberResponse.DataBean data = response.getData();
                                if (data != null) {
                                    pagerAdapter.setTitle(0, "同步中(" + data.getHanding() + ")");
                                    pagerAdapter.setTitle(1, "已同步(" + data.getSuccess() + ")");
                                    pagerAdapter.setTitle(2, "同步失败(" + data.getFailed() + ")");
                                }
                            } else {
                                // On a non-zero code the server message is shown, and the tab
                                // titles keep their initial text.
                                showToast(response.getMsg());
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

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("查看同步结果");
        // Both ids must be read before the fragments below are created, since newInstance takes
        // them.
        projectId = getIntent().getStringExtra("project_id");
        dormId = getIntent().getStringExtra("dormId");
        // The last argument (1, 2 or 3) picks which status each list shows. This order must match
        // the titles passed to the adapter and the indexes used in initData.
        syncingFragment = DormSyncWorkerFragment.newInstance(projectId, dormId, 1);
        syncedFragment = DormSyncWorkerFragment.newInstance(projectId, dormId, 2);
        failedFragment = DormSyncWorkerFragment.newInstance(projectId, dormId, 3);
        fragments = new ArrayList<>();
        fragments.add(syncingFragment);
        fragments.add(syncedFragment);
        fragments.add(failedFragment);
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, new String[]{
                "同步中",
                "已同步",
                "同步失败",
        });
        mViewpager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps every fragment alive while the user swipes
        // between tabs.
        mViewpager.setOffscreenPageLimit(3);
        // The tab labels come from the adapter's page titles. This is what lets setTitle in
        // initData change the tab text.
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
