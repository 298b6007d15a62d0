/*
 * Shows the remaining count for one dataId and a two-column grid of recharge packages. The user
 * picks one package, then taps recharge to open the payment screen for it. The dataId and title
 * come from the launching intent. The dataId keys the count request, the package request and both
 * linked screens (usage detail and recharge record). When payment returns RESULT_OK, the count is
 * reloaded and this activity also reports RESULT_OK to its own caller.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.GoodsBean;
import com.solravio.jtg.bgt.entity.ValuedPackageResponse;
import com.solravio.jtg.bgt.helper.GridSpacingItemDecoration;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.StringUtils;
import com.solravio.jtg.bgt.wxapi.WXPayEntryActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @ClassName: BankRecRechargeActivity
 * @Description: 银行回单余额和充值
 */
public class BankRecRechargeActivity extends BaseActivity {
    private static final String TAG = "BankRecRechargeActivity";
    public static final int REQUEST_CODE_PAY = 1;

    private ImageView backView;
    private TextView titleView;
    private TextView countView;
    private RecyclerView rechargeList;
    private ShapeTextView rechargeButton;
    private RechargePackageAdapter rechargeAdapter;

    /**
     * dataId is reread from the intent by every request and link below. title is only shown in the
     * header.
     */
    public static void start(Activity activity, String dataId, String title, int requestCode) {
        Intent intent = new Intent(activity, BankRecRechargeActivity.class);
        intent.putExtra("dataId", dataId);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        // Both requests start at once. Each calls showLoading and dismisses it in its own
        // onComplete.
        loadBalance();
        loadPackages();
    }

    @Override
    protected void initViews() {
        super.initViews();

        backView = (ImageView) findViewById(R.id.back);
        backView.setOnClickListener(this::onBackClicked);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getIntent().getStringExtra("title"));
        countView = (TextView) findViewById(R.id.count);
        rechargeList = (RecyclerView) findViewById(R.id.rv_recharge);
        rechargeButton = (ShapeTextView) findViewById(R.id.recharge);

        findViewById(R.id.detail).setOnClickListener(this::openDetail);
        findViewById(R.id.record).setOnClickListener(this::openRecord);
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A package must be chosen first. With none checked, including while the list is
                // still empty, only a toast appears.
                ValuedPackageResponse pack = getCheckedPackage();
                if (pack == null) {
                    showToast("请选择充值金额");
                    return;
                }

                GoodsBean goods = new GoodsBean();
                goods.busynessType = 1;
                goods.productId = pack.getId();
                // The pay screen gets busynessType 1 and the package id as productId. Its result
                // comes back through onActivityResult under its own REQUEST_CODE.
                WXPayEntryActivity.start(BankRecRechargeActivity.this, goods, WXPayEntryActivity.REQUEST_CODE);
            }
        });

        rechargeAdapter = new RechargePackageAdapter();
        // The span count of 2 here matches the first argument of the spacing decoration. If the
        // two differ, the spacing would be computed for the wrong number of columns.
        rechargeList.setLayoutManager(new GridLayoutManager(this, 2));
        rechargeList.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        rechargeAdapter.bindToRecyclerView(rechargeList);
        // Selection is tracked by the checked flag on each package object, not by a field in the
        // activity.
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPackage(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the payment request counts. A cancel or other result
        // leaves both the count and this activity's result unchanged.
        if (resultCode == RESULT_OK && requestCode == WXPayEntryActivity.REQUEST_CODE) {
            loadBalance();
            setResult(RESULT_OK);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_rec_recharge;
    }

    private void openDetail(View view) {
        BankRecRecordActivity.start(this, getIntent().getStringExtra("dataId"));
    }

    private void openRecord(View view) {
        BankRechargeRecordActivity.start(this, getIntent().getStringExtra("dataId"));
    }

    private void onBackClicked(View view) {
        finish();
    }


    private void loadBalance() {
        showLoading();
        // The count text is replaced only when the code is 0. An error code leaves the previous
        // text in place.
        ApiRequests.getUnreadCount(getIntent().getStringExtra("dataId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if (response.getCode() == 0) {
                            countView.setText(String.valueOf(response.getData()));
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }
                });
    }

    private void loadPackages() {
        showLoading();
        ApiRequests.listValuedPackages(getIntent().getStringExtra("dataId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<ValuedPackageResponse>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ValuedPackageResponse>> response) {
                        if (response.getCode() == 0) {
                            // setNewData replaces the whole list. With a nonzero code, the
                            // previous packages, and any selection among them, are kept.
                            rechargeAdapter.setNewData(response.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }
                });
    }

    private class RechargePackageAdapter extends BaseQuickAdapter<ValuedPackageResponse, BaseViewHolder> {
        public RechargePackageAdapter() {
            super(R.layout.item_recharge_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ValuedPackageResponse item) {
            TextView countView = helper.getView(R.id.count);
            // The last character is the unit suffix. For example, usableNum 50 gives "50次", which
            // has length 3, so the span covers index 2 to 3 and draws only the suffix at 40% size.
            String countStr = String.format("%d次", item.getUsableNum());
            SpannableString countSpan = new SpannableString(countStr);
            countSpan.setSpan(new RelativeSizeSpan(0.4f), countStr.length() - 1, countStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            countView.setText(countSpan);
            countView.setMovementMethod(LinkMovementMethod.getInstance());
            // With this adapter's setGone, true means visible. The check mark is therefore shown
            // for the checked package and removed for all others.
            helper.setText(R.id.tv_rmb, String.format("￥%s", StringUtils.formatNumber(item.getPrice())))
                    .setGone(R.id.iv_selected, item.isChecked());
            // The container's selected state mirrors checked, so its look can follow the choice.
            helper.getView(R.id.container).setSelected(item.isChecked());
        }
    }

    /**
     * Keeps single selection: the tapped package becomes checked and every other one unchecked. A
     * position outside the list is ignored and leaves the current choice unchanged. The whole list
     * is redrawn, because the previously checked row could be anywhere.
     */
    private void selectPackage(int position) {
        List<ValuedPackageResponse> packages = rechargeAdapter.getData();
        if (position < 0 || position >= packages.size()) {
            return;
        }

        for (int i = 0; i < packages.size(); i++) {
            if (i != position) {
                packages.get(i).setChecked(false);
            } else {
                packages.get(i).setChecked(true);
            }
        }
        rechargeAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first checked package. It returns null for an empty list or when nothing has
     * been tapped yet.
     */
    private ValuedPackageResponse getCheckedPackage() {
        List<ValuedPackageResponse> packages = rechargeAdapter.getData();
        for (ValuedPackageResponse pack : packages) {
            if (pack.isChecked()) {
                return pack;
            }
        }
        return null;
    }

}
