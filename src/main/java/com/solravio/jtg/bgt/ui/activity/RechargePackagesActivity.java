/*
 * Lets the user choose a renewal period for a project's service package, shows the price the
 * server quotes for that period, and places a renewal order that is then handed to the payment
 * screen. The project ID comes from the launching intent or from ProjectSearchActivity. Either way
 * loadPackageInfo runs next, and when it succeeds it stores packageInfo and then calls
 * loadFeeReduction. The reduce and increase buttons move renewalPeriod in half-year steps and
 * request a new quote after each change. Paying needs both projectId and packageInfo, and a
 * successful payment result closes this screen with RESULT_OK.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.ServicePackage;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ChooseProjectResponse;
import com.solravio.jtg.bgt.entity.FeeReductionResponse;
import com.solravio.jtg.bgt.entity.GoodsBean;
import com.solravio.jtg.bgt.entity.OrderCreateBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.StringUtils;
import com.solravio.jtg.bgt.wxapi.WXPayEntryActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：充值续费套餐
 */
public class RechargePackagesActivity extends BaseActivity {

    private static final String TAG = "RechargePackagesActivit";
    /**
     * Request code for ProjectSearchActivity; onActivityResult matches on it to take the chosen
     * project's ID and name.
     */
    private static final int REQUEST_CODE_PROJECT = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.reduce)
    ImageView mReduce;
    @BindView(R.id.recharge_text)
    TextView mRechargeText;
    @BindView(R.id.increase)
    ImageView mIncrease;
    @BindView(R.id.pay_money)
    TextView mPayMoney;
    @BindView(R.id.before_price)
    TextView beforePrice;
    @BindView(R.id.fee_price)
    TextView feePrice;
    @BindView(R.id.cur_package)
    TextView curPackage;
    @BindView(R.id.cur_project)
    TextView curProject;

    /**
     * Set from the intent extra or from a project search result; reduce, increase and pay all
     * refuse to act while it is empty.
     */
    private String projectId;
    /**
     * Null until loadPackageInfo succeeds; createOrder reads its package ID, so pay is refused
     * while it is null.
     */
    private ChooseProjectResponse.PackageInfo packageInfo;
    /**
     * Years to renew. It only changes by 0.5 after a bounds check, so it stays a multiple of 0.5
     * between minRenewalPeriod and 99; halves are exact in float, so the comparisons at both
     * limits hit exactly.
     */
    private float renewalPeriod = 1.0F;
    private float minRenewalPeriod = 0.5F;

    /**
     * Launches for a result so the fragment learns, through requestCode, when a renewal was paid;
     * projectId may be null or empty, in which case the user must pick a project on this screen.
     */
    public static void start(Fragment fragment, String projectId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), RechargePackagesActivity.class);
        intent.putExtra("projectId", projectId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // initData reads this field, so it has to be set before initData runs.
        projectId = getIntent().getStringExtra("projectId");
        mTitle.setText("确认续费年限");
        // Shows the default period of 1.0 before any quote has been loaded.
        updateRechargeText();
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(projectId)) {
            // A project handed in by the caller is fixed: disabling the field stops its tap from
            // opening the project search. Without a projectId nothing loads until the user picks a
            // project.
            curProject.setEnabled(false);
            loadPackageInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // returned from the payment screen
                case WXPayEntryActivity.REQUEST_CODE:
                    // createOrder starts WXPayEntryActivity with this code. Success is passed on to
                    // whoever called start.
                    setResult(RESULT_OK);
                    finish();
                    break;

                case REQUEST_CODE_PROJECT:
                    if (data != null) {
                        // The search screen returns the ID under "project_id" and the display name
                        // under "project_name"; the new ID replaces any earlier one and its
                        // package is fetched again.
                        projectId = data.getStringExtra("project_id");
                        curProject.setText(data.getStringExtra("project_name"));
                        loadPackageInfo();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.back, R.id.cur_project, R.id.reduce, R.id.increase, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cur_project:
                // The "from" extra tells the search screen who opened it; its reply arrives in
                // onActivityResult under REQUEST_CODE_PROJECT.
                Intent intent = new Intent(activity, ProjectSearchActivity.class);
                intent.putExtra("from", "RechargePackagesActivity");
                startActivityForResult(intent, REQUEST_CODE_PROJECT);
                break;
            case R.id.reduce:
                if (TextUtils.isEmpty(projectId)) {
                    showToast("请选择项目");
                    return;
                }

                // Lower bound: at 0.5 years a further tap only shows a toast, so the period never
                // drops below half a year.
                if (this.renewalPeriod <= this.minRenewalPeriod) {
                    showToast("最少续费半年");
                    return;
                }

                // Example: from 1.0 this gives 0.5, the label updates, and a new quote is
                // requested for "0.5".
                this.renewalPeriod = this.renewalPeriod - 0.5f;
                updateRechargeText();
                loadFeeReduction();
                break;
            case R.id.increase:
                if (TextUtils.isEmpty(projectId)) {
                    showToast("请选择项目");
                    return;
                }

                // Upper bound: from 98.5 one tap reaches 99.0, and the next tap at 99.0 is
                // refused.
                if (this.renewalPeriod >= 99.0F) {
                    showToast("最多续费99年");
                    return;
                }

                this.renewalPeriod = this.renewalPeriod + 0.5f;
                updateRechargeText();
                loadFeeReduction();
                break;
            case R.id.pay:
                if (TextUtils.isEmpty(projectId)) {
                    showToast("请选择项目");
                    return;
                }

                // projectId alone is not enough to pay, because the order also needs the package
                // ID loaded for that project.
                if (packageInfo == null) {
                    showToast("未查到套餐信息");
                    return;
                }

                createOrder();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_packages;
    }

    private void updateRechargeText() {
        // The period is passed as a float argument to the year_num format string.
        mRechargeText.setText(getString(R.string.year_num, renewalPeriod));
    }

    /**
     * Fetches the package bound to projectId. On success it fills the project and package labels,
     * then requests the quote for the current period.
     */
    private void loadPackageInfo() {
        showLoading();
        ApiRequests.getPackageInfo(projectId).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<ChooseProjectResponse.PackageInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<ChooseProjectResponse.PackageInfo> response) {
                        if (response.isSuccess()) {
                            // A successful reply with no package ends this screen, since there is
                            // nothing to renew.
                            if (response.getData() == null) {
                                showToast("未查到套餐信息");
                                finish();
                                return;
                            }
                            packageInfo = response.getData();
                            curProject.setText(packageInfo.getProjectName());
                            curPackage.setText(packageInfo.getPickerViewText());
                            loadFeeReduction();
                        } else {
                            // On a failed reply packageInfo keeps its old value and the quote is
                            // not refreshed.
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
     * Asks the server what the current period costs and shows three figures: the full package
     * amount, the fee relief and the amount to pay.
     */
    private void loadFeeReduction() {
        showLoading();
        // The period is sent as Float.toString text. For example, 1.5F becomes "1.5" and 2F
        // becomes "2.0".
        ApiRequests.getFeeReduction(projectId, String.valueOf(renewalPeriod)).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<FeeReductionResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<FeeReductionResponse> response) {
                        if (response.isSuccess()) {
                            // A failed reply, or one without data, leaves the previous figures on
                            // screen.
                            if (response.getData() != null) {
                                beforePrice.setText(StringUtils.formatNumber(response.getData().getPackageTotalAmount()));
                                feePrice.setText(StringUtils.formatNumber(response.getData().getRateReliefAmount()));
                                mPayMoney.setText(StringUtils.formatNumber(response.getData().getActualAmount()));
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

    /**
     * Builds the renewal order from packageInfo's package ID, the period and the project, then
     * passes the returned order ID to the payment screen.
     */
    private void createOrder() {
        OrderCreateBean orderCreateBean = new OrderCreateBean();
        orderCreateBean.setApplyType(2);
        orderCreateBean.setServiceId(String.valueOf(ServicePackage.PACKAGE_RENEWAL.getValue()));
        orderCreateBean.setPackageId(packageInfo.getPackageId());
        // Sent in the same Float.toString form as the quote request, so the order and the quote
        // refer to the same period.
        orderCreateBean.setRenewalPeriod(String.valueOf(renewalPeriod));
        orderCreateBean.setProjectJid(projectId);
        showLoading();
        ApiRequests.createOrder(orderCreateBean).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            showToast("提交成功");
                            GoodsBean bean = new GoodsBean();
                            bean.busynessType = 2;
                            // The reply's data is taken as the order ID and packed with order type
                            // 3 into the JSON carried by GoodsBean. putOpt skips a null value, so
                            // a reply without data yields JSON that lacks orderId.
                            JSONObject object = new JSONObject();
                            try {
                                object.putOpt("orderId", response.getData());
                                object.putOpt("orderType", 3);
                            } catch (JSONException ignored) {

                            }
                            bean.jsonData = object.toString();
                            // Started for a result; a RESULT_OK reply under
                            // WXPayEntryActivity.REQUEST_CODE closes this screen in
                            // onActivityResult.
                            WXPayEntryActivity.start(RechargePackagesActivity.this, bean, WXPayEntryActivity.REQUEST_CODE);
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
}
