/*
 * Lets the user pick a payment method for the GoodsBean in the launch intent, asks the backend to
 * create an order, and hands the returned payload to WeChat Pay, Alipay or another screen. The
 * goods' busynessType decides both which pay-way list is shown and which backend call pay makes.
 * createPayObserver then routes the response by the selected platform. Alipay results come back
 * through an Rx chain on the main thread, while WeChat results arrive as intents that
 * wxApi.handleIntent turns into onResp calls. A successful payment finishes the activity with
 * RESULT_OK.
 */
package com.solravio.jtg.bgt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.GoodsBean;
import com.solravio.jtg.bgt.entity.PayBean;
import com.solravio.jtg.bgt.entity.PayResult;
import com.solravio.jtg.bgt.entity.PayWayBean;
import com.solravio.jtg.bgt.entity.TransferBean;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.OthersPayActivity;
import com.solravio.jtg.bgt.ui.activity.TransferAccountsActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    public static final int REQUEST_CODE = 136;

    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tip)
    TextView mTip;
    /**
     * Read from the intent in initViews. Its busynessType drives the pay-way list and the order
     * call, and its jsonData may be rewritten for the other-payer flow.
     */
    private GoodsBean goodsBean;
    private PayWayAdapter payWayAdapter;
    private IWXAPI wxApi;
    /**
     * Set from goodsBean in initViews only for busynessType 0, with packageId also set for 1.
     * Otherwise these fields keep their defaults of null or 0.
     */
    private String projectJid;
    private String packageId;
    private int orderType;
    private int renewalPeriod;

    private void initPayWayList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this));
        payWayAdapter = new PayWayAdapter();
        // busynessType 0 and 2 share one list. Any value other than 0 to 3 leaves the adapter
        // empty, so tapping pay only shows the selection prompt.
        switch (goodsBean.busynessType) {
            case 0:
            case 2:
                payWayAdapter.setNewData(PayWayBean.getPayWayList3());
                break;
            case 1:
                payWayAdapter.setNewData(PayWayBean.getPayWayList4());
                break;
            case 3:
                payWayAdapter.setNewData(PayWayBean.getPayWayList5());
                break;
        }
        payWayAdapter.bindToRecyclerView(mRecyclerView);
        payWayAdapter.setOnItemClickListener(this::onPayWayClicked);
    }

    private void onPayWayClicked(BaseQuickAdapter adapter, View view, int position) {
        PayWayBean payWay = payWayAdapter.getData().get(position);
        // Keeps a single selection: tapping the selected row does nothing. Otherwise every row is
        // unchecked, this one is checked, and the whole list is redrawn.
        if (payWay.checked) {
            return;
        }
        clearChecked();
        payWay.checked = true;
        payWayAdapter.notifyDataSetChanged();
    }

    private static PayResult payOrder(String orderInfo, PayTask alipay) throws Exception {
        return new PayResult(alipay.payV2(orderInfo, true));
    }

    private void payWithAlipay(String orderInfo) {

        // The PayTask is built on the calling thread, and the blocking payV2 call runs on a new
        // thread. The result is delivered back on the main thread, so toasts and finish run on the
        // UI thread.
        Observable.just(new PayTask(this))
                .subscribeOn(Schedulers.newThread())
                .map(task -> payOrder(orderInfo, task))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(PayResult payResult) {
                        Log.d(TAG, "onNext() called with: payResult = [" + new Gson().toJson(payResult) + "]");
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();

                        // Status "9000" is handled as success. "6001" is treated as a user cancel
                        // and mapped onto WeChat's ERR_USER_CANCEL, so both platforms share
                        // handlePayError. Any other status shows the memo from the result.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            onPaySuccess();
                        } else {
                            if (TextUtils.equals(resultStatus, "6001")) {
                                handlePayError(BaseResp.ErrCode.ERR_USER_CANCEL);
                            } else {
                                showToast(payResult.getMemo());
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

    private void payWithWeChat(String payInfo) {

        if (!TextUtils.isEmpty(payInfo)) {
            // payInfo is the order payload from the backend, parsed straight into the SDK's
            // PayReq. A false return from sendReq shows the install-WeChat prompt; the actual
            // payment result reaches onResp later.
            PayReq req = new Gson().fromJson(payInfo, PayReq.class);
            if (!wxApi.sendReq(req)) {
                showToast("支付异常，请安装微信客户端重试");
            }
        } else {
            showToast("订单信息为空");
        }
    }

    // Repeated clicks within a short interval are ignored by the SingleClick aspect.
    @SingleClick
    private void pay(PayWayBean payWayBean) {
        // Chooses the backend call by busynessType: 0 registers a transfer package, 1 creates a
        // package order, and 2 and 3 create an order from the ids in jsonData. Other values make
        // no call.
        switch (goodsBean.busynessType) {
            case 0:
                payWithTransfer(payWayBean);
                break;
            case 1:
                payWithGoodsPackage(payWayBean);
                break;
            case 2:
            case 3:
                payWithOrderJson(payWayBean);
                break;
        }
    }


    private void finishWithMessage(String msg) {
        showToast(msg);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only ERR_USER_CANCEL gets the cancel message. Every other code shows the generic error
     * toast, and the screen stays open.
     */
    private void handlePayError(int error) {
        if (error == BaseResp.ErrCode.ERR_USER_CANCEL) {
            showToast("取消支付");
        } else {
            showToast("支付异常");
        }
    }

    private void payWithGoodsPackage(PayWayBean bean) {
        ApiRequests.createPackageOrder(packageId, bean.wayType).compose(RxSchedulers.applySchedulers()).subscribe(createPayObserver(bean));
    }

    private void payWithOrderJson(PayWayBean bean) {
        PayBean payBean = new PayBean();
        payBean.setPayType(bean.wayType);
        try {
            // If jsonData does not parse, the exception is dropped and the order is still
            // requested without an order type or id set.
            JSONObject json = new JSONObject(goodsBean.jsonData);
            payBean.setOrderType(json.optInt("orderType"));
            payBean.setJid(json.optString("orderId"));
        } catch (JSONException e) {
        }
        ApiRequests.createPayOrder(payBean).compose(RxSchedulers.applySchedulers()).subscribe(createPayObserver(bean));
    }

    private void payWithTransfer(PayWayBean bean) {
        TransferBean transferBean = new TransferBean();
        transferBean.setProjectJid(projectJid);
        transferBean.setPackageId(packageId);
        transferBean.setOrderType(orderType);
        transferBean.setRenewalPeriod(renewalPeriod);
        // Pay type 2 is sent for WeChat Pay and 1 for Alipay; any other platform leaves the pay
        // type unset.
        if (bean.platform == PayWayBean.Platform.WeChatPay) {
            transferBean.setPayType(2);
        } else if (bean.platform == PayWayBean.Platform.ALiPay) {
            transferBean.setPayType(1);
        }

        ApiRequests.addPayPackage(transferBean).compose(RxSchedulers.applySchedulers()).subscribe(createPayObserver(bean));
    }

    private Observer<BaseResponse<String>> createPayObserver(PayWayBean payWay) {
        return new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<String> payBeanBaseResponse) {
                // Code 0 carries the payment payload in data. Code 1 finishes the screen with
                // RESULT_OK and the server message. Any other code only shows the message.
                if (payBeanBaseResponse.getCode() == 0) {
                    if (payWay.platform == PayWayBean.Platform.WeChatPay) {

                        payWithWeChat(payBeanBaseResponse.getData());
                    } else if (payWay.platform == PayWayBean.Platform.ALiPay) {
                        payWithAlipay(payBeanBaseResponse.getData());
                    } else if (payWay.platform == PayWayBean.Platform.OthersPay) {
                        // For another payer, the qrCodeUrl from the response is copied into
                        // goodsBean.jsonData under pay_url, and then OthersPayActivity starts with
                        // request code 153. An empty URL stops here with a toast. A JSON error is
                        // dropped and the screen still opens.
                        try {
                            JSONObject json = new JSONObject(goodsBean.jsonData);
                            JSONObject data = new JSONObject(payBeanBaseResponse.getData());
                            String payQrcode = data.optString("qrCodeUrl");
                            if (TextUtils.isEmpty(payQrcode)) {
                                showToast("支付二维码获取失败");
                                return;
                            }
                            json.put("pay_url", payQrcode);
                            goodsBean.jsonData = json.toString();
                        } catch (Exception e) {
                        }
                        OthersPayActivity.start(WXPayEntryActivity.this, goodsBean, 153);
                    }
                } else if (payBeanBaseResponse.getCode() == 1) {
                    finishWithMessage(payBeanBaseResponse.getMsg());
                } else {

                    showToast(payBeanBaseResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    private void onPaySuccess() {

        showToast("支付完成");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Returns the first checked entry, or null when none is checked, which onViewClicked turns
     * into a prompt.
     */
    private PayWayBean getCheckedPayWay() {
        for (PayWayBean b : payWayAdapter.getData()) {
            if (b.checked) {
                return b;
            }
        }
        return null;
    }

    private void clearChecked() {
        for (PayWayBean b : payWayAdapter.getData()) {
            b.checked = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_way_selecte;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("选择支付方式");
        // goodsBean must be read before initPayWayList, which switches on its busynessType. The
        // extra key matches the one start writes.
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("goodsBean");
        switch (goodsBean.busynessType) {

            case 1:
                packageId = goodsBean.productId;
                break;
            case 0:
                try {
                    // For busynessType 0, the projectId, orderType and renewalYear entries of
                    // jsonData feed payWithTransfer. Missing keys fall back to the optString and
                    // optInt defaults, and a parse error leaves the fields unset.
                    JSONObject json = new JSONObject(goodsBean.jsonData);
                    projectJid = json.optString("projectId");
                    packageId = goodsBean.productId;
                    orderType = json.optInt("orderType");
                    renewalPeriod = json.optInt("renewalYear");
                } catch (JSONException e) {
                }
                break;
        }
        initPayWayList();
        // wxApi is registered before handleIntent, so a WeChat result intent that launched this
        // activity is passed to onResp.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, used for TransferAccountsActivity, is handled here. A RESULT_OK
        // from it finishes this screen with RESULT_OK as well.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("WXPayEntryActivity", "onNewIntent() called with: intent = [" + intent + "]");
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, and handleIntent passes a WeChat callback intent on
        // to onReq or onResp.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("WXPayEntryActivity", "onReq() called with: baseReq = [" + baseReq + "]");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("WXPayEntryActivity", "onResp() called with: baseResp = [" + baseResp + "]");

        // errCode 0 is success. Other codes go to handlePayError, which tells a user cancel apart
        // from other failures.
        if (baseResp.errCode == 0) {
            onPaySuccess();
        } else {
            handlePayError(baseResp.errCode);
        }
    }

    @OnClick({R.id.back, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pay:
                PayWayBean checkedPayWay = getCheckedPayWay();
                if (checkedPayWay != null) {
                    // TgPay goes to TransferAccountsActivity with request code 1, and
                    // onActivityResult forwards its RESULT_OK. Every other platform goes through
                    // pay and a backend order call.
                    if (checkedPayWay.platform == PayWayBean.Platform.TgPay) {
                        TransferAccountsActivity.start(this, goodsBean, 1);
                    } else {
                        pay(checkedPayWay);
                    }
                } else {
                    showToast("请选择支付方式");
                }
                break;
        }
    }

    private class PayWayAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {

        public PayWayAdapter() {
            super(R.layout.item_pay_way_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PayWayBean item) {

            // Each row shows the pay-way icon, its label, and a selected or unselected mark taken
            // from the checked flag.
            helper.setImageResource(R.id.way_img, item.wayImg);
            helper.setText(R.id.type, item.wayStr);
            helper.setImageResource(R.id.tg_select, item.checked ? R.mipmap.selected : R.mipmap.unselected);
        }
    }

    /**
     * Starts this screen for a result, passing goodsBean under the key that initViews reads. The
     * caller receives RESULT_OK after a successful payment.
     */
    public static void start(Activity activity, GoodsBean goodsBean, int requestCode) {
        Intent starter = new Intent(activity, WXPayEntryActivity.class);
        starter.putExtra("goodsBean", goodsBean);
        activity.startActivityForResult(starter, requestCode);
    }
}
