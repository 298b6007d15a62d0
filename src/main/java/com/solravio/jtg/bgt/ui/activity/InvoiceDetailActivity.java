/*
 * Collects what is needed to request an electronic invoice for one paid record: the total from the
 * "totalPrice" extra, a title picked on InvoiceTitleActivity and an optional remark. Tapping the
 * company name opens the title picker for a result, and onActivityResult stores the returned
 * "invoiceResponse" in invoice and shows its name. Commit refuses without a title; otherwise it
 * shows InvoiceDetailDialog. On the dialog's commit button, updateInvoice sends the title with the
 * remark and the record's "dataId" id, and closes with RESULT_OK when the response reports
 * success.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.InvoiceResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.InvoiceDetailDialog;
import com.solravio.jtg.bgt.utils.StringUtils;

import cn.calririo.BaseDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InvoiceDetailActivity extends BaseActivity {
    private static final int REQUEST_CODE = 1;
    private ImageView backButton;
    private TextView titleView;
    private TextView totalPriceView;
    private TextView companyNameView;
    private ShapeEditText remarkEdit;
    private ShapeTextView commitButton;
    /**
     * Null until a title comes back from the picker; the commit button checks it before showing
     * the dialog.
     */
    InvoiceResponse invoice;

    /**
     * Changes the picked title object itself. Its id is replaced by the "dataId" record id before
     * submitInvoice, so the id sent is the record's.
     */
    private void updateInvoice() {
        showLoading();
        // The remark is sent as the field's text, so an untouched field gives an empty string.
        invoice.setRemark(remarkEdit.getText().toString());
        invoice.setId(getIntent().getStringExtra("dataId"));
        ApiRequests.submitInvoice(invoice)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        showToast(response.getMsg());
                        // Success is judged by isSuccess rather than by code 0 as in
                        // InvoiceActivity; the message is shown either way.
                        if (response.isSuccess()) {
                            setResult(RESULT_OK);
                            finish();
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
     * totalPrice and id come from the chosen record; RESULT_OK goes back to the caller under the
     * requestCode passed here.
     */
    public static void start(Activity activity, String totalPrice, String id, int requestCode) {
        Intent intent = new Intent(activity, InvoiceDetailActivity.class);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("dataId", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView titleBar = (TextView) findViewById(R.id.title);
        titleBar.setText("电子发票详情");
        totalPriceView = (TextView) findViewById(R.id.total_price);
        // The amount is prefixed with ￥ before formatNumber, so a "totalPrice" of 120 is passed on
        // as "￥120".
        totalPriceView.setText(StringUtils.formatNumber(String.format("￥%s", getIntent().getStringExtra("totalPrice"))));
        companyNameView = (TextView) findViewById(R.id.company_name);
        companyNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // REQUEST_CODE ties the picker's result to the handling in onActivityResult below.
                InvoiceTitleActivity.start(InvoiceDetailActivity.this, REQUEST_CODE, true);
            }
        });
        remarkEdit = (ShapeEditText) findViewById(R.id.remark);
        commitButton = (ShapeTextView) findViewById(R.id.commit);
        commitButton.setOnClickListener(new View.OnClickListener() {
            // Runs from the dialog's commit button, so the request starts only after a second
            // confirmation.
            private void confirmSubmit(final BaseDialog dialog, View view) {
                dialog.dismiss();
                updateInvoice();
            }

            @Override
            public void onClick(View view) {
                if (invoice == null) {
                    showToast("请选择开票抬头");
                    return;
                }
                new InvoiceDetailDialog.InvoiceDetailBuilder(InvoiceDetailActivity.this)
                        .setInvoice(invoice)
                        .addOnClickListener(R.id.commit, this::confirmSubmit)
                        .show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the title picker are handled; a result without the extra sets invoice
        // back to null, so commit asks for a title again.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                InvoiceResponse invoice = data.getParcelableExtra("invoiceResponse");
                this.invoice = invoice;
                if (invoice != null) {
                    companyNameView.setText(invoice.getName());
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }
}
