/*
 * Runs a fill-in form whose fields are the applicant, a project, a start and end date, a payment
 * status, an actual amount, one or more payment code rows and three attachment grids. The form
 * either starts blank or loads an existing record by the dataId extra, and the status extra
 * decides which sections show and whether the fields can be edited. Each pick writes straight into
 * the shared attendanceDetail object, and the dates also go into approvalDates. Once both dates
 * are set, the day count is computed and the payable amount is fetched. Attachments upload as soon
 * as they are chosen, through one AttachmentDelegate per grid, into lists that run parallel to the
 * grids. Confirm validates the form, copies the remaining field values into attendanceDetail,
 * submits it, and on success returns RESULT_OK and finishes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.calririo.BaseDialog;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.calendar.constant.PaymentOpenType;
import com.solravio.jtg.bgt.entity.AttendanceUploadApplyDetailVO;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.PickerBean;
import com.solravio.jtg.bgt.helper.CacheFileUtils;
import com.solravio.jtg.bgt.helper.DownloadHelper;
import com.solravio.jtg.bgt.helper.FilePicker;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OnlinePreview;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.ItemSelectDialog;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 增值服务增强 填报
 */
public class ValueAddedServiceProFillActivity extends BaseActivity {
    /**
     * Log tag for the activity's own callbacks; AttachmentDelegate logs under its own tag.
     */
    private static final String TAG = "ValueAddedServiceProFillActivity";

    /**
     * Server id of the record to load; null or empty means a new form. initData reads it, so
     * initViews has to set it first.
     */
    private String dataId;
    /**
     * Read from the intent with 0 as the default. A value of 0 makes the form editable and shows
     * the confirm button, 1 to 3 show the audit section, and 3 also shows the return reason. Any
     * other value hides all three.
     */
    private int status;


    private ShapeConstraintLayout reasonContainer;
    private TextView backReasonText;
    private LinearLayout auditContainer;
    private TextView applicantText;
    private TextView projectNameText;
    /**
     * Built once in initViews. The selection callback writes the picked date to startTimeText and
     * approvalDates[0].
     */
    private TimePickerView startTimePicker;
    private TextView startTimeText;
    /**
     * Built from PaymentOpenType. It is preset to its first entry in initViews, so payStatus
     * always has a value before submit.
     */
    OptionsPickerView<PickerBean> paymentStatusPicker;
    private TextView amountPayableText;
    private TextView paymentStatusText;
    private EditText actualAmountEdit;
    /**
     * Holds one inflated row per payment code. Child order is the order in which codes are joined
     * on submit and rebuilt on load.
     */
    private LinearLayout codeContainer;
    private TextView codeAddText;
    private TextView applicationSampleText;
    private BGASortableNinePhotoLayout applicationPhotoLayout;
    private TextView materialSampleText;
    private BGASortableNinePhotoLayout materialPhotoLayout;
    private TextView paymentSampleText;
    private BGASortableNinePhotoLayout paymentPhotoLayout;
    private ShapeTextView confirmButton;
    private TimePickerView endTimePicker;
    private TextView endTimeText;
    private TextView applicationDaysText;

    /**
     * Created on each permitted template download and replaces any earlier instance, so onDestroy
     * can cancel only the latest download.
     */
    DownloadHelper fileDownloader;

    // 官方提供的 具体文件模板
    public static String APPLICATION_SAMPLE_URL = "https://assets.example/samples/application_template.docx";
    /**
     * The material and payment samples are opened as image previews, while the application sample
     * is downloaded as a file.
     */
    public static String MATERIAL_SAMPLE_URL = "https://assets.example/samples/material_sample.png";
    public static String PAYMENT_SAMPLE_URL = "https://assets.example/samples/payment_sample.png";
    // 示例PDF文档缩略图
    public String pdfThumbnailUrl = "https://assets.example/samples/pdf_thumbnail.png";

    /**
     * Each list keeps the upload results for one grid, with entry i matching grid item i.
     * AttachmentDelegate keeps this match on add, delete and swap, and onConfirmClick submits
     * these same list objects.
     */
    List<OssUploadBean> applicationFiles = new ArrayList<>();
    List<OssUploadBean> materialFiles = new ArrayList<>();
    List<OssUploadBean> paymentVoucherFiles = new ArrayList<>();


