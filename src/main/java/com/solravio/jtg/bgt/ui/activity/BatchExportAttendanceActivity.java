/*
 * Screen for ordering the batch attendance-export service: the user picks a project, says whether
 * manual service is wanted and, if so, picks a salesman, then submits an order. initData starts
 * two independent requests: one fills the salesman picker and the other fetches the package price
 * and id. initViews wires the pickers and buttons. Every choice gathers in the shared orderBean:
 * the project id comes back from ProjectSearchActivity, the salesman uid from the picker, and the
 * package id from the package request. Confirm runs validateForm, shows a confirmation dialog,
 * then submitOrder posts orderBean and opens WXPayEntryActivity with the returned order id.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.calririo.BaseDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BizResponse;
import com.solravio.jtg.bgt.entity.GoodsBean;
import com.solravio.jtg.bgt.entity.OrderCreateBean;
import com.solravio.jtg.bgt.entity.ValuedPackageResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;
import com.solravio.jtg.bgt.wxapi.WXPayEntryActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BatchExportAttendanceActivity extends BaseActivity {

    private TextView applicantView;
    private TextView applicantPhoneView;
    private TextView projectNameView;
    private TextView amountPayableView;
    private TextView manualServiceView;
    private TextView salesmanNameView;
    private TextView subtitleView;
    private ViewGroup salesmanContainer;

    /**
     * Receives its options only after loadSalesmen gets a non-empty list, so picker positions line
     * up with the salesmen list.
     */
    OptionsPickerView<BizResponse> salesmanPicker;
    OptionsPickerView<String> manualServicePicker;

    /**
     * Filled step by step by the picker callbacks, the result handler and the package request,
     * then sent as-is by submitOrder.
     */
    private OrderCreateBean orderBean = new OrderCreateBean();
    /**
     * Null until the first salesman response arrives; the salesman picker's options1 index reads
     * straight into this list.
     */
    List<BizResponse> salesmen;

    /**
     * 启动当前Activity
     *
     * @param ctx 上下文
     */
    public static void start(Context ctx, String serviceId, String serviceType) {
        Intent intent = new Intent(ctx, BatchExportAttendanceActivity.class);
        // The valued service's id travels under "dataId" and its type under "type".
        // loadValuedPackage reads "dataId" and submitOrder sends "type" as the service id, so
        // these keys must stay paired.
        intent.putExtra("dataId", serviceId);
        intent.putExtra("type", serviceType);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_export_attendance;
    }

    @Override
    protected void initData() {
        // Silent preload: no spinner, no error display and no picker popup; onSalesmanClicked
        // retries with the spinner on if the list is still empty.
        loadSalesmen(false);
        // Supplies both the amount shown and the packageId the order later needs.
        loadValuedPackage();
    }

    @Override
    protected void initViews() {
        super.initViews();

        findViewById(R.id.back).setOnClickListener(this::onBackClicked);

        TextView title = findViewById(R.id.title);
        title.setText("批量导出考勤");

        this.subtitleView = findViewById(R.id.subtitle);
        subtitleView.setText("帮助");
        subtitleView.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        subtitleView.setVisibility(View.VISIBLE);
        // Informational only: both dialog buttons just dismiss it.
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DoubleButtonDialogs.DoubleButtonBuilder(BatchExportAttendanceActivity.this)
                        .setTitle("温馨提示")
                        .setContentText("开通成功后，请您登录网址：portal.example 完成考勤导出操作。请注意，该操作有效期为付款后的24小时内，请尽快办理。")
                        .setCancelText("取消")
                        .addOnClickListener(R.id.tv_cancel, new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog baseDialog, View view) {
                                baseDialog.dismiss();
                            }
                        })
                        .setEnsureText("我知道了")
                        .addOnClickListener(R.id.tv_ensure, new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog baseDialog, View view) {
                                baseDialog.dismiss();
                            }
                        })
                        .show();


            }
        });


        applicantView = this.findViewById(R.id.applicant);
        applicantPhoneView = this.findViewById(R.id.applicant_phone);
        // Name and phone are read through getValue with empty-string defaults and are only
        // displayed, never copied into orderBean.
        this.applicantView.setText((String) getValue("name", ""));
        this.applicantPhoneView.setText((String) getValue("phone", ""));

        this.projectNameView = this.findViewById(R.id.project_name);
        // The project is chosen on another screen with request code 1, and the choice is applied
        // in onActivityResult.
        this.findViewById(R.id.project_container).setOnClickListener(this::openProjectSearch);


        this.amountPayableView = this.findViewById(R.id.amount_payable);

        this.manualServiceView = this.findViewById(R.id.manual_service);
        this.salesmanContainer = this.findViewById(R.id.ll_salesman_name);
        this.findViewById(R.id.ll_manual_service).setOnClickListener(this::onManualServiceClicked);

        this.salesmanNameView = this.findViewById(R.id.tv_salesman_name);
        this.salesmanPicker = createSalesmanPicker(this.salesmanNameView);
        this.manualServicePicker = createManualServicePicker(this.manualServiceView);
        // Preselects index 1 and calls returnData, which pushes the current selection to the
        // listener. onManualServiceSelected then runs with options1 = 1, shows "不需要", hides the
        // salesman row and clears bizUserUid before the user touches anything.
        this.manualServicePicker.setSelectOptions(1);
        this.manualServicePicker.returnData();
        this.salesmanContainer.setOnClickListener(this::onSalesmanClicked);

        this.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Invalid input only toasts; the order is sent only from the dialog's ensure
                // button, after the dialog is dismissed.
                if (validateForm()) {
                    new DoubleButtonDialogs.DoubleButtonBuilder(BatchExportAttendanceActivity.this)
                            .setTitle("温馨提示")
                            .setContentText("开通成功后，请您登录网址：portal.example 完成考勤导出操作。请注意，该操作有效期为付款后的24小时内，请尽快办理。")
                            .setCancelText("取消")
                            .addOnClickListener(R.id.tv_cancel, new BaseDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(BaseDialog baseDialog, View view) {
                                    baseDialog.dismiss();
                                }
                            })
                            .setEnsureText("确定")
                            .addOnClickListener(R.id.tv_ensure, new BaseDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(BaseDialog baseDialog, View view) {
                                    baseDialog.dismiss();
                                    submitOrder();
                                }
                            })
                            .show();


                }

            }
        });
    }

    private OptionsPickerView<BizResponse> createSalesmanPicker(TextView view) {
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is a position in the list passed to setPicker, which is this same
                // salesmen list, so the index selects the matching BizResponse.
                BizResponse bizResponse = salesmen.get(options1);
                view.setText(bizResponse.getPickerViewText());
                orderBean.setBizUserUid(bizResponse.getUserUid());
            }
        };

        OptionsPickerBuilder builder = new OptionsPickerBuilder(BatchExportAttendanceActivity.this, listener);

        // No options are set here; loadSalesmen supplies them when its response arrives.
        return DialogStyles.applyDialogButtons(BatchExportAttendanceActivity.this, builder).setTitleText("选择业务员").build();
    }

    private OptionsPickerView<String> createManualServicePicker(TextView view) {
        // Position matters: index 0 ("需要") shows the salesman row and index 1 ("不需要") clears the
        // salesman. validateForm compares the displayed text against "需要".
        final List<String> services = new ArrayList<>();
        services.add("需要");
        services.add("不需要");

        OnOptionsSelectListener listener = (options1, options2, options3, v) -> onManualServiceSelected(services, view, options1, options2, options3, v);

        OptionsPickerBuilder builder = new OptionsPickerBuilder(BatchExportAttendanceActivity.this, listener);
        OptionsPickerView<String> pickerView = DialogStyles.applyDialogButtons(BatchExportAttendanceActivity.this, builder).setTitleText("是否需要人工服务").build();
        pickerView.setPicker(services);

        return pickerView;
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void openProjectSearch(View view) {
        // The "from" extra tells ProjectSearchActivity who called; request code 1 must match the
        // check in onActivityResult.
        Intent intent = new Intent(this.activity, ProjectSearchActivity.class);
        intent.putExtra("from", "BatchExportAttendanceActivity");
        startActivityForResult(intent, 1);
    }

    private void onManualServiceSelected(List<String> services, TextView view, int options1, int options2, int options3, View v) {
        // Out-of-range positions such as -1 are ignored and leave the form unchanged.
        if (options1 < 0 || options1 >= services.size()) {
            return;
        }

        view.setText(services.get(options1));
        // Only index 0 shows the salesman row; any other index hides it.
        salesmanContainer.setVisibility(options1 == 0 ? View.VISIBLE : View.GONE);

        // Choosing "not needed" removes any salesman uid already chosen, so the order carries
        // none. Switching back to "needed" leaves the uid null until a salesman is picked again,
        // which validateForm enforces.
        if (options1 == 1) {
            orderBean.setBizUserUid(null);
        }
    }

    private void onManualServiceClicked(View view) {
        manualServicePicker.show();
    }

    private void onSalesmanClicked(View view) {
        // With no list loaded yet, a loud reload runs instead; it shows the spinner and opens the
        // picker if the list comes back non-empty.
        if (ListUtil.isNotEmpty(this.salesmen)) {
            this.salesmanPicker.show();
        } else {
            loadSalesmen(true);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled search leaves the previous project in place.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        // Shows the name and stores the id. validateForm later checks only the displayed name.
        if (requestCode == 1 && data != null) {
            String projectId = data.getStringExtra("project_id");
            String projectName = data.getStringExtra("project_name");
            this.projectNameView.setText(projectName);
            orderBean.setProjectJid(projectId);
        }
    }

    /**
     * 加载业务员列表
     */
    private void loadSalesmen(final boolean showDialog) {
        // showDialog switches on the spinner, the error display and the automatic opening of the
        // picker together.
        if (showDialog) {
            showLoading();
        }

        ApiRequests.getBizList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<BizResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<BizResponse>> response) {
                        // Every response replaces salesmen, even with null or empty data, but the
                        // picker is refilled only for a non-empty list.
                        salesmen = response.getData();
                        if (ListUtil.isNotEmpty(salesmen)) {
                            salesmanPicker.setPicker(salesmen);
                        }

                        // The picker opens automatically only on a load the user triggered.
                        if (showDialog && ListUtil.isNotEmpty(salesmen)) {
                            salesmanPicker.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the silent preload are swallowed; the user sees them only on
                        // a retry.
                        if (showDialog) {
                            showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (showDialog) {
                            dismissLoading();
                        }
                    }
                });
    }


    /**
     * 加载价值包
     */
    private void loadValuedPackage() {
        // The id placed under "dataId" by start selects which packages to list.
        String serviceId = getIntent().getStringExtra("dataId");
        ApiRequests.listValuedPackages(serviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<ValuedPackageResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<ValuedPackageResponse>> response) {
                        // Only code 0 is used, and only the first package. For example, for [A, B]
                        // the screen shows A's price through StringUtils.formatNumber and stores
                        // A's id. An empty list leaves both the amount and packageId unset.
                        if (response.getCode() == 0) {
                            List<ValuedPackageResponse> list = response.getData();
                            if (ListUtil.isNotEmpty(list)) {
                                amountPayableView.setText(StringUtils.formatNumber(list.get(0).getPrice()));
                                orderBean.setPackageId(list.get(0).getId());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private boolean validateForm() {
        // The project is checked through its displayed name, which only onActivityResult sets.
        if (TextUtils.isEmpty(StringUtils.getText(this.projectNameView))) {
            showToast("请选择项目");
            return false;
        }

        // A salesman is required only when the manual-service text reads "需要". With "需要" and a
        // null uid the method toasts and returns false; with "不需要" this check always passes.
        if (TextUtils.equals("需要", StringUtils.getText(this.manualServiceView))
                && TextUtils.isEmpty(orderBean.getBizUserUid())) {
            showToast("请选择业务员");
            return false;
        }

        return true;
    }

    private void submitOrder() {
        // applyType and serviceId are set just before sending. packageId, projectJid and
        // bizUserUid come from the earlier steps.
        orderBean.setApplyType(2);
        orderBean.setServiceId(getIntent().getStringExtra("type"));
        showLoading();
        ApiRequests.createOrder(orderBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // On success the response data is the order id. It is wrapped with
                        // orderType 3 into the GoodsBean's jsonData, with busynessType 2, for the
                        // payment screen.
                        if (response.isSuccess()) {
                            GoodsBean goodsBean = new GoodsBean();
                            goodsBean.busynessType = 2;
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.putOpt("orderId", response.getData());
                                jsonObject.putOpt("orderType", 3);
                            } catch (JSONException e) {
                            }
                            goodsBean.jsonData = jsonObject.toString();

                            WXPayEntryActivity.start(BatchExportAttendanceActivity.this, goodsBean, WXPayEntryActivity.REQUEST_CODE);
                            // Finishing here keeps Back on the payment screen from returning to
                            // this form.
                            finish();

                        } else {
                            // On failure the server message is shown and the form stays filled, so
                            // the user can try again.
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The spinner opened in submitOrder is closed here, on normal completion.
                        dismissLoading();

                    }
                });
    }
}
