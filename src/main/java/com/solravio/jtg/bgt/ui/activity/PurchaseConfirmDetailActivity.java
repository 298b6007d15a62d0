/*
 * Shows one purchase record and lets the user confirm that a single device has arrived. start puts
 * dataId, status and a device bean into the intent and launches the screen for a result. initViews
 * uses status to choose between the action bar and the arrival time, and initData fetches the
 * detail by dataId. The detail response fills the text views, stores the salesman name and phone,
 * and takes deviceId from the bean. The cancel button opens a dialog whose salesman text dials a
 * number, and the confirm button sends deviceId; a code of 0 returns RESULT_OK and closes the
 * screen.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.PurchaseDetailResponse;
import com.solravio.jtg.bgt.entity.PurchaseDeviceAffirmResponse;
import com.solravio.jtg.bgt.helper.TextSpanHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The salesman fields and deviceId are filled only by loadDetail, so both button handlers depend
 * on a detail response having arrived first.
 */
public class PurchaseConfirmDetailActivity extends BaseActivity {

    /**
     * When this is null or empty, initData sends no request and the views stay unfilled.
     */
    String dataId;

    private TextView projectView;
    private TextView goodsListView;
    private TextView contactorView;
    private TextView contactorPhoneView;
    private TextView districtView;
    private TextView addressView;
    private TextView remarkView;

    /**
     * Both values are set together from the detail response; the cancel button is shown only when
     * neither is empty.
     */
    private String salesmanName;
    private String salesmanPhone;

    // 底部
    private LinearLayout bottomContainer;
    private ShapeTextView cancelAction;
    private ShapeTextView confirmAction;

    private TextView goodsView;
    private TextView arrivalTimeView;

    /**
     * This is the only id that the confirm action sends; it stays null when the intent carries no
     * device bean.
     */
    String deviceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_confirm_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing extra falls back to 2, and any value other than 1 gets the read-only layout at
        // the end of initViews.
        int status = getIntent().getIntExtra("status", 2);
        dataId = getIntent().getStringExtra("dataId");

        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView titleView = findViewById(R.id.title);
        titleView.setText(String.format("%s", "确认到货"));

        projectView = findViewById(R.id.project);
        goodsListView = findViewById(R.id.goods_list);
        contactorView = findViewById(R.id.contactor);
        contactorPhoneView = findViewById(R.id.contactor_phone);
        districtView = findViewById(R.id.district);
        addressView = findViewById(R.id.address);
        remarkView = findViewById(R.id.remark);

        goodsView = findViewById(R.id.goods);
        arrivalTimeView = findViewById(R.id.arrival_time);

        bottomContainer = findViewById(R.id.bottom_container);
        cancelAction = findViewById(R.id.cancel_action);
        cancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is the label in the first colour resource followed by name and phone
                // run together in the second, for example the label then "Li13800000000".
                SpannableStringBuilder content = TextSpanHelper.buildColoredText(
                        PurchaseConfirmDetailActivity.this,
                        new String[]{"业务员：", salesmanName + salesmanPhone},
                        new int[]{R.color.FF3333, R.color.theme_color});