    /**
     * Working copy that the pickers, uploads and confirm write into and that submitForm sends.
     * loadDetail may swap it for the server's object.
     */
    private AttendanceUploadApplyDetailVO attendanceDetail = new AttendanceUploadApplyDetailVO();
    /**
     * Index 0 holds the start date and index 1 the end date, as yyyy-MM-dd strings. Both stay null
     * until picked or loaded. The date pickers, validateForm and onConfirmClick all read from this
     * array.
     */
    private String[] approvalDates = new String[2];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_value_added_service_pro_fill;
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(dataId)) {//从详情进来
            loadDetail();
        } else {//新建
            // A new form takes the applicant name from getValue, with "" when absent, both on
            // screen and in attendanceDetail.
            applicantText.setText((String) getValue("name", ""));
            attendanceDetail.setName((String) getValue("name", ""));
        }
    }

    @Override
    protected void initViews() {
        // The base setup runs before any view lookups below.
        super.initViews();

        // Read here because initData uses it to choose between loading a detail and starting a
        // new form. A missing or empty dataId means a new form.
        dataId = getIntent().getStringExtra("dataId");

        // 返回按钮
        findViewById(R.id.back).setOnClickListener(this::onBackClick);

        // 标题
        TextView title = findViewById(R.id.title);
        title.setText("增值服务增强");

        // 退回原因区域
        reasonContainer = findViewById(R.id.reason_container);
        // A missing extra gives 0, which leads to the editable layout with a confirm button.
        status = getIntent().getIntExtra("status",0);
        backReasonText = findViewById(R.id.back_reason);

        applicantText = findViewById(R.id.applicant);
        projectNameText = findViewById(R.id.project_name);
        findViewById(R.id.project_container).setOnClickListener(this::onProjectClick);
        startTimeText = findViewById(R.id.start_time);
        endTimeText = findViewById(R.id.end_time);

        // 日历选择器
        startTimePicker = createDatePicker(true, startTimeText, endTimeText, DateUtil.addDays(new Date(), -30), approvalDates);
        endTimePicker = createDatePicker(false, startTimeText, endTimeText, DateUtil.addDays(new Date(), 0), approvalDates);

        startTimeText.setOnClickListener(this::onStartTimeClick);
        endTimeText.setOnClickListener(this::onEndTimeClick);

        applicationDaysText = findViewById(R.id.application_days);
        amountPayableText = findViewById(R.id.amount_payable);
        actualAmountEdit = findViewById(R.id.actual_amount);
        paymentStatusText = findViewById(R.id.payment_status);
        // setSelectOptions(0) followed by returnData() runs the selection callback for the first
        // option. This fills the status text and attendanceDetail.payStatus without any user
        // action.
        paymentStatusPicker = createPaymentStatusPicker(paymentStatusText);
        paymentStatusPicker.setSelectOptions(0);
        paymentStatusPicker.returnData();
        findViewById(R.id.ll_payment_status).setOnClickListener(this::onPaymentStatusClick);

        codeContainer = findViewById(R.id.code_container);
        // A fresh form starts with one code row whose delete button is hidden, so that row cannot
        // be removed.
        View codeItemView = addPayCodeItem(codeContainer);
        codeItemView.findViewById(R.id.code_del).setVisibility(View.GONE);
        codeAddText = findViewById(R.id.code_add);
        codeAddText.setOnClickListener(this::onCodeAddClick);

        applicationSampleText = findViewById(R.id.application_sample);
        applicationSampleText.setOnClickListener(this::onApplicationSampleClick);

        applicationPhotoLayout = findViewById(R.id.application_nine_photo);
        // Each grid gets its own delegate bound to its own list, so uploads and deletes affect
        // only that pair.
        applicationPhotoLayout.setDelegate(new AttachmentDelegate(this, applicationPhotoLayout, applicationFiles));

        materialSampleText = findViewById(R.id.material_sample);
        materialSampleText.setOnClickListener(this::onMaterialSampleClick);
        materialPhotoLayout = findViewById(R.id.material_nine_photo);
        materialPhotoLayout.setDelegate(new AttachmentDelegate(this, materialPhotoLayout, materialFiles));

        paymentSampleText = findViewById(R.id.payment_sample);
        paymentSampleText.setOnClickListener(this::onPaymentSampleClick);
        paymentPhotoLayout = findViewById(R.id.payment_nine_photo);
        paymentPhotoLayout.setDelegate(new AttachmentDelegate(this, paymentPhotoLayout, paymentVoucherFiles));

        auditContainer = findViewById(R.id.audit_container);

        // 确认按钮
        confirmButton = findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this::onConfirmClick);

        // These visibility rules depend only on status. Field editability for loaded records is
        // set later by setEditable in loadDetail.
        reasonContainer.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        findViewById(R.id.rl_audit).setVisibility(status == 1 ||status == 2 || status == 3 ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 1 is the project picker started by onProjectClick. Its id and name go into
        // attendanceDetail, and the name also goes on screen for validateForm.
        if (requestCode == 1 && data != null) {
            String projectJid = data.getStringExtra("project_id");
            String projectName = data.getStringExtra("project_name");
            projectNameText.setText(projectName);
            attendanceDetail.setProjectJid(projectJid);
            attendanceDetail.setProjectName(projectName);
        }
    }

    /**
     * Drives one attachment grid. Adding opens a chooser for images or a PDF, and the chosen files
     * upload at once. Upload results with a URL are appended to the list and to the grid in the
     * same order. Delete and exchange repeat the grid's change on the list, so list index and grid
     * position always refer to the same attachment.
     */
    private class AttachmentDelegate implements BGASortableNinePhotoLayout.Delegate {
        private static final String TAG = "AttachmentDelegate";
        private FragmentActivity host;
        private List<OssUploadBean> files;

        private BGASortableNinePhotoLayout photoLayout;
        FilePicker fileSelector;

        /**
         * Creates the file picker once per grid. Its callbacks upload the picked file as bytes.
         */
        public AttachmentDelegate(FragmentActivity host, BGASortableNinePhotoLayout photoLayout, List<OssUploadBean> files) {
            this.host = host;
            this.photoLayout = photoLayout;
            this.files = files;
            initFileSelector();
        }

        private void initFileSelector() {
            fileSelector = new FilePicker(host, new FilePicker.PickerCallback() {
                @Override
                public void onError(String msg) {
                    Log.d(TAG, "onFileSelectedFailed() called with: errorMsg = [" + msg + "]");
                }

                @Override
                public void onFileSelected(Uri uri, FilePicker.FileInfo fileInfo) {
                    Log.d(TAG, "onFileSelectedSuccess() called with: uri = [" + uri + "], fileInfo = [" + fileInfo + "]");
                    try {
                        // The whole file is read into memory and sent as bytes. A read failure is
                        // shown to the user, and nothing is uploaded.
                        byte[] bytes = CacheFileUtils.readUriBytes(uri, host);
                        uploadBytes(bytes, fileInfo.getName());
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError(e);
                    }
                }
            });
        }

        /**
         * Index 0 of the chooser is the image entry and opens the camera or album dialog. Any
         * other index, here only the PDF entry, opens the PDF picker.
         */
        private void onPhotoSourceChosen(BGASortableNinePhotoLayout photoLayout, int itemIndex) {
            if (itemIndex == 0) {
                showSourceDialog(photoLayout);
            } else {
                fileSelector.pickPdf();
            }
        }

        // ========= 拍照/相册 选项点击 =========
        private void takePhoto(BaseDialog dialog, View v) {
            // The dialog is dismissed first so that it is not left over the permission prompt. On
            // Android Q and above only the camera permission is requested; below Q, external
            // storage write is requested as well.
            dialog.dismiss();
            String[] permissions;
            String desc;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions = new String[]{Manifest.permission.CAMERA};
                desc = "为了帮助您实现拍照功能，需要授予相机权限";
            } else {
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                desc = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
            }
            PermissionHelper.requestPermissions(ValueAddedServiceProFillActivity.this, new PermissionRequestHelper(desc), new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    PermissionCallbacks.notifyPermissionResult(this, permissions, all);
                }

                @Override
                public void onPermissionsGranted(List<String> permissions, boolean all) {
                    // Capture starts only when every requested permission is granted. A partial
                    // grant does nothing here.
                    if (all) {
                        new ImageSelector.Builder(ValueAddedServiceProFillActivity.this)
                                .build()
                                .openCamera(new ImageSelector.SimpleResultCallback() {
                                    @Override
                                    public void onPathsAvailable(List<String> paths) {
                                        // Captured paths become File objects and are uploaded as
                                        // one batch.
                                        List<File> files = new ArrayList<>();
                                        for (String path : paths) {
                                            files.add(new File(path));
                                        }
                                        uploadFiles(files);
                                    }
                                });
                    }
                }
            }, permissions);
        }

        private void pickFromAlbum(BGASortableNinePhotoLayout photoLayout, BaseDialog dialog, View v) {
            // Image selection needs read media images permission and opens the album only when it
            // is fully granted.
            dialog.dismiss();
            PermissionHelper.requestPermissions(ValueAddedServiceProFillActivity.this, new PermissionRequestHelper("为了帮助您实现从相册选取照片功能，需要授予文件读写权限"), new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    PermissionCallbacks.notifyPermissionResult(this, permissions, all);
                }

                @Override
                public void onPermissionsGranted(List<String> permissions, boolean all) {
                    if (all) {
                        new ImageSelector.Builder(ValueAddedServiceProFillActivity.this)
                                .selectMode(2)
                                .maxSelectCount(photoLayout.getMaxItemCount() - photoLayout.getItemCount())
                                .build()
                                .openAlbum(new ImageSelector.SimpleResultCallback() {
                                    @Override
                                    public void onPathsAvailable(List<String> paths) {
                                        List<File> files = new ArrayList<>();
                                        for (String path : paths) {
                                            files.add(new File(path));
                                        }
                                        uploadFiles(files);
                                    }
                                });
                    }
                }
            }, Manifest.permission.READ_MEDIA_IMAGES);
        }

        // ========= 弹出拍照/相册对话框 =========
        private void showSourceDialog(BGASortableNinePhotoLayout photoLayout) {
            new PictureSelectDialogs.PictureSelectDialog(ValueAddedServiceProFillActivity.this)
                    .setItemClickListener(R.id.take_photo, this::takePhoto)
                    .setItemClickListener(R.id.select_photo, (dialog, view) -> pickFromAlbum(photoLayout, dialog, view))
                    .show();
        }

        /**
         * Uploads a batch with OssUploader. Every subscription is registered through
         * addDisposable2, so the activity tracks it. The loading view is shown on start and
         * dismissed after success, and failures are shown through showError.
         */
        private void uploadParams(List<FileUploadParam> params) {
            new OssUploader().uploadAll(params, new OssUploader.OssBatchCallback() {
                @Override
                public void onSubscribeAll(List<Disposable> subs) {
                    for (Disposable sub : subs) {
                        addDisposable2(sub);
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
                public void onSuccess(List<OssUploadBean> results) {
                    ArrayList<String> paths = new ArrayList<>();
                    for (OssUploadBean result : results) {
                        // Results without a URL are skipped for both the list and the grid, which
                        // keeps the two in step.
                        if (TextUtils.isEmpty(result.getUrl())) {
                            continue;
                        }
                        files.add(result);
                        // The URL is lowercased before its extension is checked. A file ending in
                        // .PDF counts as a PDF and shows the placeholder thumbnail, while anything
                        // else shows its original image URL.
                        if (TextUtils.equals("pdf", CacheFileUtils.getFileExtension(result.getUrl().toLowerCase()))) {
                            paths.add(pdfThumbnailUrl);
                        } else {
                            paths.add(OssImageUrl.getOriginalUrl(result.getSuffixUrl()));
                        }
                    }
                    // All new paths are added to the grid at once, after the list has been
                    // updated.
                    photoLayout.addMoreData(paths);
                    dismissLoading();
                }
            });
        }

        /**
         * Wraps each file in a FileUploadParam with the "attendance_import" model and the
         * launching intent's "project_id" extra, then uploads them all in one batch.
         */
        private void uploadFiles(List<File> files) {
            List<FileUploadParam> list = new ArrayList<>(files.size());
            for (File file : files) {
                FileUploadParam fileUploadParam = new FileUploadParam();
                fileUploadParam.file = file;
                fileUploadParam.filename = file.getName();
                fileUploadParam.model = "attendance_import";
                fileUploadParam.projectJid = getIntent().getStringExtra("project_id");   // 构造参数
                list.add(fileUploadParam);
            }
            uploadParams(list);
        }

        /**
         * Same as uploadFiles, but for a single in-memory file picked as a PDF.
         */
        private void uploadBytes(byte[] bytes, String filename) {
            List<FileUploadParam> list = new ArrayList<>(1);
            FileUploadParam fileUploadParam = new FileUploadParam();
            fileUploadParam.bytes = bytes;
            fileUploadParam.filename = filename;
            fileUploadParam.model = "attendance_import";
            fileUploadParam.projectJid = getIntent().getStringExtra("project_id");   // 构造参数
            list.add(fileUploadParam);
            uploadParams(list);
        }

        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout photoLayout, View view, int position, ArrayList<String> models) {
            // Offers two entries, image or PDF, and passes the chosen index to
            // onPhotoSourceChosen.
            new ItemSelectDialog.ItemSelectBuilder(activity)
                    .setItems(Arrays.asList("选择图片", "选择PDF"))
                    .setOnItemSelectListener(index -> onPhotoSourceChosen(photoLayout, index))
                    .show();
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout photoLayout, View view, int position, String model, ArrayList<String> models) {
            // The item is removed at the same position from the grid and from the list, so later
            // indexes still match. The grid used is the one this delegate was built for.
            this.photoLayout.removeItem(position);
            this.files.remove(position);
        }

        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout photoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
            // Mirrors the grid move on the list by removing and reinserting. For example, [A,B,C]
            // moved from 0 to 2 becomes [B,C] after the remove and [B,C,A] after the insert.
            files.add(toPosition, files.remove(fromPosition));
        }

        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout photoLayout, View view, int position, String model, ArrayList<String> models) {
            // The type comes from the stored upload's URL, not from the grid model, because PDFs
            // show a placeholder image in the grid. A PDF opens an online preview of its original
            // URL, and an image opens the image preview with the grid's URL.
            if (TextUtils.equals("pdf", CacheFileUtils.getFileExtension(files.get(position).getUrl()))) {
                OnlinePreview.openPreview(host, OssImageUrl.getOriginalUrl(files.get(position).getSuffixUrl()));
            } else {
                PreviewImageActivity.start(host, model);
            }
        }
    }

    /**
     * Builds one option per PaymentOpenType, in declaration order, each carrying the type's value
     * and description.
     */
    private OptionsPickerView<PickerBean> createPaymentStatusPicker(TextView textView) {
        final List<PickerBean> list = new ArrayList<>();
        for (int i = 0; i < PaymentOpenType.values().length; i++) {
            list.add(new PickerBean(PaymentOpenType.values()[i].getValue(), PaymentOpenType.values()[i].getDesc()));
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onPaymentStatusSelected(list, textView, options1, options2, options3, v));
        OptionsPickerView<PickerBean> picker = DialogStyles.applyDialogButtons(this, builder)
                .setTitleText("选择付款开通状态")
                .build();
        picker.setPicker(list);
        return picker;

    }

    private TimePickerView createDatePicker(boolean isStart, TextView startText, TextView endText, Calendar defaultCalendar, String[] datePeriods) {
        // Both pickers share onDateSelected, and isStart selects the branch. The lambda reorders
        // the text views to match onDateSelected's parameter order.
        TimePickerBuilder builder = new TimePickerBuilder(ValueAddedServiceProFillActivity.this, (date, v) -> onDateSelected(isStart, endText, startText, datePeriods, date, v));
        return DialogStyles.applyDialogButtonsWithStyle(this, builder)
                .setTitleText(isStart ? "选择开始时间" : "选择结束时间")
                .setDate(defaultCalendar)
                .build();
    }

    /**
     * Removing the row also drops its code from the submission, because onConfirmClick reads the
     * container's current children.
     */
    private static void removePayCodeView(ViewGroup container, View itemView, View v) {
        container.removeView(itemView);
    }

    private View addPayCodeItem(ViewGroup codeContainer) {
        // The row is inflated without a parent, so the LayoutParams below decide its size: full
        // width, wrap height and a 20-pixel top margin.
        View itemView = getLayoutInflater().inflate(R.layout.item_pay_code_layout, null);
        itemView.findViewById(R.id.code_del).setOnClickListener(v -> removePayCodeView(codeContainer, itemView, v));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 0);
        codeContainer.addView(itemView, layoutParams);
        // Returned so that callers can hide the delete button or fill in the code text.
        return itemView;
    }

    /**
     * Only the first column index is used. It is range-checked, and an out-of-range index changes
     * nothing.
     */
    private void onPaymentStatusSelected(List<PickerBean> list, TextView textView, int x, int optionsX, int z, View view) {
        if (x < 0 || x >= list.size()) {
            return;
        }

        textView.setText(list.get(x).getPickerViewText());
        String desc = list.get(x).getPickerViewText();
        // The shown description is mapped back to its PaymentOpenType value and stored as an int.
        // A value that does not parse becomes 0.
        String value = PaymentOpenType.getValueByDesc(desc);
        attendanceDetail.setPayStatus(ParseUtils.parseIntOrDefault(value, 0));
    }

    private void onDateSelected(boolean isStart, TextView endText, TextView startText, String[] datePeriods, Date date, View view) {
        // Fixed-width, zero-padded yyyy-MM-dd strings sort in date order, so the plain string
        // comparisons below act as date comparisons.
        String formattedDate = DateUtil.formatDate("yyyy-MM-dd", date);
        if (isStart) {
            String endDate = endText.getText().toString();
            if (!TextUtils.isEmpty(endDate)) {
                // A start later than the chosen end is rejected with a toast, and the earlier
                // start text and array entry are kept. An empty end skips the check.
                if (endDate.compareTo(formattedDate) < 0) {
                    showToast("开始时间不能晚于结束时间");
                    return;
                }
            }
            startText.setText(formattedDate);
            datePeriods[0] = formattedDate;
        } else {
            String startDate = startText.getText().toString();
            if (!TextUtils.isEmpty(startDate)) {
                // An end earlier than the start is rejected in the same way. Equal dates pass both
                // checks.
                if (formattedDate.compareTo(startDate) < 0) {
                    showToast("结束时间不能早于开始时间");
                    return;
                }
            }

            endText.setText(formattedDate);
            datePeriods[1] = formattedDate;
        }

        // Runs after every accepted pick, but continues only when both entries parse to dates.
        // Each such pick recomputes the day count and requests the payable amount again.
        Date start = DateUtil.parseDate("yyyy-MM-dd", datePeriods[0]);
        Date end = DateUtil.parseDate("yyyy-MM-dd", datePeriods[1]);
        if (start != null && end != null) {
            Map<String, Long> timeDiffMap = DateUtil.getTimeDiffMap(start, end);
            // The "day" entry of the difference map is shown and also stored in attendanceDetail
            // as a string.
            applicationDaysText.setText(String.valueOf(timeDiffMap.get("day")));
            attendanceDetail.setDays(String.valueOf(timeDiffMap.get("day")));

            loadPayAmount(datePeriods[0], datePeriods[1]);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    // 打开项目选择页
    private void onProjectClick(View view) {
        Intent intent = new Intent(activity, ProjectSearchActivity.class);
        intent.putExtra("from", "ValueAddedServiceProFillActivity");
        // Request code 1 is matched in onActivityResult to read the chosen project.
        startActivityForResult(intent, 1);
    }

    private void onStartTimeClick(View view) {
        startTimePicker.show();
    }

    private void onEndTimeClick(View view) {
        endTimePicker.show();
    }

    private void onPaymentStatusClick(View view) {
        paymentStatusPicker.show();
    }

    private void onCodeAddClick(View view) {
        addPayCodeItem(codeContainer);
    }

    private void onApplicationSampleClick(View view) {
        // Requests write permission and then downloads the application template. The download
        // callbacks show loading and progress and report the saved path or the failure.
        PermissionHelper.requestPermissions(this, new PermissionRequestHelper("为了帮助您实现文件下载功能，需要授予文件写入权限"), new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], never = [" + never + "]");
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                // The download starts only if the write permission is fully granted. A denial is
                // logged and nothing else happens.
                if (all) {
                    fileDownloader = new DownloadHelper(ValueAddedServiceProFillActivity.this, new DownloadHelper.DownloadCallback() {
                        @Override
                        public void onStart() {
                            showToast("开始下载");
                            showLoading();
                        }

                        @Override
                        public void onFailed(String msg) {
                            showToast(msg);
                            dismissLoading();
                        }

                        @Override
                        public void onComplete(File file) {
                            dismissLoading();
                            showToast(String.format("下载完成，保存路径：%s", file.getAbsolutePath()));
                        }

                        @Override
                        public void onDownloadProgress(int progress) {
                            updateLoadingMessage(String.format("进度：%d", progress));
                        }
                    });
                    // The download is saved under a fixed local file name with a docx extension.
                    fileDownloader.download(APPLICATION_SAMPLE_URL, "申请书模板.docx");
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void onMaterialSampleClick(View view) {
        PreviewImageActivity.start(activity, MATERIAL_SAMPLE_URL);
    }

    private void onPaymentSampleClick(View view) {
        PreviewImageActivity.start(activity, PAYMENT_SAMPLE_URL);
    }

    /**
     * Stops silently after validateForm has already shown the reason for a failure.
     */
    private void onConfirmClick(View view) {
        if (!validateForm()) {
            return;
        }

        // Dates come from approvalDates rather than from the text views, because that array holds
        // the accepted or loaded values.
        attendanceDetail.setStartDate(approvalDates[0]);
        attendanceDetail.setEndDate(approvalDates[1]);
        attendanceDetail.setRealPayAmount(StringUtils.getText(actualAmountEdit));

        List<String> codeList = new ArrayList<>();
        // Codes are joined with commas in row order. For example, rows "A1" and "B2" give "A1,B2",
        // which loadDetail splits back into two rows.
        for (int i = 0; i < codeContainer.getChildCount(); i++) {
            codeList.add(StringUtils.getText((TextView) codeContainer.getChildAt(i).findViewById(R.id.code_input)));
        }
        attendanceDetail.setOaFlowNumber(String.join(",", codeList));
        // The same list objects are attached, so they carry every upload made before confirm.
        attendanceDetail.setFiles(applicationFiles);
        attendanceDetail.setOaMaterialFiles(materialFiles);
        attendanceDetail.setPayVoucherFiles(paymentVoucherFiles);
        submitForm();
    }


    /**
     * Checks the fields in screen order and stops at the first failure with a toast. Attachment
     * checks read the grids' data. Payment status is not checked because it is preset when the
     * form is built.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(StringUtils.getText(projectNameText))) {
            showToast("请选择项目");
            return false;
        }

        if (TextUtils.isEmpty(approvalDates[0])) {
            showToast("请选择开通开始时间");
            return false;
        }

        if (TextUtils.isEmpty(approvalDates[1])) {
            showToast("请选择开通结束时间");
            return false;
        }

        if (TextUtils.isEmpty(StringUtils.getText(actualAmountEdit))) {
            showToast("请填写实付金额");
            return false;
        }

        // Catches the case where every code row has been deleted. The loop below then requires
        // each remaining row to be non-empty.
        if (codeContainer.getChildCount() == 0) {
            showToast("请添加付款凭证编号");
            return false;
        }

        for (int i = 0; i < codeContainer.getChildCount(); i++) {
            if (TextUtils.isEmpty(StringUtils.getText((TextView) codeContainer.getChildAt(i).findViewById(R.id.code_input)))) {
                showToast("请添加付款凭证编号");
                return false;
            }
        }

        if (!ListUtil.isNotEmpty(applicationPhotoLayout.getData())) {
            showToast("请上传申请书");
            return false;
        }

        if (!ListUtil.isNotEmpty(materialPhotoLayout.getData())) {
            showToast("请上传OA物料单");
            return false;
        }

        if (!ListUtil.isNotEmpty(paymentPhotoLayout.getData())) {
            showToast("请上传OA收款流程图");
            return false;
        }

        return true;
    }

    /**
     * Fetches the payable amount for the selected date range. Its subscription is tracked through
     * addDisposable2 like the other requests.
     */
    private void loadPayAmount(String start, String end) {
        ApiRequests.requestDateRangeReport(start, end)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Only code 0 updates the payable amount. Other codes leave the previous
                        // amount on screen and in attendanceDetail, and an error clears it.
                        if (response.getCode() == 0) {
                            amountPayableText.setText(response.getData());
                            attendanceDetail.setPayAmount(response.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                        amountPayableText.setText("");
                        attendanceDetail.setPayAmount(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Loading is dismissed in onComplete. A non-success response or a null payload leaves the form
     * as initViews and initData set it.
     */
    private void loadDetail() {
        showLoading();
        ApiRequests.getUploadApplyDetail(dataId).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<AttendanceUploadApplyDetailVO>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<AttendanceUploadApplyDetailVO> response) {
                        if (response.isSuccess()) {
                            AttendanceUploadApplyDetailVO detail = response.getData();
                            if (detail == null) {
                                return;
                            }

                            // Replaces the whole working object with the server copy. Values set
                            // earlier, such as the applicant name from initData, give way to the
                            // server's values, and later edits and submit build on this copy.
                            attendanceDetail = detail;

                            // The reason text always gets the prefix, with an empty cause when
                            // none is given. It is visible only for status 3.
                            backReasonText.setText(String.format("原因：%s", StringUtils.defaultIfEmpty(detail.getSendBackCause(), "")));
                            applicantText.setText(detail.getName());
                            projectNameText.setText(detail.getProjectName());

                            startTimeText.setText(detail.getStartDate());
                            endTimeText.setText(detail.getEndDate());

                            // Empty server dates do not overwrite approvalDates, so validateForm
                            // still sees any date already picked.
                            if (!TextUtils.isEmpty(detail.getStartDate())) {
                                approvalDates[0] = detail.getStartDate();
                            }
                            if (!TextUtils.isEmpty(detail.getEndDate())) {
                                approvalDates[1] = detail.getEndDate();
                            }

                            applicationDaysText.setText(detail.getDays());
                            amountPayableText.setText(detail.getPayAmount());

                            // The stored int is turned into a string to look up its
                            // PaymentOpenType. The type's description is shown, and its value is
                            // written back as payStatus.
                            PaymentOpenType paymentOpenType = PaymentOpenType.getEnumByValue(String.valueOf(detail.getPayStatus()));
                            paymentStatusText.setText(paymentOpenType.getDesc());
                            attendanceDetail.setPayStatus(ParseUtils.parseIntOrDefault(paymentOpenType.getValue(), 0));

                            actualAmountEdit.setText(detail.getRealPayAmount());
                            String oaFlowNumber = detail.getOaFlowNumber();
                            if (!TextUtils.isEmpty(oaFlowNumber)) {
                                // The code string is split on commas, and the rows are rebuilt
                                // from scratch. The first rebuilt row has its delete button
                                // hidden, as in a fresh form.
                                List<String> codeList = Arrays.asList(oaFlowNumber.split(","));
                                if (ListUtil.isNotEmpty(codeList)) {
                                    codeContainer.removeAllViews();

                                    for (int i = 0; i < codeList.size(); i++) {
                                        View codeItemView;
                                        if (i == 0) {
                                            codeItemView = addPayCodeItem(codeContainer);
                                            codeItemView.findViewById(R.id.code_del).setVisibility(View.GONE);
                                        } else {
                                            codeItemView = addPayCodeItem(codeContainer);
                                        }
                                        ((TextView) codeItemView.findViewById(R.id.code_input)).setText(codeList.get(i));
                                    }
                                }
                            }

                            // Each grid and its list are refilled together, so positions match for
                            // later previews and deletes.
                            fillPhotoLayout(applicationFiles, detail.getFiles(), applicationPhotoLayout);
                            fillPhotoLayout(materialFiles, detail.getOaMaterialFiles(), materialPhotoLayout);
                            fillPhotoLayout(paymentVoucherFiles, detail.getPayVoucherFiles(), paymentPhotoLayout);

                            // Runs after the code rows are rebuilt, so its row loop covers every
                            // loaded row.
                            setEditable(status == 0);

                            // Audit rows are rebuilt only when the list is non-empty. Each row
                            // shows the creator name with a status label and the creation time.
                            List<AttendanceUploadApplyDetailVO.AuditBean> auditList = detail.getMsgList();
                            if (ListUtil.isNotEmpty(auditList)) {
                                auditContainer.removeAllViews();
                                for (int i = 0; i < auditList.size(); i++) {
                                    AttendanceUploadApplyDetailVO.AuditBean auditBean = auditList.get(i);
                                    View auditItemView = addAuditItemView(auditContainer);
                                    ((TextView) auditItemView.findViewById(R.id.title)).setText(String.format("%s %s", auditBean.getCreateName(), getAuditStatusText(auditBean.getStatus())));
                                    ((TextView) auditItemView.findViewById(R.id.time)).setText(auditBean.getCreateTime());
                                }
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

    /**
     * Returns without any change when the target list is null or the source is empty, so the grid
     * keeps its current items. Otherwise the list is cleared and refilled, entries without a URL
     * are skipped, and setData replaces the whole grid so that both match by index.
     */
    private void fillPhotoLayout(List<OssUploadBean> attachments, List<OssUploadBean> originAttachments, BGASortableNinePhotoLayout photoLayout) {
        if (attachments == null) {
            return;
        }

        if (!ListUtil.isNotEmpty(originAttachments)) {
            return;
        }

        attachments.clear();
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < originAttachments.size(); i++) {
            OssUploadBean bean = originAttachments.get(i);
            if (TextUtils.isEmpty(bean.getUrl())) {
                continue;
            }
            attachments.add(bean);
            // PDF detection uses the same lowercased extension rule as the upload path, so loaded
            // and new PDFs both show the placeholder.
            if (TextUtils.equals("pdf", CacheFileUtils.getFileExtension(bean.getUrl().toLowerCase()))) {
                urls.add(pdfThumbnailUrl);
            } else {
                urls.add(OssImageUrl.getOriginalUrl(bean.getSuffixUrl()));
            }
        }
        photoLayout.setData(urls);
    }

    /**
     * Toggles the required markers, input enablement, sample links, the add-code link and grid
     * editing together. Code rows added after this call are not covered by it.
     */
    private void setEditable(boolean editable) {
        findViewById(R.id.required_tag1).setVisibility(editable ? View.VISIBLE : View.GONE);
        findViewById(R.id.project_container).setEnabled(editable);

        findViewById(R.id.required_tag2).setVisibility(editable ? View.VISIBLE : View.GONE);
        startTimeText.setEnabled(editable);
        endTimeText.setEnabled(editable);

        findViewById(R.id.required_tag3).setVisibility(editable ? View.VISIBLE : View.GONE);
        actualAmountEdit.setEnabled(editable);

        findViewById(R.id.ll_payment_status).setEnabled(editable);

        for (int i = 0; i < codeContainer.getChildCount(); i++) {
            codeContainer.getChildAt(i).findViewById(R.id.code_input).setEnabled(editable);
            codeContainer.getChildAt(i).findViewById(R.id.code_del).setVisibility(editable ? View.VISIBLE : View.GONE);
        }
        findViewById(R.id.required_tag5).setVisibility(editable ? View.VISIBLE : View.GONE);
        findViewById(R.id.code_add).setVisibility(editable ? View.VISIBLE : View.GONE);

        findViewById(R.id.required_tag6).setVisibility(editable ? View.VISIBLE : View.GONE);
        findViewById(R.id.required_tag7).setVisibility(editable ? View.VISIBLE : View.GONE);
        findViewById(R.id.required_tag8).setVisibility(editable ? View.VISIBLE : View.GONE);

        findViewById(R.id.application_sample).setVisibility(editable ? View.VISIBLE : View.GONE);
        findViewById(R.id.material_sample).setVisibility(editable ? View.VISIBLE : View.GONE);
        findViewById(R.id.payment_sample).setVisibility(editable ? View.VISIBLE : View.GONE);

        applicationPhotoLayout.setEditable(editable);
        materialPhotoLayout.setEditable(editable);
        paymentPhotoLayout.setEditable(editable);
    }

    private View addAuditItemView(ViewGroup container) {
        // Inflated without a parent and added with the container's default layout params.
        View itemView = getLayoutInflater().inflate(R.layout.fragment_audit_progress, null);
        container.addView(itemView);
        return itemView;
    }

    /**
     * Maps an audit status code to its label. Codes 1 to 3 have their own labels, and any other
     * value, including 0, gets the pending label.
     */
    private String getAuditStatusText(int status) {
        switch (status) {
            case 1:
                return "提交申请";
            case 2:
                return "审核同意";
            case 3:
                return "不同意";
            default:
                return "审核中";
        }
    }

    /**
     * Starts this screen with an existing record's id and status. The caller receives RESULT_OK
     * under requestCode after a successful submit.
     */
    public static void launch(Activity activity, String dataId, int status, int requestCode) {
        Intent intent = new Intent(activity, ValueAddedServiceProFillActivity.class);
        intent.putExtra("dataId", dataId);
        intent.putExtra("status", status);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        // Stops the latest template download, if one was started, before the base class tears
        // down.
        if (fileDownloader != null) {
            fileDownloader.cancel();
        }

        super.onDestroy();
    }


    /**
     * Sends attendanceDetail as it stands. The server message is shown whatever the result.
     * Success sets RESULT_OK and finishes, while a failure keeps the form open for another try.
     * Loading is dismissed in onComplete.
     */
    private void submitForm() {
        showLoading();
        ApiRequests.uploadAttendanceApply(attendanceDetail).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        showToast(response.getMsg());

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
}
