/*
 * Loads one invoice using the "dataId" extra, fills a column of labelled rows with its fields, and
 * keeps the response in `invoice` for the two buttons to read. The look button opens
 * InvoicePictureActivity with the image URL passed through OssImageUrl.getOriginalUrl. The apply
 * button offers a reissue through InvoiceActivity while the invoice's invoiceNum is below 2, after
 * a confirmation dialog. When InvoiceActivity returns RESULT_OK under REQUEST_CODE, this screen
 * sets RESULT_OK itself and finishes, which passes the reissue back to the fragment that opened
 * it. The response handler writes into the row fields, so those fields must already be bound by
 * initViews when a response arrives.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.calririo.BaseDialog;

import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.InvoiceResponse;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.InfoDisplayView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InvoicePreviewActivity extends BaseActivity {

    /**
     * Used both to start InvoiceActivity and to recognise its result in onActivityResult, so those
     * two places must use the same value.
     */
    public static final int REQUEST_CODE = 0x01;
    
    /**
     * Started from a Fragment, so the result is delivered to that fragment's onActivityResult
     * rather than to its host activity.
     */
    public static void start(Fragment fragment, String dataId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), InvoicePreviewActivity.class);
        intent
                .putExtra("dataId", dataId);
        fragment.startActivityForResult(intent, requestCode);
    }

    private InfoDisplayView infoTitleView;
    private InfoDisplayView taxNumberView;
    private InfoDisplayView addressView;
    private InfoDisplayView phoneView;
    private InfoDisplayView bankNameView;
    private InfoDisplayView bankAccountView;
    private InfoDisplayView contentView;
    private InfoDisplayView amountView;
    private InfoDisplayView applyTimeView;
    private InfoDisplayView remarkView;
    private InfoDisplayView emailView;
    private ShapeTextView lookButton;
    private ShapeTextView applyButton;

    @Override
    protected void initData() {
        showLoading();
        ApiRequests.getInvoice(getIntent().getStringExtra("dataId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<InvoiceResponse>>() {
                    @Override
                    public void onNext(BaseResponse<InvoiceResponse> response) {
                        // When the response is not a success, nothing is shown and `invoice` keeps
                        // its previous value. The rows stay blank.
                        if (response.isSuccess()) {
                            // `invoice` can still be null after a successful response. The buttons
                            // handle this: the look button shows a toast, and the apply button
                            // treats the count as 0.
                            invoice = response.getData();
                            if (invoice != null) {
                                infoTitleView.setValue(invoice.getName());
                                taxNumberView.setValue(invoice.getTaxNum());
                                addressView.setValue(invoice.getCompanyAddress());
                                phoneView.setValue(invoice.getPhone());
                                bankNameView.setValue(invoice.getOpenBankName());
                                bankAccountView.setValue(invoice.getBankCardNumber());
                                // Appends the yuan sign to the amount, for example a payAmount of
                                // 12.5 displays as "12.5元".
                                amountView.setValue(String.format("%s元", invoice.getPayAmount()));
                                applyTimeView.setValue(invoice.getCreateTime());
                                remarkView.setValue(invoice.getRemark());
                                emailView.setValue(invoice.getEmail());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.title)).setText("发票详情");
        infoTitleView = findViewById(R.id.info_title);
        taxNumberView = findViewById(R.id.tax_number);
        addressView = findViewById(R.id.address);
        phoneView = findViewById(R.id.phone);
        bankNameView = findViewById(R.id.bank_name);
        bankAccountView = findViewById(R.id.bank_account);
        contentView = findViewById(R.id.content);
        amountView = findViewById(R.id.amount);
        applyTimeView = findViewById(R.id.apply_time);
        remarkView = findViewById(R.id.remark);
        emailView = findViewById(R.id.email);
        lookButton = findViewById(R.id.look_action);
        applyButton = findViewById(R.id.apply_action);
        findViewById(R.id.look_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `invoice` is set only by a successful load, so this guard covers taps made
                // before the load finishes or after it fails.
                if (null == invoice) {
                    showToast("发票内容为空");
                    return;
                }
                // Request code 100 does not match REQUEST_CODE, so onActivityResult ignores it.
                // Coming back from the picture screen, even after its email send succeeded, leaves
                // this screen open.
                InvoicePictureActivity.start(InvoicePreviewActivity.this, getIntent().getStringExtra("dataId"), OssImageUrl.getOriginalUrl(invoice.getInvoiceUrl()), 100);
            }
        });
        findViewById(R.id.apply_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null invoice counts as 0, so the dialog is still offered before the data
                // loads. For example, invoiceNum 1 is allowed, while 2 or more shows the limit
                // toast.
                int count = null != invoice ? invoice.getInvoiceNum() : 0;
                if (count >= 2) {
                    showToast("已超过最大申请次数");
                    return;
                }

                // The cancel button only closes the dialog. The confirm button closes it and opens
                // InvoiceActivity through restartInvoice.
                new DoubleButtonDialogs.DoubleButtonBuilder(InvoicePreviewActivity.this)
                        .setTitle("提示")
                        .setContentText("仅限一次重开，是否重开")
                        .setEnsureText("重开")
                        .setCancelText("取消")
                        .setOnClickListener(R.id.tv_cancel, (baseDialog, view) -> dismissDialog(baseDialog, view))
                        .setOnClickListener(R.id.tv_ensure, (baseDialog, view) -> restartInvoice(baseDialog, view))
                        .show();
            }

            private void dismissDialog(BaseDialog dialog, View v) {
                dialog.dismiss();
            }

            private void restartInvoice(BaseDialog baseDialog, View view) {
                baseDialog.dismiss();
                // Passes the loaded invoice to InvoiceActivity; it may be null here because of the
                // count check above. The REQUEST_CODE used here is the one onActivityResult
                // matches.
                InvoiceActivity.start(InvoicePreviewActivity.this, invoice, REQUEST_CODE);
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK returned under REQUEST_CODE is passed on. Any other result, including
        // the picture screen's code 100, leaves this screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * The last successfully loaded invoice. It stays null until initData's request succeeds with
     * data, and both button listeners read it.
     */
    InvoiceResponse invoice;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_preview;
    }
}
