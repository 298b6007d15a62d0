/*
 * Lets the user pay for a GoodsBean by corporate bank transfer. initViews parses
 * goodsBean.jsonData into orderJson, and initData picks a source by busynessType. Types 2 or 3
 * load an existing order by orderId, and any other value loads transfer terms for the project,
 * product, order type and renewal years. Both loads fill the order text, the amount and the bank
 * details in mCompany. Commit submits through the branch matching the load, and both branches end
 * in createResultObserver. Copy puts the mCompany text on the clipboard, or retries the load while
 * that text is empty.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.GoodsBean;
import com.solravio.jtg.bgt.entity.OrderDetailResponse;
import com.solravio.jtg.bgt.entity.PayBean;
import com.solravio.jtg.bgt.entity.TransferBean;
import com.solravio.jtg.bgt.entity.TransferInfoResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ColorSpanUtils;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转账活动类
 *
 */
public class TransferAccountsActivity extends BaseActivity {

    /**
     * Callers can pass this value to start(), which uses whatever requestCode it is given.
     */
    public static final int REQUEST_CODE = 1;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.order_type)
    TextView mOrderType;
    @BindView(R.id.order_money)
    TextView mOrderMoney;
    @BindView(R.id.company)
    TextView mCompany;
    @BindView(R.id.bank_card)
    EditText mBankCard;
    @BindView(R.id.company_name)
    EditText mCompanyName;
    /**
     * Read from the Intent in initViews and used by every load and submit path.
     */
    GoodsBean goodsBean;
    /**
     * Stays null when jsonData does not parse, which makes initData and submitTransferOrder do
     * nothing.
     */
    JSONObject orderJson;

    public static void start(Activity activity, GoodsBean goodsBean, int requestCode) {
        Intent intent = new Intent(activity, TransferAccountsActivity.class);
        intent.putExtra("goodsBean", goodsBean);
        // Started for a result so the caller receives RESULT_OK once a submission succeeds.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        if (orderJson == null) {
            return;
        }
        // The same busynessType test guards the commit branch, so a page that loaded an order
        // detail also pays that order through submitPayment.
        if (goodsBean.busynessType == 2 || goodsBean.busynessType == 3) {
            loadOrderDetail();
        } else {
            loadTransferInfo();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // jsonData is parsed once here. A parse failure leaves orderJson null, which initData and
        // submitTransferOrder check.
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("goodsBean");
        try {
            orderJson = new JSONObject(goodsBean.jsonData);
        } catch (JSONException ignored) {
        }
        mTitle.setText("对公转账");
    }

    @OnClick({R.id.back, R.id.commit, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // An empty card number stops with a toast and sends no request.
                if (TextUtils.isEmpty(StringUtils.getText(mBankCard))) {
                    showToast("请输入银行卡号");
                    break;
                }
                // Types 2 and 3 go to createPayOrder, and every other type goes to addPayPackage.
                if (goodsBean.busynessType == 2 || goodsBean.busynessType == 3) {
                    submitPayment();
                } else {
                    submitTransferOrder();
                }
                break;
            case R.id.copy:
                String copyText = StringUtils.getText(mCompany);
                // Empty company text means neither load has filled the bank details yet, so the
                // click retries initData instead of copying.
                if (TextUtils.isEmpty(copyText)) {
                    initData();
                    break;
                }
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("companyInfo", copyText);
                clipboardManager.setPrimaryClip(clipData);
                showToast("粘贴成功");
                break;
            default:
                break;
        }
    }

    /**
     * Re-parses jsonData instead of using orderJson. If parsing fails, orderType and jid are left
     * unset on the PayBean and the request is still sent.
     */
    private void submitPayment() {
        PayBean payBean = new PayBean();
        payBean.setPayType(4);
        try {
            JSONObject object = new JSONObject(goodsBean.jsonData);
            // optInt and optString fall back to 0 and an empty string when a key is missing.
            payBean.setOrderType(object.optInt("orderType"));
            payBean.setJid(object.optString("orderId"));
        } catch (JSONException ignored) {
        }
        payBean.setBankCardNo(StringUtils.getText(mBankCard));
        payBean.setCompanyName(StringUtils.getText(mCompanyName));
        ApiRequests.createPayOrder(payBean)
                .compose(RxSchedulers.<BaseResponse>applySchedulers())
                .subscribe(createResultObserver());
    }

    /**
     * Shared by both submit paths. On success it reports RESULT_OK and closes the page. On failure
     * it passes the server message to showToast and stays open.
     */
    private Observer<BaseResponse> createResultObserver() {
        return new Observer<BaseResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse response) {
                // On failure the page stays open, so the user can change the input and commit
                // again.
                if (response.isSuccess()) {
                    showToast("提交成功");
                    setResult(Activity.RESULT_OK);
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
        };
    }

    private void loadTransferInfo() {
        showLoading();
        // Missing keys reach the request as an empty projectId or a zero orderType or renewalYear,
        // because optString and optInt fall back instead of throwing.
        ApiRequests.getTransferInfo(orderJson.optString("projectId"),
                goodsBean.productId,
                orderJson.optInt("orderType"),
                orderJson.optInt("renewalYear"))
                .compose(RxSchedulers.<TransferInfoResponse>applySchedulers())
                .subscribe(new Observer<TransferInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(TransferInfoResponse response) {
                        // A null response or a non-zero code leaves the views as they were and
                        // shows no message.
                        if (response != null && response.getCode() == 0) {
                            TransferInfoResponse.DataBean dataBean = response.getData();
                            if (dataBean != null) {
                                mOrderType.setText("订单信息：" + dataBean.getProductInfo());
                                String amount = dataBean.getAmount();
                                String moneyText = "订单金额：" + amount + "元";
                                // Only the number is coloured. For amount "100", moneyText is
                                // "订单金额：100元", the five-character prefix puts indexOf at 5, and
                                // the span covers 5 to 8.
                                SpannableString highlighted = ColorSpanUtils.highlight(moneyText, ContextCompat.getColor(activity, R.color.FF6565), moneyText.indexOf(amount), moneyText.indexOf(amount) + amount.length());
                                mOrderMoney.setText(highlighted);
                                // mCompany holds the formatted bank name, branch and account
                                // number, and the copy button copies exactly this text.
                                mCompany.setText(getString(R.string.transfer_info, dataBean.getBankName(),
                                        dataBean.getBankBranch(),
                                        dataBean.getAccountNo()));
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

    private void submitTransferOrder() {
        // Same guard as initData, because without parsed order data there is nothing to build the
        // TransferBean from.
        if (orderJson == null) {
            return;
        }
        showLoading();
        TransferBean transferBean = new TransferBean();
        transferBean.setProjectJid(orderJson.optString("projectId"));
        transferBean.setPackageId(goodsBean.productId);
        transferBean.setOrderType(orderJson.optInt("orderType"));
        transferBean.setRenewalPeriod(orderJson.optInt("renewalYear"));
        // Uses pay type 3, whereas submitPayment uses 4.
        transferBean.setPayType(3);
        ApiRequests.addPayPackage(transferBean)
                .compose(RxSchedulers.<BaseResponse>applySchedulers())
                .subscribe(createResultObserver());
    }

    private void loadOrderDetail() {
        showLoading();
        // Only the orderId key is read here, and the order detail response supplies everything
        // shown.
        ApiRequests.getOrderDetail(orderJson.optString("orderId"))
                .compose(RxSchedulers.<BaseResponse<OrderDetailResponse>>applySchedulers())
                .subscribe(new Observer<BaseResponse<OrderDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<OrderDetailResponse> responseData) {
                        // A failure passes the server message to showToast. A success with no
                        // data changes nothing.
                        if (responseData.isSuccess()) {
                            OrderDetailResponse detailResponse = responseData.getData();
                            if (detailResponse == null) {
                                return;
                            }
                            String amount = detailResponse.getServicePackagePrice();
                            mOrderType.setText(String.format("订单信息：%s", detailResponse.getServicePackageName()));
                            // The amount is shown plain here, without the highlight that
                            // loadTransferInfo adds.
                            mOrderMoney.setText(String.format("订单金额：%s元", amount));
                            // This call also passes the bank number, one argument more than
                            // loadTransferInfo gives the same format.
                            mCompany.setText(getString(R.string.transfer_info, detailResponse.getBankName(),
                                    detailResponse.getBankBranch(),
                                    detailResponse.getBankNo(),
                                    detailResponse.getAccountNo()));
                        } else {
                            showToast(responseData.getMsg());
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
    protected int getLayoutId() {
        return R.layout.activity_transfer_accounts;
    }

}
