/*
 * Lets the user create, edit or delete one invoice title: a name, tax number and email, plus an
 * optional address, phone and bank fields. After a save or delete that the server answers with
 * code 0, the screen closes with RESULT_OK. initViews reads an optional "invoiceResponse" extra
 * into invoice, finds the views and wires a name-field TextWatcher into a debounced
 * PublishSubject; that subject calls searchTitles, which shows matching titles in a dropdown list.
 * initData then picks the mode by whether invoice has an id, builds the bottom buttons to match
 * and fills the form. submitInvoice copies the form back into that same invoice object before
 * sending it, so the id the screen opened with goes out with the save.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.InvoiceResponse;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.helper.ViewHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class InvoiceActivity extends BaseActivity {
    private static final String TAG = "InvoiceActivity";
    private ImageView backButton;
    private TextView titleView;
    private RadioGroup typeGroup;
    /**
     * Holds the suggestion list; it is shown only when a search returns records, and hidden by a
     * pick, a tap on the page body, a text change made without focus or the start of any focused
     * edit.
     */
    ViewGroup associateContainer;
    RecyclerView resultList;
    private InvoiceResultAdapter resultAdapter;
    private EditText nameEdit;
    private EditText companyAddrEdit;
    private EditText taxNumEdit;
    private EditText phoneEdit;
    private EditText openBankNameEdit;
    private EditText bankCardEdit;
    private EditText emailEdit;
    private FrameLayout bottomContainer;
    /**
     * Starts as an empty InvoiceResponse so initData can call getId() without a null check.
     * initViews replaces it when an "invoiceResponse" extra is passed.
     */
    private InvoiceResponse invoice = new InvoiceResponse();

    /**
     * Carries each non-empty name typed while the name field has focus; initSearch creates it, and
     * initViews calls initSearch before adding the TextWatcher, so onNext never meets a null
     * subject.
     */
    private PublishSubject<Object> searchSubject;

    /**
     * Only hides the suggestion list; the form fields keep their text.
     */
    private void clearFormInfo() {
        Log.d(TAG, "clearFormInfo() called");
        associateContainer.setVisibility(View.GONE);
    }

    /**
     * Closes with RESULT_OK only when the response code is 0. Any other code keeps the screen open
     * and passes the server message to showToast.
     */
    private void deleteInvoice(String id) {
        showLoading();
        // RxJava ends with either onError or onComplete, so dismissLoading runs only on a
        // completed request and a failed one goes to showError alone.
        ApiRequests.deleteHeaderTable(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        showToast(response.getMsg());
                        if (response.getCode() == 0) {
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

    private void searchTitles(String title) {
        ApiRequests.listInvoices(1, 200, title)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<InvoiceResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<InvoiceResponse> response) {
                        BaseListResponse.ListBean<InvoiceResponse> data = response.getData();
                        // A null data wrapper is treated like an empty result: showResults gets
                        // null and the list is hidden.
                        List<InvoiceResponse> results = (data != null) ? data.getRecords() : null;
                        showResults(results);
                        // Shows the dropdown only when at least one record came back; a name with
                        // no match hides it.
                        associateContainer.setVisibility(ListUtil.isNotEmpty(results) ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initResultList() {
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.addItemDecoration(new DividerItemDecoration(this));
        resultAdapter = new InvoiceResultAdapter();
        // bindToRecyclerView sets this adapter on resultList, so it must follow the lookups in
        // initViews that assign resultList and associateContainer.
        resultAdapter.bindToRecyclerView(resultList);
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing focus first makes the TextWatcher see the name field as unfocused, so
                // the setText below hides the list instead of starting another search for the
                // picked name.
                nameEdit.clearFocus();
                // position indexes the adapter's current data, which the latest searchTitles
                // result replaced.
                InvoiceResponse response = resultAdapter.getData().get(position);
                // Only the name and tax number are copied from the pick; the other fields keep
                // what the user typed.
                nameEdit.setText(response.getName());
                taxNumEdit.setText(response.getTaxNum());
                associateContainer.setVisibility(View.GONE);
            }
        });
        // Starts hidden until the first search returns records.
        associateContainer.setVisibility(View.GONE);
    }

    // Looks up matching invoice titles once typing in the name field pauses.
    private void initSearch() {
        searchSubject = PublishSubject.create();
        // Each new text restarts a 500 ms timer and only the last value is passed on: typing "ab"
        // and then "abc" 200 ms apart gives one search, for "abc". debounce without a scheduler
        // argument emits on RxJava's computation scheduler, so onNext here runs off the main
        // thread.
        searchSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast holds because the only values pushed come from
                        // editable.toString() in the name TextWatcher.
                        searchTitles((String) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Saves only when validateForm passes; a failed check has already shown its toast.
     */
    private void onConfirmClicked(View view) {
        if (validateForm()) {
            submitInvoice();
        }
    }

    /**
     * The id is non-empty here because the delete button is bound only in the non-empty-id branch
     * of initData.
     */
    private void onDeleteClicked(View view) {
        deleteInvoice(invoice.getId());
    }

    /**
     * Takes the same path as confirm; the id already held in invoice goes with the save.
     */
    private void onUpdateClicked(View view) {
        if (validateForm()) {
            submitInvoice();
        }
    }

    /**
     * The invoice passed here is the object read from the intent in initViews, not the field, so
     * it is null when the screen opened without one and the form is then left alone. type1 shows
     * R.id.group and type2 hides it; both refill the form from that object, replacing anything
     * typed since.
     */
    private void onInvoiceTypeChanged(InvoiceResponse invoice, RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.type1:
                findViewById(R.id.group).setVisibility(View.VISIBLE);
                if (invoice != null) {
                    fillForm(invoice);
                }
                break;
            case R.id.type2:
                findViewById(R.id.group).setVisibility(View.GONE);
                if (invoice != null) {
                    fillForm(invoice);
                }
                break;
        }
    }

    /**
     * setNewData replaces the list rather than appending to it, so each search shows only its own
     * matches.
     */
    private void showResults(List<InvoiceResponse> results) {
        resultAdapter.setNewData(results);
    }

    private void fillForm(InvoiceResponse invoice) {
        if (invoice == null) {
            return;
        }
        nameEdit.setText(invoice.getName());
        taxNumEdit.setText(invoice.getTaxNum());
        companyAddrEdit.setText(invoice.getCompanyAddress());
        phoneEdit.setText(invoice.getPhone());
        openBankNameEdit.setText(invoice.getOpenBankName());
        bankCardEdit.setText(invoice.getBankCardNumber());
        emailEdit.setText(invoice.getEmail());
    }

    /**
     * Toggles the radio buttons through ViewHelper and then each edit field; both branches of
     * initData pass true.
     */
    private void setFormEditable(boolean isEditable) {
        ViewHelper.setGroupEnabled(typeGroup, isEditable);
        nameEdit.setEnabled(isEditable);
        taxNumEdit.setEnabled(isEditable);
        companyAddrEdit.setEnabled(isEditable);
        phoneEdit.setEnabled(isEditable);
        openBankNameEdit.setEnabled(isEditable);
        bankCardEdit.setEnabled(isEditable);
        emailEdit.setEnabled(isEditable);
    }

    /**
     * A null invoice is allowed; initViews then keeps the empty default and initData opens in
     * create mode.
     */
    public static void start(Activity activity, InvoiceResponse invoice, int requestCode) {
        Intent intent = new Intent(activity, InvoiceActivity.class);
        intent.putExtra("invoiceResponse", invoice);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Called only after validateForm, so a radio button is checked and name, tax number and email
     * are non-empty.
     */
    private void submitInvoice() {
        showLoading();
        // Writes into the field object itself rather than a copy, so the id the screen opened
        // with, if any, is sent along with the form values.
        InvoiceResponse invoice = this.invoice;
        // Any checked button other than type1 is stored as type 2.
        invoice.setInvoiceType(typeGroup.getCheckedRadioButtonId() == R.id.type1 ? 1 : 2);
        invoice.setName(StringUtils.getText(nameEdit));
        invoice.setTaxNum(StringUtils.getText(taxNumEdit));
        invoice.setCompanyAddress(StringUtils.getText(companyAddrEdit));
        invoice.setPhone(StringUtils.getText(phoneEdit));
        invoice.setOpenBankName(StringUtils.getText(openBankNameEdit));
        invoice.setBankCardNumber(StringUtils.getText(bankCardEdit));
        invoice.setEmail(StringUtils.getText(emailEdit));
        ApiRequests.saveInvoice(invoice)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        showToast(response.getMsg());
                        if (response.getCode() == 0) {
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
     * Checks run in order (type chosen, name, tax number, email) and stop at the first empty one
     * with its toast; address, phone, bank name and card number may be empty.
     */
    private boolean validateForm() {
        if (typeGroup.getCheckedRadioButtonId() == -1) {
            showToast("请选择发票抬头类型");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(nameEdit))) {
            showToast("请输入单位名称");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(taxNumEdit))) {
            showToast("请输入税号");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(emailEdit))) {
            showToast("请输入电子邮箱");
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {
        // An empty id means a new title: cancel closes the screen and confirm saves. Otherwise the
        // title is shown for editing, with delete in place of cancel and confirm saving the
        // changes. This reads invoice and the views, so initViews must have run first.
        if (TextUtils.isEmpty(invoice.getId())) {
            titleView.setText("开票填写");
            setFormEditable(true);
            bottomContainer.removeAllViews();
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.invoice_schedule_bottom_layout, null);
            // setOnClickListener replaces the earlier listener, so onCloseClicked, set two lines
            // below, is what runs; both handlers finish.
            view.findViewById(R.id.cancel_action).setOnClickListener(this::onCancelClicked);
            TextView cancelButton = (TextView) view.findViewById(R.id.cancel_action);
            cancelButton.setText("取消");
            cancelButton.setOnClickListener(this::onCloseClicked);
            view.findViewById(R.id.confirm_action).setOnClickListener(this::onConfirmClicked);
            bottomContainer.addView(view);
        } else {
            titleView.setText("开票详情");
            setFormEditable(true);
            bottomContainer.removeAllViews();
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.invoice_schedule_bottom_layout, null);
            TextView cancelButton = (TextView) view.findViewById(R.id.cancel_action);
            cancelButton.setText("删除");
            cancelButton.setOnClickListener(this::onDeleteClicked);
            view.findViewById(R.id.confirm_action).setOnClickListener(this::onUpdateClicked);
            bottomContainer.addView(view);
            // Any type other than 1 selects type2. check fires the listener set in initViews,
            // which may fill the form from the intent object; fillForm below fills it from the
            // field either way.
            typeGroup.check(invoice.getInvoiceType() == 1 ? R.id.type1 : R.id.type2);
            fillForm(invoice);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Keeps the empty default when no extra is passed, so invoice is never null after this.
        InvoiceResponse invoice = getIntent().getParcelableExtra("invoiceResponse");
        if (invoice != null) {
            this.invoice = invoice;
        }

        // A tap on the page body closes an open suggestion list.
        findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (associateContainer.getVisibility() == View.VISIBLE) {
                    associateContainer.setVisibility(View.GONE);
                }
            }
        });

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this::onBackClicked);
        titleView = (TextView) findViewById(R.id.title);
        typeGroup = (RadioGroup) findViewById(R.id.rg_type);
        resultList = (RecyclerView) findViewById(R.id.rv_result);
        associateContainer = (ViewGroup) findViewById(R.id.associate_container);

        initSearch();
        initResultList();

        // Captures the local invoice above, which stays null without an extra, rather than the
        // field.
        typeGroup.setOnCheckedChangeListener((radioGroup, id) ->
                onInvoiceTypeChanged(invoice, radioGroup, id));

        nameEdit = (EditText) findViewById(R.id.name);
        companyAddrEdit = (EditText) findViewById(R.id.company_addr);
        taxNumEdit = (EditText) findViewById(R.id.tax_num);
        phoneEdit = (EditText) findViewById(R.id.phone);
        openBankNameEdit = (EditText) findViewById(R.id.open_bank_name);
        bankCardEdit = (EditText) findViewById(R.id.bank_card);
        emailEdit = (EditText) findViewById(R.id.email);

        bottomContainer = (FrameLayout) findViewById(R.id.bottom_container);

        // Only typing by the user (name field focused) triggers a title lookup.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hides suggestions before each focused edit; a later non-empty text shows them
                // again once the debounced search finds records.
                if (getCurrentFocus() == nameEdit) {
                    clearFormInfo();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty name starts no search and leaves visibility as beforeTextChanged set
                // it.
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (getCurrentFocus() == nameEdit) {
                        searchSubject.onNext(editable.toString());
                    } else {
                        // Text set from code, by fillForm or a picked suggestion, arrives without
                        // focus and only hides the list.
                        associateContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    /**
     * Each row shows one matching title's name in R.id.text of the popup item layout.
     */
    private class InvoiceResultAdapter extends BaseQuickAdapter<InvoiceResponse, BaseViewHolder> {
        public InvoiceResultAdapter() {
            super(R.layout.item_project_popup_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, InvoiceResponse item) {
            helper.setText(R.id.text, item.getName());
        }
    }
}
