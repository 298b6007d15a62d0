/*
 * Hosts three tabs of supplement-work records for one project (waiting, agreed and returned), each
 * a SupplementWorkFragment keyed by a ResponseStatus type. It drives month filtering, keyword
 * search and batch approval across them. selectedMonth is the shared filter state: the time picker
 * sets it, the all-months checkbox clears it, and applyMonthFilter pushes it to every attached
 * tab. Batch agree or reject collects the checked records from the waiting tab, confirms in a
 * dialog and calls the API. On a zero response code it leaves select mode and refreshes the
 * waiting tab and the tab the records moved to. Leaving returns the waiting count to the caller.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.ResponseStatus;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.SupplementWorkResponse;
import com.solravio.jtg.bgt.helper.TextSpanHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.ReasonDialogs;
import com.solravio.jtg.bgt.ui.fragment.SupplementWorkFragment;
import com.solravio.jtg.bgt.ui.widget.SearchView;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 补工处理
 */
public class SupplementWorkActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_time_select)
    TextView mTvTimeSelect;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.cb_all_item)
    CheckBox mCbAllItem;
    @BindView(R.id.bottom_container)
    LinearLayout mBottomContainer;
    @BindView(R.id.search)
    SearchView searchView;
    /**
     * Holds the three tabs in the order they are added in initViews. getFragmentByStatus finds a
     * tab by its status rather than by its position.
     */
    private FragmentListPagerAdapter<SupplementWorkFragment> pagerAdapter;

    /**
     * The month filter as yyyy-MM, or null for no filter. It is still null when the tabs are
     * created in initViews.
     */
    private String selectedMonth;
    private String projectId;

    /**
     * initViews reads these extras back under the same keys. The result delivered for requestCode
     * carries the waiting count set in onBackPressed.
     */
    public static void startForResult(@NonNull Fragment fragment, @NonNull String projectId, boolean hasCompensationPermission, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SupplementWorkActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("hasCompensationPermission", hasCompensationPermission);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Called by the picker. It formats the chosen date twice: once for the label and once as the
     * yyyy-MM key the fragments filter on. It also unchecks the all-months box because a specific
     * month is now active.
     */
    private void onDateSelected(Date date, View v) {
        mCbAll.setChecked(false);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        String result = formatter.format(date);
        mTvTimeSelect.setText(result);
        formatter = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        selectedMonth = formatter.format(date);
        applyMonthFilter();
    }

    /**
     * The keyword goes only to the fragment returned by getPrimaryFragment; the other tabs are not
     * given it.
     */
    private void onSearch(String keyword) {
        pagerAdapter.getPrimaryFragment().setKeyword(keyword);
    }

    /**
     * An empty reason keeps the dialog open and shows a toast. Only a non-empty reason dismisses
     * the dialog and submits.
     */
    private void confirmReject(List<String> ids, ReasonDialogs.ReasonDialogBuilder builder, String reason) {
        if (TextUtils.isEmpty(reason)) {
            showToast("请填写退回原因");
            return;
        }
        builder.dismiss();
        submitReject(ids, reason);
    }

    /**
     * Static and ignores the view, so it fits the two-argument click callback of the confirmation
     * dialog.
     */
    private static void dismissDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    private void confirmAgreeBatch(List<String> ids, BaseDialog dialog, View view) {
        dialog.dismiss();
        submitAgree(ids);
    }

    /**
     * Loading is shown before the request and hidden in onComplete. The subscription is registered
     * through addDisposable2 in onSubscribe.
     */
    private void submitAgree(List<String> supAttendJids) {
        showLoading();
        ApiRequests.batchAgreeSupplementWork(supAttendJids)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only code 0 counts as success. Any other code leaves the selection, the
                        // lists and the bottom bar unchanged.
                        if (response.getCode() == 0) {
                            showToast("操作成功");
                            SupplementWorkFragment waitFragment = getFragmentByStatus(ResponseStatus.WAIT.getType());
                            // Agreed records move from the waiting tab to the agreed tab, so both
                            // tabs are refreshed. The agreed tab is refreshed only when the lookup
                            // finds it.
                            BaseRecyclerViewFragment agreeFragment = getFragmentByStatus(ResponseStatus.AGREE.getType());
                            waitFragment.setSelectMode(false);
                            waitFragment.refresh();
                            if (agreeFragment != null) {
                                agreeFragment.refresh();
                            }
                            // The bottom bar belongs to select mode, which has just been turned
                            // off.
                            mBottomContainer.setVisibility(View.GONE);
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
     * Mirrors submitAgree with the reason attached. On success it refreshes the waiting and
     * returned tabs instead.
     */
    private void submitReject(List<String> supAttendJids, String reason) {
        showLoading();
        ApiRequests.batchRejectSupplementWork(supAttendJids, reason)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            showToast("操作成功");
                            SupplementWorkFragment waitFragment = getFragmentByStatus(ResponseStatus.WAIT.getType());
                            BaseRecyclerViewFragment rejectFragment = getFragmentByStatus(ResponseStatus.DISAGREE.getType());
                            waitFragment.setSelectMode(false);
                            waitFragment.refresh();
                            if (rejectFragment != null) {
                                rejectFragment.refresh();
                            }
                            mBottomContainer.setVisibility(View.GONE);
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
     * Scans the adapter's tabs in order and returns the first whose status matches, or null when
     * none does. With the tabs added in initViews, WAIT matches the first one.
     */
    private SupplementWorkFragment getFragmentByStatus(int statusType) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            SupplementWorkFragment fragment = pagerAdapter.getItem(i);
            if (fragment.getStatusType() == statusType) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Opens a year-and-month picker, preset to the filter month or to now when no filter is set.
     * The range ends at the current moment, so future months cannot be chosen.
     */
    private void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());
        if (!TextUtils.isEmpty(selectedMonth)) {
            selectedDate.setTime(DateUtil.parseDate("yyyy-MM", selectedMonth));
        }
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, Calendar.JANUARY, 1);
        new TimePickerBuilder(mContext, this::onDateSelected)
                .setTitleText("选择时间")
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, Calendar.getInstance())
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.theme_color))
                .build()
                .show();
    }

    /**
     * 过滤日期
     */
    public void applyMonthFilter() {
        // Fragments for which isAdded() returns false are skipped and keep their previous month.
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            SupplementWorkFragment fragment = pagerAdapter.getItem(i);
            if (fragment.isAdded()) {
                // selectedMonth may be null here; this is how the all-months choice reaches each
                // tab.
                fragment.setDate(selectedMonth);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplement_work;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("补工处理");

        // Reads the extras set by startForResult. The permission flag defaults to false when it is
        // absent.
        projectId = getIntent().getStringExtra("project_id");
        boolean hasCompensationPermission = getIntent().getBooleanExtra("hasCompensationPermission", false);
        pagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());
        // Each tab is created with the current selectedMonth, which is null at this point.
        pagerAdapter.addFragment(SupplementWorkFragment.newInstance(projectId, selectedMonth, hasCompensationPermission, ResponseStatus.WAIT.getType()), "待审批");
        pagerAdapter.addFragment(SupplementWorkFragment.newInstance(projectId, selectedMonth, hasCompensationPermission, ResponseStatus.AGREE.getType()), "已同意");
        pagerAdapter.addFragment(SupplementWorkFragment.newInstance(projectId, selectedMonth, hasCompensationPermission, ResponseStatus.DISAGREE.getType()), "已退回");
        mViewpager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewpager);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On each tab switch, the count label is recomputed for the newly shown tab. The
                // bottom bar shows only when that tab is the waiting tab and is in select mode, so
                // switching to the agreed tab always hides it.
                updateNumber();
                SupplementWorkFragment fragment = pagerAdapter.getPrimaryFragment();
                boolean visible = fragment.getStatusType() == ResponseStatus.WAIT.getType() && fragment.isSelectMode();
                mBottomContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        searchView.setOnSearchClickListener(keyword -> onSearch(keyword));
    }

    @Override
    protected void initData() {
    }

    public void setBottomBarVisible(boolean visible) {
        mBottomContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * setChecked does not fire the click listener, so updating the box here never reaches
     * onViewClicked or selectAll.
     */
    public void setCheckAllItem(boolean checked) {
        mCbAllItem.setChecked(checked);
    }

    /**
     * Formats the current tab's total into the label string and colors the first occurrence of the
     * number's digits. For example, a total of 12 colors two characters, starting at the first
     * index of "12" in the formatted text.
     */
    public void updateNumber() {
        int number = pagerAdapter.getPrimaryFragment().getTotal();
        String text = getString(R.string.supplement_work_number, number);
        SpannableString spanStr = TextSpanHelper.makeColorSpan(text, ContextCompat.getColor(this, R.color.FFFF47), text.indexOf(String.valueOf(number)), text.indexOf(String.valueOf(number)) + String.valueOf(number).length());
        mTvNumber.setText(spanStr);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The waiting tab's total is returned as waitNum with RESULT_OK. super is not called, so
        // finish is what closes the screen here.
        intent.putExtra("waitNum", getFragmentByStatus(ResponseStatus.WAIT.getType()).getTotal());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.back, R.id.tv_time_select, R.id.cb_all, R.id.cb_all_item, R.id.batch_back, R.id.batch_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_time_select:
                showTimePicker();
                break;
            case R.id.cb_all:
                // Forced back to checked, so clicking the all-months box again never unchecks it.
                // Only picking a month clears it, in onDateSelected.
                mCbAll.setChecked(true);
                mTvTimeSelect.setText("请选择时间");
                // The filter is reapplied only when a month was set, which avoids pushing a null
                // month to tabs that are already unfiltered.
                if (!TextUtils.isEmpty(selectedMonth)) {
                    selectedMonth = null;
                    applyMonthFilter();
                }
                break;
            case R.id.cb_all_item:
                // A CheckBox toggles before its click listener runs, so isChecked already holds
                // the new state passed to selectAll.
                getFragmentByStatus(ResponseStatus.WAIT.getType()).selectAll(mCbAllItem.isChecked());
                break;
            case R.id.batch_back:
                // Collects the supAttendJid of each checked record in the waiting tab. ids is left
                // null when there are no checked records.
                List<SupplementWorkResponse.DataBean.RecordsBean> records = getFragmentByStatus(ResponseStatus.WAIT.getType()).getCheckedRecords();
                List<String> ids = null;
                if (ListUtil.isNotEmpty(records)) {
                    ids = new ArrayList<>(records.size());
                    for (SupplementWorkResponse.DataBean.RecordsBean record : records) {
                        ids.add(record.getSupAttendJid());
                    }
                }
                if (!ListUtil.isNotEmpty(ids)) {
                    showToast("请选择要审批的记录");
                    return;
                }
                // Copied into a separate local because ids is reassigned in the agree case of the
                // same switch. That makes ids not effectively final, so the lambda cannot capture
                // it.
                List<String> rejectIds = ids;
                new ReasonDialogs.ReasonDialogBuilder(this)
                        .setListener((dialog, reason) -> confirmReject(rejectIds, dialog, reason))
                        .show();
                break;
            case R.id.batch_agree:
                // Reuses the records and ids locals declared in the batch_back case, since all
                // cases share the switch block's scope.
                records = getFragmentByStatus(ResponseStatus.WAIT.getType()).getCheckedRecords();
                ids = null;
                if (ListUtil.isNotEmpty(records)) {
                    ids = new ArrayList<>(records.size());
                    for (SupplementWorkResponse.DataBean.RecordsBean record : records) {
                        ids.add(record.getSupAttendJid());
                    }
                }
                if (!ListUtil.isNotEmpty(ids)) {
                    showToast("请选择要审批的记录");
                    return;
                }
                List<String> agreeIds = ids;
                // The ensure button passes the collected ids to confirmAgreeBatch, which dismisses
                // the dialog before submitting. The cancel button only dismisses it.
                new DoubleButtonDialogs.DoubleButtonBuilder(this)
                        .setTitle("批量同意确认")
                        .setContentText("是否确认批量同意补工信息")
                        .setCancelText("取消")
                        .setViewClickListener(R.id.tv_cancel, SupplementWorkActivity::dismissDialog)
                        .setEnsureText("确认")
                        .setViewClickListener(R.id.tv_ensure, (dialog, view1) -> confirmAgreeBatch(agreeIds, dialog, view1))
                        .show();
                break;
            default:
                break;
        }
    }
}
