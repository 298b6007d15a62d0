/*
 * Lets a user review one project's worker score records, split into pending, agreed and returned
 * tabs, each a ScoreAuditListFragment inside a ViewPager. The month and evaluation-type filters
 * live here as selectedMonth and selectedTypeId. They are pushed into all three fragments whenever
 * a picker or the reset checkbox changes them. Batch approve or send-back acts on the pending
 * fragment: its checked items become an id list, a confirmation or reason dialog follows, and
 * submitAudit posts the ids and refreshes the affected tabs. Behavior types for the type picker
 * are fetched silently in initData, and fetched again with a progress indicator if the picker is
 * still missing when tapped.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.calendar.constant.ScoreAuditStatus;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BehaviorResponse;
import com.solravio.jtg.bgt.entity.ScoreAuditResponse;
import com.solravio.jtg.bgt.helper.TextSpanHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.ReasonDialogs;
import com.solravio.jtg.bgt.ui.fragment.ScoreAuditListFragment;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScoreAuditActivity extends BaseActivity {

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
    @BindView(R.id.tv_type_select)
    TextView tvTypeSelect;
    /**
     * Evaluation types from the last successful load; the picker's options1 index points into this
     * list, so it is replaced only together with a picker rebuild.
     */
    private List<BehaviorResponse> behaviorList;
    /**
     * Stays null until a load returns a non-empty list; the type_container click uses that null to
     * choose between showing the picker and fetching again.
     */
    private OptionsPickerView<BehaviorResponse> typePicker;
    private String projectId;
    /**
     * Month filter in the "yyyy-MM" pattern, or null for no month; showTimePicker parses the same
     * pattern back to preset the wheel.
     */
    private String selectedMonth;
    /**
     * Id of the chosen evaluation type, or null when no type filter is set.
     */
    private String selectedTypeId;
    private ScoreAuditListFragment waitingFragment;
    private ScoreAuditListFragment agreedFragment;
    private ScoreAuditListFragment rejectedFragment;
    /**
     * Pages in tab order (pending, agreed, returned), matching the title array given to the
     * adapter; updateCountText and onPageSelected look fragments up by ViewPager position in this
     * list.
     */
    private List<Fragment> fragments;

    /**
     * The extras are stored under the keys that initViews reads back, so those keys must change
     * together.
     */
    public static void start(Context context, @NonNull String projectId, String projectName) {
        Intent intent = new Intent(context, ScoreAuditActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_audit;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("积分审核");
        projectId = getIntent().getStringExtra("project_id");
        String projectName = getIntent().getStringExtra("project_name");
        // selectedMonth is still null here, so each fragment starts without a month filter; later
        // filter changes reach the fragments through the apply and reload methods.
        waitingFragment = ScoreAuditListFragment.newInstance(projectId, projectName, selectedMonth, ScoreAuditStatus.WAIT.getType());
        agreedFragment = ScoreAuditListFragment.newInstance(projectId, projectName, selectedMonth, ScoreAuditStatus.AGREE.getType());
        rejectedFragment = ScoreAuditListFragment.newInstance(projectId, projectName, selectedMonth, ScoreAuditStatus.DISAGREE.getType());
        fragments = new ArrayList<>();
        fragments.add(waitingFragment);
        fragments.add(agreedFragment);
        fragments.add(rejectedFragment);
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, new String[]{"待审批", "已同意", "已退回"});
        mViewpager.setAdapter(adapter);
        // With three pages and a limit of three, no page is torn down when scrolled away from, so
        // the filter methods and the count lookup reach fragments that are still created.
        mViewpager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewpager);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recomputes the summary so it shows the total of the newly selected tab.
                updateCountText();
                // The batch action bar belongs to the pending tab while it is in edit mode
                boolean isWaitingFragment = fragments.indexOf(waitingFragment) == position && waitingFragment.isEditMode();
                mBottomContainer.setVisibility(isWaitingFragment ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Sends month and type together, in one call per fragment; the reset path calls it after
     * setting both to null.
     */
    public void reloadFragments() {
        if (waitingFragment != null) waitingFragment.updateKeywordAndWorkerName(selectedMonth, selectedTypeId);
        if (agreedFragment != null) agreedFragment.updateKeywordAndWorkerName(selectedMonth, selectedTypeId);
        if (rejectedFragment != null) rejectedFragment.updateKeywordAndWorkerName(selectedMonth, selectedTypeId);
    }

    /**
     * Sends only the month to each fragment, through setWorkerName; called after a month is
     * picked.
     */
    public void applyMonthFilter() {
        if (waitingFragment != null) waitingFragment.setWorkerName(selectedMonth);
        if (agreedFragment != null) agreedFragment.setWorkerName(selectedMonth);
        if (rejectedFragment != null) rejectedFragment.setWorkerName(selectedMonth);
    }

    /**
     * Sends only the type id to each fragment, through updateKeyword; called after a type is
     * picked.
     */
    public void applyTypeFilter() {
        if (waitingFragment != null) waitingFragment.updateKeyword(selectedTypeId);
        if (agreedFragment != null) agreedFragment.updateKeyword(selectedTypeId);
        if (rejectedFragment != null) rejectedFragment.updateKeyword(selectedTypeId);
    }
    public void setBottomVisible(boolean visible) {
        mBottomContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the select-all box from code; setChecked does not fire its click listener, so
     * onViewClicked is not re-entered.
     */
    public void setAllItemChecked(boolean isChecked) {
        mCbAllItem.setChecked(isChecked);
    }

    /**
     * Reads the total from the fragment at the current pager position and colours its digits in
     * the formatted string. For a total of 12, the span runs from the first "12" in the text to
     * two characters past it. A page that is not a ScoreAuditListFragment shows 0.
     */
    public void updateCountText() {
        Fragment fragment = fragments.get(mViewpager.getCurrentItem());
        int total = 0;
        if (fragment instanceof ScoreAuditListFragment) {
            ScoreAuditListFragment auditListFragment = (ScoreAuditListFragment) fragment;
            total = auditListFragment.getTotal();
        }
        String text = getString(R.string.supplement_work_number, total);
        // Highlight the count inside the summary text
        SpannableString spannableString = TextSpanHelper.makeColorSpan(text, ContextCompat.getColor(this, R.color.FFFF47), text.indexOf(String.valueOf(total)), text.indexOf(String.valueOf(total)) + String.valueOf(total).length());
        mTvNumber.setText(spannableString);
    }

    /**
     * Closes the screen directly instead of going through the superclass handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * One handler for all seven clickable views, dispatched on the view id.
     */
    @OnClick({R.id.back, R.id.batch_back, R.id.batch_agree, R.id.cb_all, R.id.type_container, R.id.time_container, R.id.cb_all_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.batch_back:
                // Batch actions take the pending fragment's checked items, whichever tab is
                // visible.
                List<ScoreAuditResponse> backItems = waitingFragment.getCheckedItems();
                // Stays null when nothing is checked; the check below then turns the click into a
                // toast instead of a dialog.
                List<String> backIds = null;
                if (ListUtil.isNotEmpty(backItems)) {
                    backIds = new ArrayList<>(backItems.size());
                    for (ScoreAuditResponse item : backItems) {
                        backIds.add(item.getId());
                    }
                }
                if (!ListUtil.isNotEmpty(backIds)) {
                    showToast("请选择要审批的记录");
                    return;
                }
                // Copied into an effectively final local so the lambda can capture it.
                List<String> finalBackIds = backIds;
                // The reason dialog stays open until submitRejectReason accepts a non-empty
                // reason.
                new ReasonDialogs.ReasonDialogBuilder(this)
                        .setOnSubmitListener((builder, reason) -> submitRejectReason(finalBackIds, builder, reason))
                        .show();
                break;
            case R.id.batch_agree:
                List<ScoreAuditResponse> agreeItems = waitingFragment.getCheckedItems();
                List<String> agreeIds = null;
                if (ListUtil.isNotEmpty(agreeItems)) {
                    agreeIds = new ArrayList<>(agreeItems.size());
                    for (ScoreAuditResponse item : agreeItems) {
                        agreeIds.add(item.getId());
                    }
                }
                if (!ListUtil.isNotEmpty(agreeIds)) {
                    showToast("请选择要审批的记录");
                    return;
                }
                // Same capture as for send-back; the confirm button leads to confirmBatchAgree,
                // while the cancel button only closes the dialog.
                List<String> finalAgreeIds = agreeIds;
                new DoubleButtonDialogs.DoubleButtonBuilder(this)
                        .setTitle("批量同意确认")
                        .setContent("是否确认批量同意积分审核")
                        .setCancelText("取消")
                        .setViewClickListener(R.id.tv_cancel, (dialog, v) -> dismissDialog(dialog, v))
                        .setEnsureText("确认")
                        .setViewClickListener(R.id.tv_ensure, (dialog, v) -> confirmBatchAgree(finalAgreeIds, dialog, v))
                        .show();
                break;
            // Works as a reset, not a toggle. The box is forced back to checked, both labels
            // return to their prompts, both filters are cleared and every fragment is reloaded.
            // Picking a month or type unchecks it again.
            case R.id.cb_all:
                mCbAll.setChecked(true);
                mTvTimeSelect.setText("选择时间");
                tvTypeSelect.setText("选择考评类别");
                selectedMonth = null;
                selectedTypeId = null;
                reloadFragments();
                break;
            // The picker exists only after a non-empty load. Otherwise the types are fetched with
            // a loading indicator and the picker is shown when they arrive, so a failed or empty
            // silent load from initData is retried here.
            case R.id.type_container:
                if (typePicker != null) {
                    typePicker.show();
                } else {
                    loadBehaviors(true);
                }
                break;
            case R.id.time_container:
                showTimePicker();
                break;
            case R.id.cb_all_item:
                // The box has already toggled when the click arrives, so its new state is what the
                // fragment applies to every item.
                waitingFragment.selectAll(mCbAllItem.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Cancel-button handler for the batch-agree dialog.
     */
    private static void dismissDialog(BaseDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * An empty reason shows a toast and leaves the dialog open; only a non-empty reason closes it
     * and sends status 2 with that reason.
     */
    private void submitRejectReason(List backIds, ReasonDialogs.ReasonDialogBuilder builder, String reason) {
        if (TextUtils.isEmpty(reason)) {
            showToast("请填写退回原因");
            return;
        }
        builder.dismiss();
        submitAudit(2, backIds, reason);
    }

    /**
     * Closes the dialog before sending status 1 with no reason.
     */
    private void confirmBatchAgree(List finalAgreeIds, BaseDialog dialog, View v) {
        dialog.dismiss();
        submitAudit(1, finalAgreeIds, null);
    }

    /**
     * showProgress separates the silent preload (false) from a user tap (true). Only a tap shows
     * and hides the loading indicator, reports errors and opens the picker once it is built. An
     * empty or failed result leaves typePicker null, so the next tap fetches again.
     */
    private void loadBehaviors(boolean showProgress) {
        if (showProgress) showLoading();
        ApiRequests.getBehaviorList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<BehaviorResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<BehaviorResponse>> baseResponse) {
                        // Each successful response replaces the list and rebuilds the picker,
                        // which keeps picker indices and list positions in step.
                        behaviorList = baseResponse.getData();
                        if (ListUtil.isNotEmpty(behaviorList)) {
                            showTypePicker();
                            if (showProgress) {
                                typePicker.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showProgress) {
                            showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (showProgress) {
                            dismissLoading();
                        }
                    }
                });
    }


    @Override
    protected void initData() {
        // Preloads the types with no progress UI or error message, so a later tap on the type
        // filter can open the picker at once.
        loadBehaviors(false);
    }

    /**
     * Builds the picker over behaviorList without showing it and preselects the first entry; the
     * callers decide when to show it.
     */
    private void showTypePicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Choosing a type ends the reset state shown by the all checkbox.
                mCbAll.setChecked(false);
                // options1 indexes behaviorList, the same list handed to setPicker below.
                tvTypeSelect.setText(behaviorList.get(options1).getPickerViewText());
                selectedTypeId = behaviorList.get(options1).getId();
                applyTypeFilter();
            }
        });
        DialogStyles.applyDialogButtons(this, builder);
        typePicker = builder.build();
        typePicker.setPicker(behaviorList);
        typePicker.setSelectOptions(0);
    }

    private void showTimePicker() {
        // The wheel opens on the current month, or on the filter month when one is set, parsed
        // with the same pattern that onTimeSelected writes.
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTime(new Date());
        if (!TextUtils.isEmpty(selectedMonth)) {
            selectCalendar.setTime(DateUtil.parseDate("yyyy-MM", selectedMonth));
        }
        Calendar startCalendar = Calendar.getInstance();
        // The range ends at the current moment, so future months cannot be picked.
        startCalendar.set(2016, Calendar.JANUARY, 1);
        // Only the year and month wheels are enabled by setType; the labels for day through second
        // are passed but have no visible wheel.
        new TimePickerBuilder(mContext, (date, view) -> onTimeSelected(date, view))
                .setTitleText("选择时间")
                .setContentTextSize(20)
                .setDate(selectCalendar)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startCalendar, Calendar.getInstance())
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.theme_color))
                .build()
                .show();
    }

    /**
     * Writes the picked month twice: as the visible label with year and month characters, and as
     * the "yyyy-MM" filter value. A month picked as March gives MM of 03 in both. It also unchecks
     * the reset box before pushing the month to every fragment.
     */
    private void onTimeSelected(Date date, View view) {
        mCbAll.setChecked(false);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        mTvTimeSelect.setText(dateFormat.format(date));
        selectedMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date);
        applyMonthFilter();
    }

    // status: 1 = agree, 2 = send back
    private void submitAudit(int status, List<String> ids, String reason) {
        // Loading shows until onComplete. On code 0 the pending fragment leaves edit mode,
        // RESULT_OK is set, the pending tab and the tab the records moved to are refreshed, and
        // the batch bar is hidden. Any other code only shows the server message, so selections and
        // edit mode stay as they were.
        showLoading();
        ApiRequests.auditWorkerPoints(ids, reason, status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            showToast("操作成功");
                            waitingFragment.setEditMode(false);
                            setResult(RESULT_OK);
                            waitingFragment.refresh();
                            // Only the destination tab is refreshed: agree moves records to the
                            // agreed tab, and send-back moves them to the returned tab.
                            if (status == 1 && agreedFragment != null) {
                                agreedFragment.refresh();
                            }
                            if (status == 2 && rejectedFragment != null) {
                                rejectedFragment.refresh();
                            }
                            mBottomContainer.setVisibility(View.GONE);
                        } else {
                            showToast(baseResponse.getMsg());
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
}
