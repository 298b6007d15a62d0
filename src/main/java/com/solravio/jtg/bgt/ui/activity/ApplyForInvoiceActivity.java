/*
 * Collects the invoice recipient's company name, bank, account, tax number, phone, address and
 * amount from seven text fields and posts them as an ApplyInvoiceBean through
 * ApiRequests.applyInvoice. A tap on commit runs validateInput first, and submitInvoice runs only
 * when every field is non-empty; the back view just finishes. The request runs on the schedulers
 * from RxSchedulers.applySchedulers and its subscription goes to addDisposable2. A response with
 * code 0 shows a toast and closes the screen, while any other code shows the server's message.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.ApplyInvoiceBean;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The view fields below are assigned by ApplyForInvoiceActivity_ViewBinding from outside the
 * class, so they must stay non-private and non-final.
 */
public class ApplyForInvoiceActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.company_name)
    EditText mCompanyName;
    @BindView(R.id.bank)
    EditText mBank;
    @BindView(R.id.account)
    EditText mAccount;
    @BindView(R.id.duty_paragraph)
    EditText mDutyParagraph;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.amount)
    EditText mAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_invoice;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("申请开票");
    }

    /**
     * Nothing loads up front: the form starts empty and all network work starts from the commit
     * tap.
     */
    @Override
    protected void initData() {

    }

    /**
     * One handler serves both views bound in ApplyForInvoiceActivity_ViewBinding; any other id
     * falls through the switch and does nothing.
     */
    @OnClick({R.id.back, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // Validation gates the request, so a form with any blank field never reaches the
                // network.
                if (validateInput()) {
                    submitInvoice();
                }
                break;
        }
    }

    /**
     * Copies each field's raw, untrimmed text into the bean; the amount is sent as a string, so no
     * numeric parsing or range check happens on this side.
     */
    private void submitInvoice() {
        ApplyInvoiceBean applyInvoiceBean = new ApplyInvoiceBean();
        applyInvoiceBean.setAcceptCorpName(mCompanyName.getText().toString());
        applyInvoiceBean.setAcceptCorpBankName(mBank.getText().toString());
        applyInvoiceBean.setAcceptCorpAccountNo(mAccount.getText().toString());
        applyInvoiceBean.setAcceptCorpIrd(mDutyParagraph.getText().toString());
        applyInvoiceBean.setAcceptCorpTel(mPhone.getText().toString());
        applyInvoiceBean.setAcceptCorpAddress(mAddress.getText().toString());
        applyInvoiceBean.setAmount(mAmount.getText().toString());

        ApiRequests.applyInvoice(applyInvoiceBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        // A null response is ignored, leaving the screen open.
                        if (booleanResponse != null) {
                            // Code 0 is the only success case; the activity finishes without
                            // setResult, so a caller that started it for a result gets the default
                            // RESULT_CANCELED.
                            if (booleanResponse.getCode() == 0) {
                                showToast("申请成功");
                                finish();
                            } else {
                                showToast(booleanResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // dismissLoading runs only on completion; the error path goes to showError
                        // instead.
                        dismissLoading();
                    }
                });
    }

    /**
     * Checks the fields in form order and stops at the first empty one, so the user sees one
     * prompt at a time. For example, with company and bank filled but account blank, only the
     * account prompt appears and false is returned. TextUtils.isEmpty counts whitespace as
     * content, so a field holding only spaces passes.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(mCompanyName.getText().toString())) {
            showToast("请输入受票单位名称");
            return false;
        }
        if (TextUtils.isEmpty(mBank.getText().toString())) {
            showToast("请输入受票单位银行");
            return false;
        }
        if (TextUtils.isEmpty(mAccount.getText().toString())) {
            showToast("请输入受票单位账户");
            return false;
        }
        if (TextUtils.isEmpty(mDutyParagraph.getText().toString())) {
            showToast("请输入受票单位税号");
            return false;
        }
        if (TextUtils.isEmpty(mPhone.getText().toString())) {
            showToast("请输入受票单位座机号");
            return false;
        }
        if (TextUtils.isEmpty(mAddress.getText().toString())) {
            showToast("请输入受票单位地址");
            return false;
        }
        if (TextUtils.isEmpty(mAmount.getText().toString())) {
            showToast("请输入申请开票金额");
            return false;
        }
        return true;
    }
}
