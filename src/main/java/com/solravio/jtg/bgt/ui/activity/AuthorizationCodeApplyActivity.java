/*
 * Collects an authorization-code application: a package, years of use, quantity, discount,
 * application type, customer and admin account, plus voucher codes and uploaded images or PDFs.
 * initViews binds the views and builds the pickers. Choosing a payment status inflates one of
 * three sections into contentContainer and rebinds the section-level views. initData loads
 * packages and discount options quietly and, when dataId is set, loads the saved application into
 * the form. Each change of package, years, quantity, discount or type calls refreshAmount, which
 * writes server totals into applyDetail; onCommitClick completes that shared object and
 * submitApply sends it.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.shape.view.ShapeButton;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.calendar.constant.PaymentStatus;
import com.solravio.calendar.constant.ValidityPeriod;
import com.solravio.jtg.bgt.entity.AuthCodeApplyDetailResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.DiscountOptionResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.GoodsBean;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.PackageListResponse;
import com.solravio.jtg.bgt.entity.PickerBean;
import com.solravio.jtg.bgt.entity.RateReliefResponse;
import com.solravio.jtg.bgt.helper.CacheFileUtils;
import com.solravio.jtg.bgt.helper.FilePicker;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OnlinePreview;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.ItemSelectDialog;
import com.solravio.jtg.bgt.ui.widget.RegexEditText;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;
import com.solravio.jtg.bgt.wxapi.WXPayEntryActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * 申请授权码
 */
