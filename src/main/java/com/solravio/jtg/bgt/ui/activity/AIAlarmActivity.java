/*
 * Shows alarm records for one alarm type and project in two tabbed fragments, and lets the user
 * list, delete and add the people who handle those alarms. The type and projectId Intent extras,
 * set by start, are read back wherever a request or fragment needs them. initViews builds the
 * pager with both tab titles at zero count; initData then fetches a count that replaces the second
 * tab's title through updateTabTitle, which needs pagerAdapter to exist by the time the response
 * arrives. Each request runs through RxSchedulers and registers its Disposable with
 * addDisposable2, and loading is dismissed in onComplete while the error path calls showError.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DeviceAlarmType;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.DisposerResponse;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.dialog.AIHandlerContactDialog;
import com.solravio.jtg.bgt.ui.dialog.HandlerDialogs;
import com.solravio.jtg.bgt.ui.fragment.AIAlarmFragment;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AIAlarmActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.subtitle)
    TextView mSubTitle;

    /**
     * Two AIAlarmFragment pages, index 0 and 1, built in initViews; each index matches the
     * titlePos used by buildTabTitle.
     */
    private List<Fragment> fragments;

    /**
     * Holds the tab titles that updateTabTitle rewrites by position; null until initViews runs.
     */
    private FragmentTitlePagerAdapter pagerAdapter;

    /**
     * Posts a new handler record. The server's message is shown as a toast whatever its code, and
     * nothing on screen is refreshed afterwards.
     */
    private void submitHandler(String workName, String mobilePhone, String telephone, String jobNo, String workType) {
        showLoading();
        ApiRequests.addWorkerAlarmRecord(workName, mobilePhone, telephone, jobNo, workType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        showToast(response.getMsg());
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

    /**
     * Deletes the adapter item at index by its id, and removes that row from the dialog's adapter
     * only when the server returns code 0, so the list stays in step with the server.
     */
    private void deleteHandler(AIHandlerContactDialog.HandlerAdapter adapter, int index) {
        showLoading();
        ApiRequests.deleteAlarmDisposer(adapter.getItem(index).getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            adapter.remove(index);
                            showToast("操作成功");
                        } else {
                            showToast(response.getMsg());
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

    /**
     * 获取tab标题
     *
     * @param titlePos 标题索引
     * @param count    预警次数
     */
    private String buildTabTitle(int titlePos, int count) {
        // Position 0 is the today count and 1 the last-three-days count. A count of 0 or below
        // drops the bracketed number: (1, 5) gives the three-day title with （5） appended, and (1,
        // 0) gives the bare title. Any other position returns null.
        if (titlePos == 0) {
            if (count > 0) {
                return String.format("今日预警次数（%d）", count);
            } else {
                return "今日预警次数";
            }
        } else if (titlePos == 1) {
            if (count > 0) {
                return String.format("近三天预警次数（%d）", count);
            } else {
                return "近三天预警次数";
            }
        }
        return null;
    }

    /**
     * 显示处置人联系方式对话框
     */
    private void showHandlerDialog() {
        // Fetches handlers for the current type and project. The contact dialog opens only when
        // the code is 0 and the list is non-empty; otherwise a toast asks the user to add handler
        // information.
        showLoading();
        ApiRequests.getDisposerList(getIntent().getStringExtra("type"),
                getIntent().getStringExtra("projectId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<DisposerResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<DisposerResponse>> response) {
                        if (response.getCode() == 0 && ListUtil.isNotEmpty(response.getData())) {
                            new AIHandlerContactDialog.HandlerContactBuilder(AIAlarmActivity.this)
                                    .setListener(new AIHandlerContactDialog.HandlerActionListener() {
                                        @Override
                                        public void onHandlerAction(AIHandlerContactDialog.HandlerContactBuilder builder, AIHandlerContactDialog.HandlerAdapter adapter, int which) {
                                            // Any action the dialog reports on a row is handled as
                                            // a delete request for that row.
                                            deleteHandler(adapter, which);
                                        }
                                    })
                                    .setData(response.getData())
                                    .show();
                        } else {
                            showToast("请添加处置人信息");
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

    /**
     * Entry point; the type and projectId stored here are the extras that every request and
     * fragment in this activity reads back.
     */
    public static void start(Context context, String type, String projectId) {
        Intent intent = new Intent(context, AIAlarmActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_a_i_alarm;
    }

    @Override
    protected void initData() {
        // Only the second tab's count is fetched here, and no loading indicator is shown. The data
        // string is parsed with 0 as the default, so a missing or unparsable value gives the bare
        // title, and a failed request leaves the initial titles in place.
        ApiRequests.getAlarmCount(getIntent().getStringExtra("type"),
                getIntent().getStringExtra("projectId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getCode() == 0) {
                            updateTabTitle(1, ParseUtils.parseIntOrDefault(response.getData(), 0));
                        }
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
        // The heading is the description DeviceAlarmType returns for the type extra.
        mTitle.setText(DeviceAlarmType.getDesc(getIntent().getStringExtra("type")));
        // The subtitle view serves as the settings button that opens the add-handler dialog in
        // onViewClicked.
        mSubTitle.setText("设置");
        mSubTitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubTitle.setVisibility(View.VISIBLE);

        int count = 2;
        fragments = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            AIAlarmFragment fragment = AIAlarmFragment.newInstance(i,
                    getIntent().getStringExtra("type"),
                    getIntent().getStringExtra("projectId"));
            fragments.add(fragment);
        }

        // Both titles start at count 0, so they carry no number until updateTabTitle supplies
        // counts.
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, new String[]{buildTabTitle(0, 0), buildTabTitle(1, 0)});
        mViewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tab layout takes its tab titles from pagerAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.back, R.id.contact, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.contact:
                showHandlerDialog();
                break;
            case R.id.subtitle:
                // Checks the dialog input in order (name, phone format, job title) and stops at
                // the first failure with a toast; only fully valid input closes the dialog and
                // submits.
                new HandlerDialogs.HandlerDialogBuilder(AIAlarmActivity.this)
                        .setConfirmListener(new HandlerDialogs.HandlerDialogBuilder.OnHandlerConfirmListener() {
                            @Override
                            public void onConfirm(HandlerDialogs.HandlerDialogBuilder builder, String name, String phone, String jobTitle) {
                                if (TextUtils.isEmpty(name)) {
                                    showToast("请输入姓名");
                                } else if (!StringUtils.isPhoneNumber(phone)) {
                                    showToast("请输入正确的手机号");
                                } else if (TextUtils.isEmpty(jobTitle)) {
                                    showToast("请输入职位");
                                } else {
                                    builder.dismiss();
                                    submitHandler(getIntent().getStringExtra("type"),
                                            getIntent().getStringExtra("projectId"),
                                            name, phone, jobTitle);
                                }
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * 更新标题的title
     * * 参数titlePos 标题位置
     * * 参数count 标题右上角数字
     */
    public void updateTabTitle(int titlePos, int count) {
        // Rebuilds one title with buildTabTitle and writes it into pagerAdapter. It needs
        // initViews to have created the adapter, and a titlePos other than 0 or 1 writes a null
        // title.
        pagerAdapter.setTitle(titlePos, buildTabTitle(titlePos, count));
    }
}
