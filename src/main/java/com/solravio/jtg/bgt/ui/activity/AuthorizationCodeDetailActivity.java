/*
 * Shows one authorization code's details. start() launches the screen with a "dataId" extra, and
 * initData() reads that extra back, fetches the detail through ApiRequests on RxSchedulers'
 * schedulers, and fills every text view in onNext. onNext writes to views that initViews assigns,
 * so they must be bound before a response arrives. A loading indicator wraps the request. A result
 * with a nonzero code or null data leaves the views as they were. The pay status sets the pay
 * label's text and color and decides whether the valid-days row is shown.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AuthDetailResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AuthorizationCodeDetailActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleView;

    private TextView codeView;
    private TextView projectView;
    private TextView indateView;
    private TextView contractProjectView;
    private TextView districtView;
    private TextView customerCompanyView;
    private TextView accountView;
    private TextView packageNameView;
    private TextView projectTypeView;
    private TextView companyNameView;
    private TextView payStateView;
    private TextView validDayView;
    private TextView remarkView;

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * The extra key "dataId" must match the one initData reads, or the request goes out with a
     * null id.
     */
    public static void start(Context context, String dataId) {
        Intent intent = new Intent(context, AuthorizationCodeDetailActivity.class);
        intent.putExtra("dataId", dataId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        showLoading();
        // A missing extra gives null, and that null is passed to getAuthDetail unchanged.
        String dataId = getIntent().getStringExtra("dataId");
        ApiRequests.getAuthDetail(
                dataId
        )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<AuthDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<AuthDetailResponse> response) {
                        // Only response code 0 is rendered; any other code shows nothing here, and
                        // loading is still cleared in onComplete.
                        if (response.getCode() == 0) {
                            AuthDetailResponse data = response.getData();
                            if (data != null) {
                                codeView.setText(data.getCode());
                                projectView.setText(data.getBindProjectName());
                                int payStatus = data.getPayStatus();
                                int payColor;
                                String payState;
                                // Pay status 1 counts as paid. Every other value, including 0 or
                                // an unknown code, is shown as unpaid with the second color.
                                if (payStatus == 1) {
                                    payColor = Color.parseColor("#FF3ECF6E");
                                    payState = "已支付";
                                } else {
                                    payColor = Color.parseColor("#FFFF3B30");
                                    payState = "未支付";
                                }
                                String indate;
                                // The validity text is chosen in priority order: status 1 wins
                                // first, then type 2 with paid status, then a date range. For
                                // example, status 0, type 2 and payStatus 0 fall through to the
                                // date range.
                                if (data.getStatus() == 1) {
                                    indate = "从授权码开始使用的当天开始计算";
                                } else if (data.getType() == 2 && payStatus == 1) {
                                    indate = "永久有效";
                                } else {
                                    // Both timestamps are parsed as "yyyy-MM-dd HH:mm:ss" and cut
                                    // to the date part, then joined with 至 into a start-to-end
                                    // range.
                                    String startTime = DateUtil.reformatDate(data.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                                    String endTime = DateUtil.reformatDate(data.getEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                                    indate = startTime + "至" + endTime;
                                }
                                indateView.setText(indate);
                                contractProjectView.setText(data.getContractProjectName());
                                districtView.setText(data.getUsableAreaCodeStr());
                                customerCompanyView.setText(data.getCompanyName());
                                accountView.setText(data.getAdminAccount());
                                packageNameView.setText(data.getPackageNameDetail());
                                String projectType;
                                // Engineering types 1 and 2 get their own labels; any other value,
                                // including 0, gets the fallback label.
                                if (data.getEngineeringType() == 1) {
                                    projectType = "总承包类型";
                                } else if (data.getEngineeringType() == 2) {
                                    projectType = "劳务分包类型";
                                } else {
                                    projectType = "其他";
                                }
                                projectTypeView.setText(projectType);
                                companyNameView.setText(data.getEngineeringUnitNames());
                                payStateView.setText(payState);
                                payStateView.setTextColor(payColor);
                                // String.format uses the default locale, so the digits of the day
                                // count follow that locale, with 天 appended.
                                validDayView.setText(String.format("%d天", data.getValidityDays()));
                                // The valid-days row is hidden once paid (payStatus 1) and visible
                                // for any other status, so the day count only appears for unpaid
                                // codes.
                                findViewById(R.id.valid_container).setVisibility(payStatus == 1 ? View.GONE : View.VISIBLE);
                                remarkView.setText(data.getContent());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers either onError or onComplete, never both, so a failure
                        // ends here in showError.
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
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this::onBackClicked);
        titleView = findViewById(R.id.title);
        titleView.setText("授权码详情");
        codeView = findViewById(R.id.code);
        projectView = findViewById(R.id.project);
        indateView = findViewById(R.id.indate);
        contractProjectView = findViewById(R.id.contract_project);
        districtView = findViewById(R.id.district);
        customerCompanyView = findViewById(R.id.customer_company);
        accountView = findViewById(R.id.account);
        packageNameView = findViewById(R.id.package_name);
        projectTypeView = findViewById(R.id.project_type);
        companyNameView = findViewById(R.id.company_name);
        payStateView = findViewById(R.id.pay_state);
        validDayView = findViewById(R.id.valid_day);
        remarkView = findViewById(R.id.remark);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorization_code_detail;
    }
}