                // The span starts where the name first appears and runs to the end, so name and
                // phone are both tappable; with the label "业务员：" that start is 4.
                content.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // This dials the stored salesmanPhone field, not the characters the user
                        // tapped.
                        PhoneUtils.callPhone(widget.getContext(), salesmanPhone);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the link colour from the default draw state but turns off
                        // underline and fake bold.
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setFakeBoldText(false);
                    }
                }, content.toString().indexOf(salesmanName), content.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                new SingleButtonDialogs.SingleButtonBuilder(PurchaseConfirmDetailActivity.this)
                        .setTitleLegacy("未收到货")
                        .setContentLegacy(content)
                        .setEnsureTextLegacy("我知道了")
                        .setOnClickListener(R.id.tv_ensure, ((dialog, view) -> dialog.dismiss()))
                        .show();
            }
        });

        confirmAction = findViewById(R.id.confirm_action);
        confirmAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DoubleButtonDialogs.DoubleButtonBuilder(PurchaseConfirmDetailActivity.this)
                        .setTitle("提示")
                        .setContentText("请核对当前设备是否到货，确认后不可以更改。")
                        .setCancelText("取消")
                        .setOnClickListener(R.id.tv_cancel, (dialog, view) -> dialog.dismiss())
                        .setEnsureText("确定")
                        .setOnClickListener(R.id.tv_ensure, (dialog, view) -> {
                            // The dialog closes before the request starts, so the loading
                            // indicator shows over the plain screen.
                            dialog.dismiss();

                            // The arrival API takes a list, so the single device is wrapped in a
                            // one-element list.
                            List<String> ids = new ArrayList<>();
                            ids.add(deviceId);
                            confirmArrival(ids);
                        })
                        .show();
            }
        });

        // Status 1 hides the arrival time and shows the cancel/confirm bar; every other status
        // does the reverse.
        arrivalTimeView.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        bottomContainer.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(dataId)) {
            loadDetail(dataId);
        }
    }

    /**
     * Shows the loading indicator, sends the ids and routes the response back on the schedulers
     * from RxSchedulers.applySchedulers.
     */
    private void confirmArrival(List<String> ids) {
        showLoading();
        ApiRequests.confirmPurchaseArrivals(ids)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class through addDisposable2.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Both branches show the server message, but only code 0 sets RESULT_OK
                        // and finishes; the caller receives it under request code 1.
                        if (response.getCode() == 0) {
                            showToast(response.getMsg());

                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to showError; this observer does not call dismissLoading here.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Fetches the purchase detail for id and fills the screen, using the same loading and disposal
     * pattern as confirmArrival.
     */
    private void loadDetail(String id) {
        showLoading();
        ApiRequests.getPurchaseDetail(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<PurchaseDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<PurchaseDetailResponse> response) {
                        PurchaseDetailResponse data = response.getData();
                        // A nonzero code or missing data returns without a message and leaves
                        // every view as the layout set it.
                        if (response.getCode() != 0 || data == null) {
                            return;
                        }
                        projectView.setText(data.getProjectName());
                        goodsListView.setText(data.getPurchaseDevice());
                        contactorView.setText(data.getLinkManName());
                        contactorPhoneView.setText(data.getLinkManPhone());

                        salesmanName = data.getSalesmanName();
                        salesmanPhone = data.getSalesmanPhone();

                        // Hidden when either salesman field is empty, so the dialog text always
                        // has a name to find when it builds its span.
                        cancelAction.setVisibility(
                                TextUtils.isEmpty(salesmanName) || TextUtils.isEmpty(salesmanPhone) ?
                                        View.GONE : View.VISIBLE);

                        districtView.setText(data.getAreaCodeStr());
                        addressView.setText(data.getAddressDetail());
                        remarkView.setText(data.getRemark());

                        // The bean is read from the intent on each response; without it, the goods
                        // text, arrival time and confirm visibility are left as they are.
                        PurchaseDeviceAffirmResponse.DeviceVosBean deviceBean =
                                getIntent().getParcelableExtra("device_Bean");

                        if (deviceBean != null) {
                            deviceId = deviceBean.getId();
                            // Confirm stays hidden for a device without an id, since
                            // confirmPurchaseArrivals would get a list holding an empty or null id.
                            confirmAction.setVisibility(
                                    TextUtils.isEmpty(deviceId) ? View.GONE : View.VISIBLE);

                            // A device named "Pump" with quantity 3 shows as "PumpX3".
                            goodsView.setText(String.format("%sX%s", deviceBean.getDeviceName(),
                                    deviceBean.getPurchaseQuantity()));
                            // A tab separates the confirm time from the label that follows it.
                            arrivalTimeView.setText(String.format("%s\t确认收货", deviceBean.getAffirmTime()));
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
     * Launches the screen for a result; status picks the layout, and deviceBean supplies the id
     * that is confirmed.
     */
    public static void start(
            Activity activity, String dataId, int status, PurchaseDeviceAffirmResponse.DeviceVosBean deviceBean) {
        Intent intent = new Intent(activity, PurchaseConfirmDetailActivity.class);
        intent.putExtra("dataId", dataId);
        intent.putExtra("status", status);
        intent.putExtra("device_Bean", deviceBean);
        // Request code 1 is the code the caller gets back when a confirmation succeeds.
        activity.startActivityForResult(intent, 1);
    }
}
