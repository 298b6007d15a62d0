/*
 * Shows a project's labor warning record for one warning type. initViews sets the title from the
 * type, shows the project name, fills both amount labels with a placeholder and embeds a
 * WarningRecordFragment for the same project and type. initData then requests the record totals
 * and replaces the placeholders when the response succeeds with data. initData reads warningType,
 * which initViews assigns, so it relies on initViews running first.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.LaborWarningType;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.WarningRecordInfo;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.fragment.WarningRecordFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SalaryNotPaidActivity extends BaseActivity {
    private TextView titleView, totalPriceView, actualAmountView;
    private ProjectTextView projectNameView;
    /**
     * Taken from the "typeEnum" extra in initViews and shared by the title, the request and the
     * fragment.
     */
    LaborWarningType warningType;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Started without a result, so nothing is returned to the caller.
     */
    public static void start(Activity activity, String projectName, String projectId, LaborWarningType type) {
        Intent intent = new Intent(activity, SalaryNotPaidActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("typeEnum", type);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Uses the project id from the intent and the type set in initViews.
        ApiRequests.getWarningRecord(getIntent().getStringExtra("project_id"), warningType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<WarningRecordInfo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<WarningRecordInfo> response) {
                        // A failed response or null data leaves the placeholders in place, with no
                        // message to the user.
                        if (response.isSuccess()) {
                            WarningRecordInfo data = response.getData();
                            if (data != null) {
                                // Both labels use StringUtils.formatNumber on the planned and
                                // actual totals.
                                totalPriceView.setText(String.format("总应发金额：%s", StringUtils.formatNumber(data.getTotalPlanAmount())));
                                actualAmountView.setText(String.format("实发金额：%s", StringUtils.formatNumber(data.getTotalAmount())));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors go to showError; the labels keep their placeholders.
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
        warningType = (LaborWarningType) getIntent().getSerializableExtra("typeEnum");
        titleView = findViewById(R.id.title);
        // Requires the "typeEnum" extra, as set by start, because getDesc is called on it
        // directly.
        titleView.setText(warningType.getDesc());
        findViewById(R.id.back).setOnClickListener(view -> onBackClick(view));
        projectNameView = findViewById(R.id.project_name);
        projectNameView.setText(getIntent().getStringExtra("project_name"));
        totalPriceView = findViewById(R.id.total_price);
        // Placeholder shown until initData's response arrives.
        totalPriceView.setText(String.format("总应发金额：%s", "--"));
        actualAmountView = findViewById(R.id.actual_amount);
        actualAmountView.setText(String.format("实发金额：%s", "--"));
        // The list is built from the same project id and type as the totals request, so both
        // describe the same records.
        replaceFragment(R.id.fragment_container, WarningRecordFragment.newInstance(getIntent().getStringExtra("project_id"),
                warningType));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_not_paid;
    }
}