public class AuthorizationCodeApplyActivity extends BaseActivity
        implements BGASortableNinePhotoLayout.Delegate {

    private static final String TAG = "AuthorizationCodeApplyA";

    /**
     * Tags set on the inflated section root. onCommitClick, validateForm and loadApplyDetail
     * branch on the tag of contentContainer's first child. The pay-now section is tagged
     * "pay_now_view", which matches neither constant, so every tag branch skips it.
     */
    private static final String PAID_VIEW_TAG = "paid_view";
    private static final String UNPAID_VIEW_TAG = "unpaid_view";

    /**
     * Read from the intent in initViews and checked in initData. submitApply copies it into
     * applyDetail's id before each save.
     */
    private String dataId;
    /**
     * Filled by loadPackages. The package picker's listener looks up the chosen index in this
     * list, so it must be the same list that was passed to packagePicker.setPicker.
     */
    private List<PackageListResponse.DataBean> packageList;

    double reliefAmount;
    double originalPrice;

    /**
     * Image shown in the grid for each PDF entry. The grid displays image URLs, so a PDF has no
     * image of its own to show.
     */
    public String pdfPlaceholderUrl = "https://files.example/images/pdf_placeholder.png";
    /**
     * Uploaded file records, kept in the same order as the photo grid. The delete, exchange and
     * click callbacks index into this list using grid positions. It is replaced with a fresh list
     * whenever the application type changes, and with the server's list when a saved application
     * loads.
     */
    private List<OssUploadBean> fileList = new ArrayList<>();

    private TextView packageNameView;
    private TextView packagePriceView;
    private TextView yearView;
    private TextView amountView;
    private TextView discountView;
    private TextView totalPriceView;
    private TextView payStatusView;
    private TextView afterPriceView;
    private TextView beforePriceView;
    /**
     * Rebound by whichever section is inflated. refreshAmount and loadApplyDetail write the relief
     * amount through it.
     */
    private TextView reliefView;

    private ImageView yearAddButton;
    private ImageView yearDecButton;
    private ImageView amountAddButton;
    private ImageView amountDecButton;

    private EditText customerEdit;
    private RegexEditText adminAccountEdit;

    /**
     * Holds the section for the chosen application type. onPayStatusSelected clears it before
     * adding a new section.
     */
    private ViewGroup contentContainer;
    /**
     * validDaysView, codeContainer, photoLayout and remarkView are reassigned when a section is
     * inflated. createPayNowView rebinds only reliefView and remarkView, so the other fields keep
     * pointing at views of the earlier section.
     */
    TextView validDaysView;
    LinearLayout codeContainer;
    BGASortableNinePhotoLayout photoLayout;
    TextView remarkView;

    private ShapeButton commitButton;

    /**
     * discountPicker stays null until discount options load successfully; onDiscountClick treats
     * null as "not loaded yet". The valid-days picker is rebuilt with every unpaid section.
     */
    OptionsPickerView<PackageListResponse.DataBean> packagePicker;
    OptionsPickerView<PickerBean> payStatusPicker;
    OptionsPickerView<PickerBean> discountPicker;
    OptionsPickerView<PickerBean> validDaysPicker;

    /**
     * Request body built up across the handlers and sent by submitApply. loadApplyDetail replaces
     * it with the server's object, so later edits change the loaded record.
     */
    AuthCodeApplyDetailResponse applyDetail = new AuthCodeApplyDetailResponse();

    /**
     * A picked file is read fully into memory and uploaded as bytes. An IOException is shown as
     * an error, and nothing reaches the grid.
     */
    FilePicker fileSelector = new FilePicker(this, new FilePicker.PickerCallback() {
        @Override
        public void onFileSelected(Uri uri, FilePicker.FileInfo fileInfo) {
            Log.d(TAG, "onFileSelectedSuccess() called with: uri = [" + uri + "], fileInfo = [" + fileInfo + "]");
            try {
                // readUriBytes uses this activity as context. The bytes then take the same upload
                // path as photos, as a one-item batch.
                byte[] bytes = CacheFileUtils.readUriBytes(uri, AuthorizationCodeApplyActivity.this);
                uploadBytes(bytes, fileInfo.getName());
            } catch (IOException e) {
                e.printStackTrace();
                showError(e);
            }
        }

        @Override
        public void onError(String errorMsg) {
            // Only logged; the user sees nothing when picking fails.
            Log.d(TAG, "onFileSelectedFailed() called with: errorMsg = [" + errorMsg + "]");
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorization_code_apply;
    }

    /**
     * Both loads pass false, so they show no spinner and no errors. onPackageClick and
     * onDiscountClick retry with true when the data is still missing.
     */
    @Override
    protected void initData() {
        // 加载套餐列表，但不弹出对话框
        loadPackages(false);
        // 加载折扣配置，但不弹出对话框
        loadDiscountOptions(false);
        // 如果有dataId，加载详情数据
        if (!TextUtils.isEmpty(dataId)) {
            loadApplyDetail();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Null or empty means a new application, and initData then skips loading details.
        dataId = getIntent().getStringExtra("dataId");

        findViewById(R.id.back).setOnClickListener(this::onBackClick);

        TextView titleView = findViewById(R.id.title);
        titleView.setText("申请授权码");

        // The assignment inside the argument binds packageNameView before createPackagePicker
        // captures it. That picker's listener writes the chosen package name into it.
        packagePicker = createPackagePicker(packageNameView = findViewById(R.id.package_name));
        packageNameView.setOnClickListener(this::onPackageClick);

        packagePriceView = findViewById(R.id.package_price);

        yearAddButton = findViewById(R.id.year_add);
        yearAddButton.setOnClickListener(this::onYearAddClick);

        yearView = findViewById(R.id.tv_year);

        yearDecButton = findViewById(R.id.year_dec);
        yearDecButton.setOnClickListener(this::onYearDecClick);

        amountAddButton = findViewById(R.id.amount_add);
        amountAddButton.setOnClickListener(this::onAmountAddClick);

        amountView = findViewById(R.id.tv_amount);

        amountDecButton = findViewById(R.id.amount_dec);
        amountDecButton.setOnClickListener(this::onAmountDecClick);

        discountView = findViewById(R.id.tv_discount);

        View discountContainer = findViewById(R.id.ll_discount);
        discountContainer.setOnClickListener(this::onDiscountClick);

        totalPriceView = findViewById(R.id.total_price);

        customerEdit = findViewById(R.id.customer);
        adminAccountEdit = findViewById(R.id.gg_account);

        // Same pattern: payStatusView is bound before the pay-status picker captures it as the
        // text view for the chosen description.
        payStatusPicker = createPayStatusPicker(payStatusView = findViewById(R.id.pay_status));
        View paymentStatusContainer = findViewById(R.id.ll_pay_status);
        paymentStatusContainer.setOnClickListener(this::onPayStatusClick);

        contentContainer = findViewById(R.id.content_container);

        afterPriceView = findViewById(R.id.after_price);
        beforePriceView = findViewById(R.id.before_price);
        // Adds strike-through to the existing paint flags, so the pre-discount total shows crossed
        // out.
        beforePriceView.setPaintFlags(beforePriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        commitButton = findViewById(R.id.commit);
        commitButton.setOnClickListener(this::onCommitClick);

        // 默认选中第二个选项（index = 1）
        payStatusPicker.setSelectOptions(1);
        // returnData calls the picker's select listener with the selected index 1. That runs
        // onPayStatusSelected, which inflates the paid section, rebinds reliefView, photoLayout
        // and the other section views, and records applyType 1. Without this call contentContainer
        // would stay empty, and the getChildAt(0) reads in validateForm and onCommitClick would
        // have no section to read.
        payStatusPicker.returnData();
    }

    private void onPayStatusClick(View v) {
        hideKeyboard();
        payStatusPicker.show();
    }

    /**
     * 提交按钮点击事件
     */
    private void onCommitClick(View v) {
        // validateForm shows its own toast for the first failing field.
        if (!validateForm()) {
            return;
        }
        // Only these two fields are copied at commit time. Package, years, quantity, discount,
        // type and amounts were already written into applyDetail by their handlers.
        applyDetail.setCompanyName(StringUtils.getText(customerEdit));
        applyDetail.setAdminAccount(StringUtils.getText(adminAccountEdit));

        // 动态装载付款凭证容器
        String tag = (String) contentContainer.getChildAt(0).getTag();
        // The section tag decides which extra fields are sent. For the pay-now section neither
        // branch runs, so applyDetail keeps whatever vouchers and files it already holds.
        if (TextUtils.equals(PAID_VIEW_TAG, tag)) {
            // 付款凭证编号
            List<String> codes = new ArrayList<>();
            // One code per row, in on-screen row order. validateForm has already rejected empty
            // rows.
            for (int i = 0; i < codeContainer.getChildCount(); i++) {
                View childView = codeContainer.getChildAt(i);
                TextView codeEdit = (TextView) childView.findViewById(R.id.code_input);
                codes.add(StringUtils.getText(codeEdit));
            }
            applyDetail.setApplyVouchers(codes);
            applyDetail.setFileList(fileList);

        } else if (TextUtils.equals(UNPAID_VIEW_TAG, tag)) {
            // 有效期天数
            applyDetail.setValidityDays(7);
            // Attaches the uploaded records in grid order. Validity days is fixed to 7 on the line
            // above for this section.
            applyDetail.setFileList(fileList);
        }
        // remarkView belongs to the section currently shown.
        applyDetail.setContent(StringUtils.getText(remarkView));
        submitApply();
    }

    private void onPhotoSourceSelected(int index) {
        // Index 0 is the first entry, "选择图片", of the chooser built in onClickAddNinePhotoItem; any
        // other index opens the PDF picker.
        if (index == 0) {
            requestPhotoPermissionAndPick();
        } else {
            fileSelector.pickPdf();
        }
    }

    /**
     * 权限申请需要选择图片库，没有权限需要申请
     */
    private void requestPhotoPermissionAndPick() {
        List<String> permissions;
        String rationalMessage;
        // On Android 10 and later only the camera permission is requested. Below that, camera,
        // media-image and external-storage write permissions are requested together, with the
        // longer rationale text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = Arrays.asList(
                    Manifest.permission.CAMERA);
            rationalMessage = "为了帮助您实现拍照功能，需要授予相机权限";
        } else {
            permissions = Arrays.asList(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            rationalMessage = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
        }
        PermissionHelper.requestPermissions(activity, new PermissionRequestHelper(rationalMessage),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }

                    @Override
                    public void onPermissionsGranted(List<String> permissions, boolean all) {
                        // The image selector opens only when every requested permission was
                        // granted; a partial grant does nothing.
                        if (all) {
                            new ImageSelector.Builder(AuthorizationCodeApplyActivity.this)
                                    .setShowCamera(true)
                                    .setCompress(true)
                                    .setMode(2)
                                    .setMaxCount(photoLayout.getMaxItemCount() - photoLayout.getItemCount())
                                    .build()
                                    .start(new ImageSelector.SimpleResultCallback() {
                                        @Override
                                        public void onPathsAvailable(List<String> paths) {
                                            // This local list shadows the field and holds plain
                                            // Files to upload. The field gains OssUploadBean
                                            // records only after uploadParams succeeds.
                                            List<File> fileList = new ArrayList<>();
                                            for (String filePath : paths) {
                                                fileList.add(new File(filePath));
                                            }
                                            uploadFiles(fileList);
                                        }
                                    });
                        }
                    }
                }, permissions.toArray(new String[0]));
    }

    /**
     * Checks run in order and stop at the first failure with a toast: package name text, customer,
     * admin account, then the section-specific checks. The package check reads the displayed name,
     * which is set by the picker or by the detail load.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(StringUtils.getText(packageNameView))) {
            showToast("请选择产品套餐");
            return false;
        }

        if (TextUtils.isEmpty(StringUtils.getText(customerEdit))) {
            showToast("请填写客户单位");
            return false;
        }

        if (TextUtils.isEmpty(StringUtils.getText(adminAccountEdit))) {
            showToast("请填写管工账号");
            return false;
        }

        String tag = (String) contentContainer.getChildAt(0).getTag();
        if (TextUtils.equals(PAID_VIEW_TAG, tag)) {
            // Every voucher row must be non-empty, including rows added with the add button.
            for (int i = 0; i < codeContainer.getChildCount(); i++) {
                View childView = codeContainer.getChildAt(i);
                TextView codeEdit = (TextView) childView.findViewById(R.id.code_input);
                String code = StringUtils.getText(codeEdit);
                if (TextUtils.isEmpty(code)) {
                    showToast("请填写付款凭证编号");
                    return false;
                }
            }
            // At least one voucher image or PDF must be in the grid.
            if (!ListUtil.isNotEmpty(photoLayout.getData())) {
                showToast("请上传付款凭证");
                return false;
            }

        } else if (TextUtils.equals(UNPAID_VIEW_TAG, tag)) {
            if (!ListUtil.isNotEmpty(photoLayout.getData())) {
                showToast("请上传物料导入凭证");
                return false;
            }

        }

        // The pay-now section, or any untagged section, needs no vouchers or files.
        return true;
    }

    /**
     * id may be null for a new application. The caller receives RESULT_OK through its activity
     * result after a successful save.
     */
    public static void start(Activity activity, String id, int requestCode) {
        Intent intent = new Intent(activity, AuthorizationCodeApplyActivity.class);
        intent.putExtra("dataId", id);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Registers every upload's disposable with the activity and shows loading at the start.
     * showError handles a failure. On success, each record with a non-empty URL is appended to
     * fileList and gets a display URL in the grid, which keeps the two lists aligned.
     */
    private void uploadParams(List<FileUploadParam> uploadList) {
        new OssUploader().uploadAll(uploadList, new OssUploader.OssBatchCallback() {
            @Override
            public void onSubscribeAll(List<Disposable> disposableList) {
                for (Disposable d : disposableList) {
                    addDisposable2(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<OssUploadBean> fileUploads) {
                ArrayList<String> ossUrls = new ArrayList<>();
                for (OssUploadBean fileUpload : fileUploads) {
                    if (TextUtils.isEmpty(fileUpload.getUrl())) {
                        continue;
                    }
                    fileList.add(fileUpload);
                    // Lowercasing first means a URL ending in ".PDF" also counts as a PDF.
                    String extension = CacheFileUtils.getFileExtension(fileUpload.getUrl().toLowerCase());
                    if (TextUtils.equals("pdf", extension)) {
                        ossUrls.add(pdfPlaceholderUrl);
                    } else {
                        // Non-PDF entries are shown through the URL built from the record's suffix
                        // URL, not the raw URL.
                        String ossImageUrl = OssImageUrl.getOriginalUrl(fileUpload.getSuffixUrl());
                        ossUrls.add(ossImageUrl);
                    }
                }
                // Appends after the existing items, so new grid positions match the records just
                // appended to fileList.
                photoLayout.addMoreData(ossUrls);
                dismissLoading();
            }
        });
    }

    /**
     * Each file becomes one upload param tagged with the "auth_code_apply" model and the
     * "project_id" intent extra.
     */
    private void uploadFiles(List<File> fileList) {
        List<FileUploadParam> uploadList = new ArrayList<>(fileList.size());
        for (File file : fileList) {
            FileUploadParam param = new FileUploadParam();
            param.file = file;
            param.filename = file.getName();
            param.model = "auth_code_apply";
            param.projectJid = getIntent().getStringExtra("project_id");
            uploadList.add(param);
        }
        uploadParams(uploadList);
    }

    /**
     * Same param shape as uploadFiles but carries bytes instead of a File, for PDFs read from a
     * content Uri.
     */
    private void uploadBytes(byte[] bytes, String filename) {
        List<FileUploadParam> uploadList = new ArrayList<>(1);
        FileUploadParam param = new FileUploadParam();
        param.bytes = bytes;
        param.filename = filename;
        param.model = "auth_code_apply";
        param.projectJid = getIntent().getStringExtra("project_id");
        uploadList.add(param);
        uploadParams(uploadList);
    }

    /**
     * Inflates a voucher row with no parent, so layout params are set explicitly: full width,
     * wrapped height and a 20-pixel top margin. The row's delete button removes this row from the
     * container. The row is returned so callers can hide its delete button or fill in its code.
     */
    private View addCodeItem(ViewGroup container) {
        View childView = getLayoutInflater().inflate(R.layout.item_pay_code_layout, null);
        View deleteBtn = childView.findViewById(R.id.code_del);
        deleteBtn.setOnClickListener((v) -> {
            removeCodeItem(container, childView, v);
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 20, 0, 0);
        container.addView(childView, params);

        return childView;
    }

    private static void removeCodeItem(ViewGroup container, View codeItem, View v) {
        container.removeView(codeItem);
    }

    /**
     * 刷新金额
     */
    private void refreshAmount(String packageId) {
        // Inputs come from the displayed text, not applyDetail. Years and quantity default to 0
        // when unparseable. The type is looked up by its displayed description and defaults to -1
        // when it cannot be parsed.
        float years = ParseUtils.parseFloatOrDefault(yearView.getText().toString(), 0);
        int number = ParseUtils.parseIntOrDefault(amountView.getText().toString(), 0);
        int applyType = ParseUtils.parseIntOrDefault(PaymentStatus.getValueByDesc(payStatusView.getText().toString()), -1);
        // Returns silently until a package is chosen and years, quantity and type are all valid.
        // For example, with no package picked, the year and quantity buttons change the text but
        // send no request.
        if (TextUtils.isEmpty(packageId) || years <= 0 || number <= 0 || applyType < 0) {
            return;
        }
        // The discount code comes from applyDetail, as set by onDiscountSelected or by a loaded
        // application.
        int applyDiscount = applyDetail.getApplyDiscount();
        // Dismissed in onComplete.
        showLoading();
        ApiRequests.getRateRelief(applyType, number, packageId, years, applyDiscount)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<RateReliefResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<RateReliefResponse> rateReliefResponseBaseResponse) {
                        RateReliefResponse reliefResponse = rateReliefResponseBaseResponse.getData();
                        // A response with no data leaves the previous figures on screen.
                        if (reliefResponse == null) {
                            return;
                        }
                        String totalPrice = StringUtils.formatNumber(reliefResponse.getPackageTotalAmount());
                        totalPriceView.setText(totalPrice);
                        // Server totals are stored in applyDetail as well as shown, so submitApply
                        // sends the server-computed amounts.
                        applyDetail.setPackageTotalAmount(reliefResponse.getPackageTotalAmount());

                        beforePriceView.setText(String.format("¥%s", totalPrice));

                        String afterPrice = reliefResponse.getRateReliefAmount();
                        reliefView.setText(StringUtils.formatNumber(afterPrice));

                        double afterPriceValue = ParseUtils.parseDoubleOrDefault(afterPrice, 0.0);
                        // The struck-through total shows only when there is relief. For example, a
                        // total of 1000 with relief 200 shows "¥1000" crossed out, while relief 0
                        // or unparseable text hides it.
                        beforePriceView.setVisibility(afterPriceValue > 0 ? View.VISIBLE : View.GONE);

                        applyDetail.setActualAmount(reliefResponse.getActualAmount());
                        afterPriceView.setText(StringUtils.formatNumber(reliefResponse.getActualAmount()));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * 提交申请表单
     */
    private void submitApply() {
        showLoading();
        // Copied just before sending because loadApplyDetail may have replaced applyDetail with a
        // fresh object.
        applyDetail.setId(dataId);
        ApiRequests.saveAuthCodeApply(applyDetail)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The server message goes to showToast whether or not the save
                        // succeeded.
                        showToast(baseResponse.getMsg());
                        if (baseResponse.isSuccess()) {
                            // Type index 2 is the pay-now section. The returned data is sent as
                            // orderId with orderType 3 to WXPayEntryActivity, and this screen
                            // still finishes with RESULT_OK right after.
                            if (applyDetail.getApplyType() == 2) {
                                GoodsBean goodsBean = new GoodsBean();
                                goodsBean.busynessType = 2;
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.putOpt("orderId", baseResponse.getData());
                                    jsonObject.putOpt("orderType", 3);
                                } catch (JSONException ignore) {}
                                goodsBean.jsonData = jsonObject.toString();
                                WXPayEntryActivity.start(AuthorizationCodeApplyActivity.this, goodsBean, WXPayEntryActivity.REQUEST_CODE);
                            }
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * showDialog true marks the user-triggered path: spinner, visible errors and the picker
     * opening on success. The false path only caches the list.
     */
    private void loadPackages(boolean showDialog) {
        if (showDialog) {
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
                    public void onNext(BaseResponse<List<PackageListResponse.DataBean>> listBaseResponse) {
                        // packageList is replaced even with an empty or null result, but the
                        // picker's data changes only when the list is non-empty.
                        packageList = listBaseResponse.getData();
                        if (ListUtil.isNotEmpty(packageList)) {
                            packagePicker.setPicker(packageList);
                        }
                        if (showDialog && ListUtil.isNotEmpty(packageList)) {
                            packagePicker.show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (showDialog) {
                            showError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (showDialog) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Fills the form from a saved application. Package, discount and amounts are set directly on
     * views, while the type and validity go through their pickers so the matching section is
     * inflated.
     */
    private void loadApplyDetail() {
        showLoading();
        ApiRequests.getAuthCodeApplyDetail(dataId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<AuthCodeApplyDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<AuthCodeApplyDetailResponse> response) {
                        if (response.isSuccess()) {
                            AuthCodeApplyDetailResponse data = response.getData();
                            if (data == null) {
                                return;
                            }
                            // From here every handler edits the loaded object, which keeps its
                            // server id and fields.
                            applyDetail = data;

                            // 设置套餐名称
                            packageNameView.setText(data.getPackageName());

                            // 设置套餐价格
                            packagePriceView.setText(StringUtils.formatNumber(data.getPackagePrice()));

                            // 设置使用年限
                            yearView.setText(String.valueOf(data.getUseYear()));

                            // 设置套餐数量
                            amountView.setText(String.valueOf(data.getNumber()));

                            // 设置折扣 getApplyDiscountStr
                            discountView.setText(data.getApplyDiscountStr());

                            // 设置总金额
                            String packageTotalPrice = StringUtils.formatNumber(data.getPackageTotalAmount());
                            totalPriceView.setText(packageTotalPrice);

                            // 设置删除线价格
                            beforePriceView.setText(String.format("¥%s", packageTotalPrice));

                            // 设置客户单位
                            customerEdit.setText(data.getCompanyName());

                            // 设置管工账号
                            adminAccountEdit.setText(data.getAdminAccount());

                            // 设置申请类型
                            String validityDays = String.valueOf(data.getValidityDays());
                            // The stored type is used as the picker index. returnData runs
                            // onPayStatusSelected, which rebuilds the section, resets fileList and
                            // calls refreshAmount. For that reason vouchers and files are filled
                            // in only after this point, into the newly inflated section.
                            int applyType = data.getApplyType();
                            payStatusView.setText(PaymentStatus.getDescByValue(String.valueOf(applyType)));
                            payStatusPicker.setSelectOptions(applyType);
                            payStatusPicker.returnData();

                            // 设置优惠金额
                            String packageTotalPriceTemp = data.getPackageTotalAmount();
                            String actualAmount = data.getActualAmount();
                            double packageTotalPriceTempValue = ParseUtils.parseDoubleOrDefault(packageTotalPriceTemp, 0.0);
                            double actualAmountValue = ParseUtils.parseDoubleOrDefault(actualAmount, 0.0);
                            // Relief is computed here as total minus actual. For example, 1000 and
                            // 800 give 200; unparseable values count as 0.
                            String reliefAmount = StringUtils.formatNumber(String.valueOf(packageTotalPriceTempValue - actualAmountValue));
                            reliefView.setText(reliefAmount);

                            // 设置优惠后金额
                            afterPriceView.setText(String.format("¥%s", StringUtils.formatNumber(data.getActualAmount())));

                            // 设置付款凭证编号
                            String tag = (String) contentContainer.getChildAt(0).getTag();
                            // The tag comes from the section just inflated by returnData above.
                            if (TextUtils.equals(PAID_VIEW_TAG, tag)) {
                                List<String> applyVouchers = data.getApplyVouchers();
                                if (ListUtil.isNotEmpty(applyVouchers)) {
                                    // Removes the default first row and rebuilds one row per saved
                                    // code, hiding the first row's delete button as createPaidView
                                    // does.
                                    codeContainer.removeAllViews();
                                    for (int i = 0; i < applyVouchers.size(); i++) {
                                        View newCodeView;
                                        if (i == 0) {
                                            newCodeView = addCodeItem(codeContainer);
                                            View header = newCodeView.findViewById(R.id.code_del);
                                            header.setVisibility(View.GONE);
                                        } else {
                                            newCodeView = addCodeItem(codeContainer);
                                        }
                                        TextView newCodeEdit = (TextView) newCodeView.findViewById(R.id.code_input);
                                        newCodeEdit.setText(applyVouchers.get(i));
                                    }
                                }

                                // This local shadows the field. The field takes the server list,
                                // and the grid gets display URLs built the same way as in
                                // uploadParams.
                                List<OssUploadBean> fileList = data.getFileList();
                                if (ListUtil.isNotEmpty(fileList)) {
                                    AuthorizationCodeApplyActivity.this.fileList = fileList;
                                    ArrayList<String> ossUrls = new ArrayList<>();
                                    for (int i = 0; i < AuthorizationCodeApplyActivity.this.fileList.size(); i++) {
                                        OssUploadBean fileUpload = AuthorizationCodeApplyActivity.this.fileList.get(i);
                                        if (TextUtils.isEmpty(fileUpload.getUrl())) {
                                            continue;
                                        }
                                        String extension = CacheFileUtils.getFileExtension(fileUpload.getUrl().toLowerCase());
                                        if (TextUtils.equals("pdf", extension)) {
                                            ossUrls.add(pdfPlaceholderUrl);
                                        } else {
                                            String ossImageUrl = OssImageUrl.getOriginalUrl(fileUpload.getSuffixUrl());
                                            ossUrls.add(ossImageUrl);
                                        }
                                        // setData replaces the grid contents with the URLs
                                        // gathered so far, so the grid ends up with the full list.
                                        photoLayout.setData(ossUrls);
                                    }
                                }
                            } else if (TextUtils.equals(UNPAID_VIEW_TAG, tag)) {
                                // 设置有效期天数
                                String desc = ValidityPeriod.getDescByValue(validityDays);
                                // The loop finds the index of the ValidityPeriod whose value
                                // matches the saved days. returnData then runs
                                // onValidDaysSelected, which writes that value back into
                                // applyDetail.
                                validDaysView.setText(desc);
                                for (int i = 0; i < ValidityPeriod.values().length; i++) {
                                    if (TextUtils.equals(ValidityPeriod.values()[i].getValue(), validityDays)) {
                                        validDaysPicker.setSelectOptions(i);
                                        validDaysPicker.returnData();
                                    }
                                }

                                List<OssUploadBean> fileList = data.getFileList();
                                if (ListUtil.isNotEmpty(fileList)) {
                                    AuthorizationCodeApplyActivity.this.fileList = fileList;
                                    ArrayList<String> ossUrls = new ArrayList<>();
                                    for (int i = 0; i < AuthorizationCodeApplyActivity.this.fileList.size(); i++) {
                                        OssUploadBean fileUpload = AuthorizationCodeApplyActivity.this.fileList.get(i);
                                        if (TextUtils.isEmpty(fileUpload.getUrl())) {
                                            continue;
                                        }
                                        String extension = CacheFileUtils.getFileExtension(fileUpload.getUrl().toLowerCase());
                                        if (TextUtils.equals("pdf", extension)) {
                                            ossUrls.add(pdfPlaceholderUrl);
                                        } else {
                                            String ossImageUrl = OssImageUrl.getOriginalUrl(fileUpload.getSuffixUrl());
                                            ossUrls.add(ossImageUrl);
                                        }
                                        photoLayout.setData(ossUrls);
                                    }
                                }
                            }

                            // 设置备注
                            remarkView.setText(data.getContent());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * The discount picker is built only after a successful, non-empty response. Otherwise
     * discountPicker stays null and the next tap retries with showDialog true. Server messages and
     * errors surface only on that user-triggered path.
     */
    private void loadDiscountOptions(boolean showDialog) {
        if (showDialog) {
            showLoading();
        }
        ApiRequests.getDiscountOptions()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<DiscountOptionResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<DiscountOptionResponse>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (ListUtil.isNotEmpty(baseResponse.getData())) {
                                // A new picker is built on each successful load, bound to
                                // discountView.
                                discountPicker = createDiscountPicker(discountView, baseResponse.getData());
                                if (showDialog) {
                                    discountPicker.show();
                                }
                            }
                        } else if (showDialog) {
                            showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (showDialog) {
                            showError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (showDialog) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Each option keeps its code as the value string and its label as the display text.
     * onDiscountSelected parses the value back to an int.
     */
    private OptionsPickerView<PickerBean> createDiscountPicker(TextView tv, List<DiscountOptionResponse> responses) {
        List<PickerBean> data = new ArrayList<>();
        for (DiscountOptionResponse response : responses) {
            data.add(new PickerBean(String.valueOf(response.getCode()), response.getLabel()));
        }
        OptionsPickerView<PickerBean> picker = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            onDiscountSelected(data, tv, options1, options2, options3, v);
        }))
                .setTitleText("选择申请折扣").build();
        picker.setPicker(data);

        return picker;
    }

    /**
     * Picker order follows PaymentStatus.values(). onPayStatusSelected uses the index itself as
     * applyType and to choose the section: 0 unpaid, 1 paid, 2 pay now. refreshAmount instead maps
     * the displayed description back to the enum value.
     */
    private OptionsPickerView<PickerBean> createPayStatusPicker(TextView tv) {
        List<PickerBean> data = new ArrayList<>();
        for (int i = 0; i < PaymentStatus.values().length; i++) {
            data.add(new PickerBean(PaymentStatus.values()[i].getValue(), PaymentStatus.values()[i].getDesc()));
        }
        OptionsPickerView<PickerBean> picker = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            onPayStatusSelected(data, tv, options1, options2, options3, v);
        }))
                .setTitleText("选择申请类型").build();
        picker.setPicker(data);

        return picker;
    }

    /**
     * No data is set here; loadPackages supplies it later. The listener reads packageList at the
     * chosen index, stores the package id and price, and refreshes amounts.
     */
    private OptionsPickerView<PackageListResponse.DataBean> createPackagePicker(TextView tv) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                PackageListResponse.DataBean bean = packageList.get(options1);
                tv.setText(bean.getPickerViewText());
                packagePriceView.setText(StringUtils.formatNumber(bean.getPrice()));
                applyDetail.setPackageId(bean.getPackageId());
                // 刷新金额
                refreshAmount(applyDetail.getPackageId());
            }
        });
        return DialogStyles.applyDialogButtons(this, builder)
                .setTitleText("选择产品套餐").build();
    }

    /**
     * Inflates the paid section and points reliefView, codeContainer, photoLayout and remarkView
     * at its views. It starts with one voucher row whose delete button is hidden, so there is
     * always at least one row.
     */
    private View createPaidView() {
        View content = getLayoutInflater().inflate(R.layout.child_paid_layout, null);
        content.setTag(PAID_VIEW_TAG);
        reliefView = content.findViewById(R.id.tv_fee_reduction);

        // 付款编号
        codeContainer = content.findViewById(R.id.code_container);
        View codeItem = addCodeItem(codeContainer);
        // 第一个不能删除
        View codeDel = codeItem.findViewById(R.id.code_del);
        codeDel.setVisibility(View.GONE);

        // 添加新的付款凭证编号
        View addCodeBtn = content.findViewById(R.id.code_add);
        addCodeBtn.setOnClickListener(this::onAddCodeClick);

        // 图片选择器
        photoLayout = content.findViewById(R.id.nine_photo);
        photoLayout.setDelegate(this);

        // 备注
        remarkView = content.findViewById(R.id.remark);

        return content;
    }

    /**
     * Tagged "pay_now_view", which matches neither tag constant. Only reliefView and remarkView
     * are rebound.
     */
    private View createPayNowView() {
        View content = getLayoutInflater().inflate(R.layout.child_pay_now_layout, null);
        content.setTag("pay_now_view");
        reliefView = content.findViewById(R.id.tv_fee_reduction);

        // 备注
        remarkView = content.findViewById(R.id.remark);

        return content;
    }

    /**
     * A new validity picker is built for each unpaid section. Selecting index 0 and calling
     * returnData writes the first ValidityPeriod value into applyDetail before the user chooses.
     */
    private View createUnpaidView() {
        View content = getLayoutInflater().inflate(R.layout.child_unpaid_layout, null);
        content.setTag(UNPAID_VIEW_TAG);

        // 物料导入凭证有效期
        validDaysView = content.findViewById(R.id.tv_valid_days);
        validDaysPicker = createValidDaysPicker(validDaysView);
        validDaysView.setOnClickListener(this::onValidDaysClick);
        validDaysPicker.setSelectOptions(0);
        validDaysPicker.returnData();

        // 优惠金额
        reliefView = content.findViewById(R.id.tv_fee_reduction);

        // 图片选择器
        photoLayout = content.findViewById(R.id.nine_photo);
        photoLayout.setDelegate(this);

        // 备注
        remarkView = content.findViewById(R.id.remark);

        return content;
    }

    /**
     * Option values are the ValidityPeriod values, which onValidDaysSelected parses to days.
     */
    private OptionsPickerView<PickerBean> createValidDaysPicker(TextView tv) {
        List<PickerBean> data = new ArrayList<>();
        for (int i = 0; i < ValidityPeriod.values().length; i++) {
            data.add(new PickerBean(ValidityPeriod.values()[i].getValue(), ValidityPeriod.values()[i].getDesc()));
        }
        OptionsPickerView<PickerBean> picker = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            onValidDaysSelected(data, tv, options1, options2, options3, v);
        }))
                .setTitleText("选择有效期天数").build();
        picker.setPicker(data);

        return picker;
    }

    private void onValidDaysSelected(List<PickerBean> data, TextView tv, int options1, int options2, int options3, View v) {
        // An out-of-range index is ignored. An unparseable value is stored as 0 days.
        if (options1 < 0 || options1 >= data.size()) {
            return;
        }
        tv.setText(data.get(options1).getPickerViewText());
        applyDetail.setValidityDays(ParseUtils.parseIntOrDefault(data.get(options1).value, 0));
    }

    private void onAddCodeClick(View v) {
        addCodeItem(codeContainer);
    }

    private void onDiscountSelected(List<PickerBean> data, TextView tv, int options1, int options2, int options3, View v) {
        // Same bounds check. The chosen code becomes applyDiscount, and amounts are recomputed
        // with it.
        if (options1 < 0 || options1 >= data.size()) {
            return;
        }
        tv.setText(data.get(options1).getPickerViewText());
        applyDetail.setApplyDiscount(ParseUtils.parseIntOrDefault(data.get(options1).value, 0));
        // 刷新金额
        refreshAmount(applyDetail.getPackageId());
    }

    private void onPayStatusSelected(List<PickerBean> data, TextView tv, int options1, int options2, int options3, View v) {
        if (options1 < 0 || options1 >= data.size()) {
            return;
        }

        tv.setText(data.get(options1).getPickerViewText());
        // Stores the picker index, not the enum value, as the application type.
        applyDetail.setApplyType(options1);

        // Rebuilding drops the previous section's voucher rows, photo grid and uploaded files; a
        // new child is added only for indices 0 to 2.
        contentContainer.removeAllViews();
        // A fresh list is assigned rather than cleared, so the old section's records are not
        // carried into the new one.
        fileList = new ArrayList<>();
        if (options1 == 0) {
            // 未付款
            contentContainer.addView(createUnpaidView());
        } else if (options1 == 1) {
            // 已付款
            contentContainer.addView(createPaidView());
        } else if (options1 == 2) {
            // 立即支付
            contentContainer.addView(createPayNowView());
        }
        // 刷新金额
        refreshAmount(applyDetail.getPackageId());
    }

    private void onValidDaysClick(View v) {
        validDaysPicker.show();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Shows the cached list if there is one. Otherwise it loads with showDialog true, which opens
     * the picker when data arrives.
     */
    private void onPackageClick(View v) {
        if (ListUtil.isNotEmpty(packageList)) {
            packagePicker.show();
        } else {
            loadPackages(true);
        }
    }

    private void onYearAddClick(View v) {
        // Unparseable text counts as 0.5. The step goes 0.5 to 1, then whole years: "3" becomes 4
        // and "2.5" becomes 3 because of the int cast. It stops once the value reaches 9999.
        float year = ParseUtils.parseFloatOrDefault(yearView.getText().toString(), 0.5f);
        if (!(year < 9999)) {
            return;
        }
        if (year == 0.5f) {
            yearView.setText(String.valueOf(1));
            applyDetail.setUseYear(String.valueOf(1));
        } else {
            yearView.setText(String.valueOf((int) year + 1));
            applyDetail.setUseYear(String.valueOf((int) year + 1));
        }
        refreshAmount(applyDetail.getPackageId());
    }

    private void onYearDecClick(View v) {
        // 0.5 is the floor. "1" becomes "0.5", and larger values drop by one whole year after
        // truncation, so "3" becomes 2.
        float year = ParseUtils.parseFloatOrDefault(yearView.getText().toString(), 0.5f);
        if (!(year > 0.5f)) {
            return;
        }
        if (year == 1.0f) {
            yearView.setText(String.valueOf(0.5f));
            applyDetail.setUseYear(String.valueOf(0.5f));
        } else {
            yearView.setText(String.valueOf((int) year - 1));
            applyDetail.setUseYear(String.valueOf((int) year - 1));
        }
        refreshAmount(applyDetail.getPackageId());
    }

    private void onAmountAddClick(View v) {
        // Quantity stays between 1 and 9999. Unparseable text counts as 0, so the add button then
        // shows 1.
        int number = ParseUtils.parseIntOrDefault(amountView.getText().toString(), 0);
        if (number >= 9999) {
            return;
        }
        amountView.setText(String.valueOf(number + 1));
        applyDetail.setNumber(number + 1);
        refreshAmount(applyDetail.getPackageId());
    }

    private void onAmountDecClick(View v) {
        int number = ParseUtils.parseIntOrDefault(amountView.getText().toString(), 0);
        if (number <= 1) {
            return;
        }
        amountView.setText(String.valueOf(number - 1));
        applyDetail.setNumber(number - 1);
        refreshAmount(applyDetail.getPackageId());
    }

    /**
     * A null picker means discount options have not loaded yet, so the user-triggered load runs
     * and opens the picker on success.
     */
    private void onDiscountClick(View v) {
        if (discountPicker == null) {
            loadDiscountOptions(true);
        } else {
            discountPicker.show();
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Item 0 picks images and item 1 picks a PDF; onPhotoSourceSelected receives the index.
        new ItemSelectDialog.ItemSelectBuilder(this)
                .setItems(Arrays.asList("选择图片", "选择PDF"))
                .setListener(this::onPhotoSourceSelected)
                .show();
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Mirrors the grid's reorder in fileList. For example, [A,B,C] moved from 0 to 2 removes A
        // to give [B,C], then inserts it at 2 for [B,C,A].
        fileList.add(toPosition, fileList.remove(fromPosition));
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the same position from the grid and from fileList so both stay aligned.
        photoLayout.removeItem(position);
        fileList.remove(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The extension is read from the stored record's URL. A PDF opens in online preview
        // through its suffix-based URL; any other file opens the image preview with the grid's
        // displayed URL.
        String extension = CacheFileUtils.getFileExtension(fileList.get(position).getUrl());
        if (TextUtils.equals("pdf", extension)) {
            String playUrl = OssImageUrl.getOriginalUrl(fileList.get(position).getSuffixUrl());
            OnlinePreview.openPreview(this, playUrl);
        } else {
            PreviewImageActivity.start(this, model);
        }
    }

}
