/*
 * Runs the purchase form for authorization codes. The user picks a package, a term in years, a
 * quantity, whether manual service is wanted and, for the first service option, a salesman. Each
 * change feeds a price quote from ApiRequests.getRateRelief, whose amounts are shown and stored.
 * All choices and quoted amounts build up in the one authCodeApply object, which submitOrder sends
 * through saveAuthCodeApply before handing the returned order id to WXPayEntryActivity and
 * closing. initViews builds the three pickers that the load methods and click handlers later fill
 * and show, while initData fetches the package and salesman lists quietly in the background.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.shape.view.ShapeButton;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.jtg.bgt.entity.AuthCodeApplyDetailResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BizResponse;
import com.solravio.jtg.bgt.entity.GoodsBean;
import com.solravio.jtg.bgt.entity.PackageListResponse;
import com.solravio.jtg.bgt.entity.RateReliefResponse;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;
import com.solravio.jtg.bgt.wxapi.WXPayEntryActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseAuthCodeActivity extends BaseActivity {
    private TextView packageNameView;
    private TextView packagePriceView;
    private ImageView yearAddButton;
    private TextView yearText;
    private ImageView yearDecButton;
    private ImageView amountAddButton;
    private TextView amountText;
    private ImageView amountDecButton;

    private TextView feeReductionView;

    private TextView totalPriceView;
    private TextView manualServiceView;
    private TextView salesmanNameView;
    private ViewGroup salesmanLayout;
    private TextView afterPriceView;
    private TextView beforePriceView;
    private ShapeButton commitButton;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Null until loadPackages gets a response. The package picker's callback indexes into this
     * list by the selected position, so it has to match the list last passed to setPicker.
     */
    private List<PackageListResponse.DataBean> packages;
    /**
     * The list may be missing because the background load from initData is still pending, failed
     * or came back empty. In that case this reloads with a loading dialog, and loadPackages opens
     * the picker itself once a non-empty list arrives.
     */
    private void onPackageClick(View view) {
        if (ListUtil.isNotEmpty(packages)) {
            packagePicker.show();
        } else {
            loadPackages(true);
        }
    }

    /**
     * An unparsable field counts as half a year, and half a year steps up to 1. Any other value
     * keeps its integer part and adds one, e.g. "3" becomes "4". The view and authCodeApply are
     * updated together before a new quote is requested.
     */
    private void onYearAddClick(View view) {
        float year = ParseUtils.parseFloatOrDefault(yearText.getText().toString(), 0.5f);
        if (year < 9999) {
            if (year == 0.5f) {
                yearText.setText(String.valueOf(1));
                authCodeApply.setUseYear(String.valueOf(1));
            } else {
                yearText.setText(String.valueOf((int) year + 1));
                authCodeApply.setUseYear(String.valueOf((int) year + 1));
            }
            calculateAmounts(authCodeApply.getPackageId());
        }
    }

    /**
     * Mirrors onYearAddClick. A value of 1 drops to half a year, and larger values lose one from
     * their integer part, e.g. "3" becomes "2". At 0.5 or below the tap does nothing and no quote
     * is requested.
     */
    private void onYearDecClick(View view) {
        float year = ParseUtils.parseFloatOrDefault(yearText.getText().toString(), 0.5f);
        if (year > 0.5f) {
            if (year == 1f) {
                yearText.setText(String.valueOf(0.5f));
                authCodeApply.setUseYear(String.valueOf(0.5f));
            } else {
                yearText.setText(String.valueOf((int) year - 1));
                authCodeApply.setUseYear(String.valueOf((int) year - 1));
            }
            calculateAmounts(authCodeApply.getPackageId());
        }
    }

    /**
     * Caps the quantity at 9999. An unparsable field counts as 0, so the first tap then yields 1.
     */
    private void onAmountAddClick(View view) {
        int amount = ParseUtils.parseIntOrDefault(amountText.getText().toString(), 0);
        if (amount < 9999) {
            amountText.setText(String.valueOf(amount + 1));
            authCodeApply.setNumber(amount + 1);
            calculateAmounts(authCodeApply.getPackageId());
        }
    }

    /**
     * The quantity never falls below 1; at 1 the tap changes nothing and requests no quote.
     */
    private void onAmountDecClick(View view) {
        int amount = ParseUtils.parseIntOrDefault(amountText.getText().toString(), 0);
        if (amount > 1) {
            amountText.setText(String.valueOf(amount - 1));
            authCodeApply.setNumber(amount - 1);
            calculateAmounts(authCodeApply.getPackageId());
        }
    }


    private void onManualServiceClick(View view) {
        manualServicePicker.show();
    }

    private void onSalesmanClick(View view) {
        if (ListUtil.isNotEmpty(salesmen)) {
            salesmanPicker.show();
        } else {
            loadSalesmen(true);
        }
    }

    /**
     * On failure validateInput has already shown a toast for the first missing choice, so nothing
     * else happens here.
     */
    private void onCommitClick(View view) {
        if (validateInput()) {
            submitOrder();
        }
    }

    /**
     * Takes the year and quantity from the text views rather than from authCodeApply, together
     * with the given package id. It returns silently, without a loading dialog, when no package is
     * chosen or either value is not positive. For example, an unparsable year parses as 0 and
     * stops the call.
     */
    private void calculateAmounts(String packageId) {
        float year = ParseUtils.parseFloatOrDefault(yearText.getText().toString(), 0);
        int number = ParseUtils.parseIntOrDefault(amountText.getText().toString(), 0);
        if (TextUtils.isEmpty(packageId) || year <= 0 || number <= 0) {
            return;
        }
        showLoading();
        ApiRequests.getRateRelief(2, number, packageId, year, 0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<RateReliefResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<RateReliefResponse> entity) {
                        RateReliefResponse data = entity.getData();
                        // A response without data leaves the previous quote both on screen and in
                        // authCodeApply.
                        if (data != null) {
                            // The same formatted total fills the total row and the struck-through
                            // original price. The original price is shown only when the relief
                            // amount parses above 0: relief "0", or an unparsable value, hides it,
                            // while "12.5" shows it.
                            String totalPrice = StringUtils.formatNumber(data.getPackageTotalAmount());
                            totalPriceView.setText(totalPrice);
                            authCodeApply.setPackageTotalAmount(data.getPackageTotalAmount());
                            beforePriceView.setText(String.format("¥%s", totalPrice));
                            String feeReduction = data.getRateReliefAmount();
                            feeReductionView.setText(StringUtils.formatNumber(feeReduction));
                            double feeReductionNumber = ParseUtils.parseDoubleOrDefault(feeReduction, 0);
                            beforePriceView.setVisibility(feeReductionNumber > 0 ? View.VISIBLE : View.GONE);
                            // The actual amount is stored for submission alongside the package
                            // total, and is also shown as the price after relief.
                            authCodeApply.setActualAmount(data.getActualAmount());
                            afterPriceView.setText(StringUtils.formatNumber(data.getActualAmount()));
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

    private void submitOrder() {
        showLoading();
        authCodeApply.setApplyType(2);
        ApiRequests.saveAuthCodeApply(authCodeApply)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse entity) {
                        // On success the response data is used as the order id and wrapped, with
                        // order type 3, into the JSON payload of a GoodsBean for the payment
                        // screen. This activity then finishes, so going back from payment does not
                        // land on the filled form. A failed result only shows its message and
                        // leaves the form as it is.
                        if (entity.isSuccess()) {
                            GoodsBean goodsBean = new GoodsBean();
                            goodsBean.busynessType = 3;
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.putOpt("orderId", entity.getData());
                                jsonObject.putOpt("orderType", 3);
                            } catch (JSONException ignored) {}
                            goodsBean.jsonData = jsonObject.toString();
                            WXPayEntryActivity.start(PurchaseAuthCodeActivity.this, goodsBean, WXPayEntryActivity.REQUEST_CODE);
                            finish();
                        } else {
                            showToast(entity.getMsg());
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
     * Checks two things. A package must be chosen, judged by the package name text, and a salesman
     * uid must exist when the manual-service row shows the first picker option. Term and quantity
     * are not checked here.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(StringUtils.getText(packageNameView))) {
            showToast("请选择产品套餐");
            return false;
        }
        if (TextUtils.equals("需要", StringUtils.getText(manualServiceView)) && TextUtils.isEmpty(authCodeApply.getBizUserUid())) {
            showToast("请选择业务员");
            return false;
        }
        return true;
    }

    /**
     * Launches with no extras; all state is built inside the screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PurchaseAuthCodeActivity.class);
        context.startActivity(intent);
    }

    OptionsPickerView<PackageListResponse.DataBean> packagePicker;
    OptionsPickerView<String> manualServicePicker;
    OptionsPickerView<BizResponse> salesmanPicker;
    /**
     * Request body built up across the screen. The pickers set package and salesman, the steppers
     * set term and quantity, each quote sets the amounts, and submitOrder sets the apply type.
     */
    private AuthCodeApplyDetailResponse authCodeApply = new AuthCodeApplyDetailResponse();

    @Override
    protected void initData() {
        loadPackages(false);
        loadSalesmen(false);
    }
    /**
     * shouldShowDialog separates the user-triggered load, which shows a loading dialog, reports
     * errors and opens the picker, from the silent background load. The response replaces packages
     * even when it is null or empty, but the picker only receives a non-empty list.
     */
    private void loadPackages(boolean shouldShowDialog) {
        if (shouldShowDialog) {
            showLoading();
        }
        ApiRequests.listPackages()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<PackageListResponse.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<PackageListResponse.DataBean>> entity) {
                        packages = entity.getData();
                        if (ListUtil.isNotEmpty(packages)) {
                            packagePicker.setPicker(packages);
                        }
                        if (shouldShowDialog && ListUtil.isNotEmpty(packages)) {
                            packagePicker.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (shouldShowDialog) {
                            showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (shouldShowDialog) {
                            dismissLoading();
                        }
                    }
                });
    }
    /**
     * Null until loadSalesmen gets a response. createSalesmanPicker's callback reads this list by
     * the selected position.
     */
    List<BizResponse> salesmen;

    /**
     * Follows loadPackages step for step, for the salesman list and salesman picker.
     */
    private void loadSalesmen(boolean shouldShowDialog) {
        if (shouldShowDialog) {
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
                    public void onNext(BaseResponse<List<BizResponse>> entity) {
                        salesmen = entity.getData();
                        if (ListUtil.isNotEmpty(salesmen)) {
                            salesmanPicker.setPicker(salesmen);
                        }
                        if (shouldShowDialog && ListUtil.isNotEmpty(salesmen)) {
                            salesmanPicker.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (shouldShowDialog) {
                            showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (shouldShowDialog) {
                            dismissLoading();
                        }
                    }
                });

    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(view -> onBackClick(view));
        ((TextView) findViewById(R.id.title)).setText("购买授权码");
        packageNameView = findViewById(R.id.package_name);
        // The picker is given the same view that it writes the chosen package name into.
        packagePicker = createPackagePicker(packageNameView);
        packageNameView.setOnClickListener(view -> onPackageClick(view));
        packagePriceView = findViewById(R.id.package_price);
        yearAddButton = findViewById(R.id.year_add);
        yearAddButton.setOnClickListener(view -> onYearAddClick(view));
        yearText = findViewById(R.id.tv_year);
        yearDecButton = findViewById(R.id.year_dec);
        yearDecButton.setOnClickListener(view -> onYearDecClick(view));
        amountAddButton = findViewById(R.id.amount_add);
        amountAddButton.setOnClickListener(view -> onAmountAddClick(view));
        amountText = findViewById(R.id.tv_amount);
        amountDecButton = findViewById(R.id.amount_dec);
        amountDecButton.setOnClickListener(view -> onAmountDecClick(view));
        feeReductionView = findViewById(R.id.tv_fee_reduction);
        totalPriceView = findViewById(R.id.total_price);
        manualServiceView = findViewById(R.id.manual_service);
        findViewById(R.id.ll_manual_service).setOnClickListener(view -> onManualServiceClick(view));
        salesmanNameView = findViewById(R.id.tv_salesman_name);
        salesmanPicker = createSalesmanPicker(salesmanNameView);
        salesmanLayout = findViewById(R.id.ll_salesman_name);
        // Built after salesmanLayout is looked up, because the preselection below runs
        // onManualServiceSelected, which shows or hides that layout.
        manualServicePicker = createManualServicePicker(manualServiceView);
        // Preselect the second option and apply it to the views
        manualServicePicker.setSelectOptions(1);
        // Once the second option is applied, the salesman row is hidden and no salesman uid is
        // kept, so validateInput does not ask for one at first.
        manualServicePicker.returnData();
        salesmanLayout.setOnClickListener(view -> onSalesmanClick(view));
        afterPriceView = findViewById(R.id.after_price);
        beforePriceView = findViewById(R.id.before_price);
        // Adds strike-through to the pre-relief price while keeping the view's other paint flags.
        beforePriceView.setPaintFlags(beforePriceView.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        commitButton = findViewById(R.id.commit);
        commitButton.setOnClickListener(view -> onCommitClick(view));
    }

    /**
     * A selection writes both the displayed name and the uid submitted with the order. The index
     * is valid only while salesmen is the list given to setPicker.
     */
    private OptionsPickerView<BizResponse> createSalesmanPicker(TextView textView) {
        OptionsPickerBuilder builder = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                BizResponse salesman = salesmen.get(options1);
                textView.setText(salesman.getPickerViewText());
                authCodeApply.setBizUserUid(salesman.getUserUid());
            }
        }));
        return builder.setTitleText("选择业务员").build();
    }

    /**
     * Choosing a package stores its id and immediately requests a quote, using the term and
     * quantity currently shown. The parameter shadows the field of the same name, but initViews
     * passes it that same view.
     */
    private OptionsPickerView<PackageListResponse.DataBean> createPackagePicker(TextView packageNameView) {
        OptionsPickerBuilder builder = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                PackageListResponse.DataBean dataBean = packages.get(options1);
                packageNameView.setText(dataBean.getPickerViewText());
                packagePriceView.setText(dataBean.getPrice());
                authCodeApply.setPackageId(dataBean.getPackageId());
                calculateAmounts(authCodeApply.getPackageId());
            }
        }));
        return builder.setTitleText("选择产品套餐").build();
    }

    /**
     * Unlike the other two pickers, these options are fixed and set once when the picker is built.
     * Index 0 is the choice that requires a salesman.
     */
    private OptionsPickerView<String> createManualServicePicker(TextView textView) {
        List<String> selection = new ArrayList<>();
        selection.add("需要");
        selection.add("不需要");
        OptionsPickerBuilder builder = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(this, (options1, options2, options3, v) ->
                onManualServiceSelected(selection, textView, options1, options2, options3, v)));
        OptionsPickerView<String> pickerView = builder.setTitleText("是否需要人工服务").build();
        pickerView.setPicker(selection);
        return pickerView;
    }

    /**
     * Out-of-range indexes are ignored. Index 0 reveals the salesman row. Index 1 hides it and
     * clears bizUserUid, so a salesman picked earlier is not submitted once the second option is
     * chosen.
     */
    private void onManualServiceSelected(List<String> strings, TextView textView, int options1, int options2, int options3, View v) {
        if (options1 >= 0 && options1 < strings.size()) {
            textView.setText(strings.get(options1));
            salesmanLayout.setVisibility(options1 == 0 ? View.VISIBLE : View.GONE);
            if (options1 == 1) {
                authCodeApply.setBizUserUid(null);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_auth_code;
    }

}
