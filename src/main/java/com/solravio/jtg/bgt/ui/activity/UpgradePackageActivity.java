/*
 * Drives a package-upgrade screen for one project. It reads the project id from the launching
 * intent and fetches the project's current package. It then fetches the packages that package can
 * move to and feeds them to a picker. Picking a package requests the amount to pay, and the pay
 * button creates an upgrade order, hands the order id to the payment screen and closes. The fields
 * projectId, packageInfo, packageList and selectedPackage carry state between these network
 * callbacks, and choosing another project through the search screen clears them and restarts the
 * chain. initViews must run before initData, since it sets projectId and builds the picker that
 * later callbacks fill.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.calendar.constant.ServicePackage;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ChooseProjectResponse;
import com.solravio.jtg.bgt.entity.GoodsBean;
import com.solravio.jtg.bgt.entity.OrderCreateBean;
import com.solravio.jtg.bgt.entity.PackageListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.StringUtils;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.wxapi.WXPayEntryActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradePackageActivity extends BaseActivity {
    /**
     * Request code for the project search screen; onActivityResult reacts only to results carrying
     * this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_PROJECT = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.cur_package)
    TextView mCurPackage;
    @BindView(R.id.upgrade_tip)
    TextView mUpgradeTip;
    @BindView(R.id.cur_project)
    TextView curProject;
    @BindView(R.id.old_package)
    TextView oldPackage;
    @BindView(R.id.new_package)
    TextView newPackage;
    @BindView(R.id.pay_money)
    TextView payMoney;

    /**
     * Null or empty means no project is chosen yet, which blocks both loading the package list and
     * the pay button.
     */
    private String projectId;
    /**
     * Current package of the project, set by loadProjectInfo; its package id is what listPackages
     * is asked about.
     */
    private ChooseProjectResponse.PackageInfo packageInfo;

    /**
     * Package the user picked in the picker; it must be non-null before createOrder runs.
     */
    private PackageListResponse.DataBean selectedPackage;
    /**
     * Null means the list was never loaded or was reset, while an empty list means none were
     * returned; onViewClicked requests the list when null but only shows a toast when empty.
     */
    private List<PackageListResponse.DataBean> packageList;

    /**
     * Built once in initViews; loadPackageList sets its items before it is shown.
     */
    OptionsPickerView<PackageListResponse.DataBean> packagePicker;

    /**
     * The selection handler indexes packageList by the first column, writes the chosen package
     * into textView and asks for its price.
     */
    private OptionsPickerView<PackageListResponse.DataBean> createPackagePicker(TextView textView) {
        return DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(
                this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is a position in the list last passed to setPicker, which is
                        // always packageList, so the indexes line up.
                        selectedPackage = packageList.get(options1);
                        textView.setText(selectedPackage.getPickerViewText());
                        loadPayMoney(selectedPackage.getPackageId());
                    }
                })).setTitleText("选择产品套餐").build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade_package;
    }

    /**
     * Both launchers put the project id under the "projectId" key that initViews reads and start
     * this screen for a result with the caller's request code.
     */
    public static void startFromActivity(Activity activity, String projectId, int requestCode) {
        Intent intent = new Intent(activity, UpgradePackageActivity.class);
        intent.putExtra("projectId", projectId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFromFragment(Fragment fragment, String projectId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), UpgradePackageActivity.class);
        intent.putExtra("projectId", projectId);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Asks the server what moving projectId to packageId costs and writes the formatted amount
     * into payMoney; a response that is not a success leaves the previous text shown.
     */
    private void loadPayMoney(String packageId) {
        showLoading();
        ApiRequests.getCheckedPackageAmount(projectId,
                packageId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Double>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to addDisposable2 so it is tracked with this
                        // activity's other requests.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Double> response) {
                        if (response.isSuccess()) {
                            // The Double is turned into text first, so 99.5 becomes "99.5", before
                            // StringUtils.formatNumber formats it.
                            payMoney.setText(StringUtils.formatNumber(String.valueOf(response.getData())));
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
     * Callers must ensure selectedPackage is non-null; onViewClicked checks this before calling.
     */
    private void createOrder() {
        OrderCreateBean bean = new OrderCreateBean();
        bean.setApplyType(2);
        bean.setServiceId(String.valueOf(ServicePackage.PACKAGE_UPGRADE.getValue()));
        bean.setPackageId(selectedPackage.getPackageId());
        bean.setProjectJid(projectId);

        showLoading();
        ApiRequests.createOrder(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            showToast("提交成功");
                            // Hand the created order over to the payment screen
                            GoodsBean bean = new GoodsBean();
                            bean.busynessType = 2;
                            // The payment screen receives the order as JSON text holding the order
                            // id returned by createOrder and orderType 3.
                            JSONObject jsonObject = new JSONObject();
                            // The catch only satisfies the declared JSONException; a String id and
                            // the int 3 are both valid JSON values.
                            try {
                                jsonObject.putOpt("orderId", response.getData());
                                jsonObject.putOpt("orderType", 3);
                            } catch (JSONException ignored) {
                            }
                            bean.jsonData = jsonObject.toString();
                            WXPayEntryActivity.start(UpgradePackageActivity.this, bean, WXPayEntryActivity.REQUEST_CODE);
                            // Closing right after starting the payment screen means its result is
                            // not delivered back to this activity.
                            finish();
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
     * With showPicker false it runs quietly after loadProjectInfo and only fills the picker; with
     * true it shows loading, opens the picker on success and reports errors.
     */
    private void loadPackageList(boolean showPicker) {
        if (showPicker) {
            showLoading();
        }
        // packageInfo must already be set: loadProjectInfo calls this only after storing it, and
        // onViewClicked checks it before calling.
        ApiRequests.listPackages(projectId, this.packageInfo.getPackageId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<PackageListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(PackageListResponse response) {
                        // Only code 0 counts as success for this response.
                        if (response.getCode() == 0) {
                            packageList = response.getData();
                            // An empty result is still stored, so a later tap shows the no-data
                            // toast instead of requesting again.
                            if (ListUtil.isNotEmpty(packageList)) {
                                packagePicker.setPicker(packageList);
                                if (showPicker) {
                                    packagePicker.show();
                                }
                            }
                        } else {
                            if (showPicker) {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showPicker) {
                            showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * A successful response with no data closes the screen, because no base package is known to
     * upgrade from.
     */
    private void loadProjectInfo() {
        showLoading();
        ApiRequests.getPackageInfo(projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<ChooseProjectResponse.PackageInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<ChooseProjectResponse.PackageInfo> response) {
                        if (response.isSuccess()) {
                            if (response.getData() == null) {
                                showToast("未查到套餐信息");
                                finish();
                                return;
                            }
                            packageInfo = response.getData();

                            curProject.setText(packageInfo.getProjectName());
                            oldPackage.setText(packageInfo.getPickerViewText());

                            // Preloads without opening the picker, so a later tap on the
                            // new-package row can show it at once.
                            loadPackageList(false);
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

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(projectId)) {
            curProject.setEnabled(false);
            loadProjectInfo();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // projectId is set here, so this must run before initData.
        projectId = getIntent().getStringExtra("projectId");

        mTitle.setText("升级套餐");
        packagePicker = createPackagePicker(newPackage);
    }

    /**
     * Everything tied to the previous project is cleared before loadProjectInfo runs, so a stale
     * list or selection cannot be ordered against the new project.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PROJECT) {
            if (data != null) {
                // The search screen returns the id under "project_id", not the "projectId" key
                // used to start this activity.
                projectId = data.getStringExtra("project_id");
                curProject.setText(data.getStringExtra("project_name"));
                packageInfo = null;
                packageList = null;
                selectedPackage = null;
                newPackage.setText("");
                payMoney.setText("");
                loadProjectInfo();
            }
        }
    }

    /**
     * One handler for all four clickable views, chosen by view id.
     */
    @OnClick({R.id.back, R.id.cur_project, R.id.pay, R.id.new_package_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cur_project:
                Intent intent = new Intent(activity, ProjectSearchActivity.class);
                // The "from" extra names this screen to ProjectSearchActivity.
                intent.putExtra("from", "UpgradePackageActivity");
                startActivityForResult(intent, REQUEST_CODE_PROJECT);
                break;
            case R.id.new_package_container:
                // If the list is null it is loaded only once a project and its current package are
                // known; a tap before loadProjectInfo finishes, for example, shows the old-package
                // toast.
                if (packageList == null) {
                    if (TextUtils.isEmpty(projectId)) {
                        showToast("请选择项目");
                        return;
                    }
                    if (packageInfo == null) {
                        showToast("未查到旧套餐信息");
                        return;
                    }
                    loadPackageList(true);
                } else if (packageList.isEmpty()) {
                    showToast("无更新的套餐数据");
                } else {
                    packagePicker.show();
                }
                break;
            case R.id.pay:
                // Both a project and a picked package are required before an order is created.
                if (TextUtils.isEmpty(projectId)) {
                    showToast("请选择项目");
                    return;
                }
                if (selectedPackage == null) {
                    showToast("请选择扩容套餐");
                    return;
                }
                createOrder();
                break;
        }
    }
}
