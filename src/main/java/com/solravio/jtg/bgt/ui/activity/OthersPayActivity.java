/*
 * Shows a "pay on behalf" screen for an order passed in as a GoodsBean extra. initViews reads the
 * bean and parses its jsonData string into json. initData then depends on that field: when json is
 * set, it requests the order detail by the orderId key and loads the image at pay_url into the
 * payment-code view. The order text views are filled only when the response reports success and
 * has non-null data.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.GoodsBean;
import com.solravio.jtg.bgt.entity.OrderDetailResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class OthersPayActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.order_type)
    TextView mOrderType;
    @BindView(R.id.order_money)
    TextView mOrderMoney;
    @BindView(R.id.pay_code)
    ImageView mPayCode;
    /**
     * json is shared between initViews, which fills it, and initData and loadOrderDetail, which
     * read orderId and pay_url from it.
     */
    JSONObject json;

    GoodsBean goodsBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_others_pay;
    }

    /**
     * The bean goes in as an extra and is read back with getSerializableExtra, so GoodsBean must
     * be Serializable. The caller gets requestCode back in its result callback.
     */
    public static void start(Activity activity, GoodsBean goodsBean, int requestCode) {
        Intent intent = new Intent(activity, OthersPayActivity.class);
        intent.putExtra("goodsBean", goodsBean);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void initData() {
        if (json == null) {
            return;
        }
        loadOrderDetail();
        String payUrl = json.optString("pay_url");
        // The same placeholder is used while loading and on failure, so a bad or missing pay_url
        // still leaves an image in the payment-code slot.
        Glide.with(this)
                .asBitmap()
                .load(payUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder_l).error(R.mipmap.placeholder_l))
                .into(mPayCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("goodsBean");
        try {
             // A parse failure is swallowed here and leaves json null, which initData checks for.
             json = new JSONObject(goodsBean.jsonData);
        } catch (JSONException e) {
        }
        mTitle.setText("找人代付");
    }


    /**
     * The loading indicator shown here is hidden only in onComplete, once the response stream ends
     * normally. Errors go to showError instead.
     */
    private void loadOrderDetail() {
        showLoading();
        ApiRequests.getOrderDetail(json.optString("orderId")).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<OrderDetailResponse>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<OrderDetailResponse> response) {
                if (response.isSuccess()) {
                    OrderDetailResponse data = response.getData();
                    if (data != null) {
                        // With a package name and a price of "99", the two labels read
                        // "订单信息：<name>" and "订单金额：99元". The price string is inserted exactly as
                        // the server sent it.
                        mOrderType.setText(String.format("订单信息：%s", data.getServicePackageName()));
                        String orderAmount = data.getServicePackagePrice();
                        mOrderMoney.setText(String.format("订单金额：%s元", orderAmount));
                    }
                } else {
                    // A non-success response leaves both labels unchanged and only shows the
                    // server's message.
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
     * Back is the only view bound to this handler, and it closes the screen without setting a
     * result.
     */
    @OnClick({

            R.id.back
    })
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back){
            finish();
        }
    }
}
