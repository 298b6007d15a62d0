/*
 * Shows a form for a value-added service application, used to fill in a new one, view an existing
 * one, or resubmit a returned one. launch passes a record id and a status. initViews wires the
 * views and pickers, and initData either loads the saved detail from the server or prefills the
 * applicant's name and phone. Edits collect in applyDetail and selectedDates; picking dates
 * recomputes the day count and requests the payable amount, and AttachmentDelegate uploads files
 * into three lists kept in step with the photo grids. Confirm validates the form, copies it into
 * applyDetail and submits it, finishing with RESULT_OK on success.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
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

import androidx.fragment.app.FragmentActivity;

import cn.calririo.BaseDialog;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.calendar.constant.PaymentOpenType;
import com.solravio.jtg.bgt.entity.AttendanceImportApplyDetailVO;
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

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/***
 * 增值服务填写功能
 */
public class ValueAddedServiceFillActivity extends BaseActivity {
    private static final String TAG = "ValueAddedServiceFillAc";
    /**
     * Sample document that onApplicationSampleClick downloads; the two fields below are image
     * samples opened in the preview screen.
     */
    public static String applicationSampleUrl = "https://files.example/samples/application_template.docx";
    public static String materialSampleUrl = "https://files.example/samples/material_sample.png";
    public static String paymentSampleUrl = "https://files.example/samples/payment_sample.png";
    private ShapeConstraintLayout reasonContainer;
    private TextView backReasonText;
    private TextView applicantText;
    private TextView applicantPhoneText;
    private TextView projectNameText;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView applicationDaysText;
    private TextView amountPayableText;
    private TextView paymentStatusText;
    private EditText actualAmountEdit;
    private LinearLayout reworkContainer;
    private EditText reworkCountEdit;
    private LinearLayout codeContainer;
    private TextView codeAddText;
    private TextView applicationSampleText;
    private BGASortableNinePhotoLayout applicationPhotoLayout;
    private TextView materialSampleText;
    private BGASortableNinePhotoLayout materialPhotoLayout;
    private TextView paymentSampleText;
    private BGASortableNinePhotoLayout paymentPhotoLayout;
    /**
     * Receives one row per audit record from loadDetail; the row's visibility follows the status
     * passed in.
     */
    private LinearLayout auditContainer;
    private ShapeTextView confirmButton;


    /**
     * Both date pickers write into the shared selectedDates array through onDateSelected.
     */
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    /**
     * Created in initViews with option 0 already applied, so applyDetail starts with the first
     * PaymentOpenType's value as its pay status.
     */
    OptionsPickerView<PickerBean> paymentStatusPicker;
    /**
     * Kept as a field only so that onDestroy can cancel a download still running when the screen
     * closes.
     */
    DownloadHelper fileDownloader;

    /**
     * Id of the application being edited; empty means a new application, which decides the branch
     * taken in initData.
     */
    private String dataId;
    /**
     * Status from the launch intent. 0 or 3 leaves the form editable and shows the submit button;
     * 3 also shows the return reason and labels the button for resubmission; 1 or 4 shows the
     * audit section.
     */
    private int status;
    /**
     * Placeholder thumbnail shown in a photo grid in place of any attachment whose URL ends in
     * pdf, because a PDF can't be drawn as an image.
     */
    public String pdfIconUrl = "https://files.example/icons/pdf_icon.png";
    /**
     * Each list holds the uploaded entries for one photo grid, in the same order as the grid's
     * display URLs, so a grid position indexes straight into its list for delete, reorder and
     * preview.
     */
    List<OssUploadBean> applicationFiles = new ArrayList<>();
    List<OssUploadBean> materialFiles = new ArrayList<>();
    List<OssUploadBean> paymentVoucherFiles = new ArrayList<>();
    /**
     * Request body built up across the screen; it is replaced by the server detail in loadDetail
     * and then updated field by field until submit sends it.
     */
    private AttendanceImportApplyDetailVO applyDetail = new AttendanceImportApplyDetailVO();
    /**
     * Index 0 is the start date and index 1 the end date, both as yyyy-MM-dd strings; null until
     * picked or loaded.
     */
    private String[] selectedDates = new String[2];

  /**
   * Starts this screen for a result; the "dataId" and "status" extras are read back in initViews.
   */
  public static void launch(Activity activity, String dataId, int status, int requestCode) {
    Intent intent = new Intent(activity, ValueAddedServiceFillActivity.class);
    intent.putExtra("dataId", dataId);
    intent.putExtra("status", status);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Sends applyDetail as it stands, so onConfirmClick must copy the form into it first. The server
   * message is toasted whether or not the call succeeds, and only a successful response sets
   * RESULT_OK and closes the screen.
   */
  private void submit(){
        showLoading();
        ApiRequests.importAttendanceApply(applyDetail)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                      showToast(baseResponse.getMsg());
                        if (baseResponse.isSuccess()) {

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

    /***
     * 动态添加编号到包含布局view
     */
    private View addCodeItem(ViewGroup container) {
        // Each call appends one code input row. The delete button removes only that row, and its
        // text is read back only when validateInput and onConfirmClick walk the container.
        View item = getLayoutInflater().inflate(R.layout.item_pay_code_layout, null);
        View deleteView = item.findViewById(R.id.code_del);
        deleteView.setOnClickListener(v -> removeCodeItem(container, item, v));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves a gap of 20 pixels above each row, so stacked rows are spaced apart.
        params.setMargins(0, 20, 0, 0);
        container.addView(item, params);
        return item;
    }

    private View addAuditView(ViewGroup container) {
        // Inflates one audit record row into the container; loadDetail fills its title, reason and
        // time.
        View item = getLayoutInflater().inflate(R.layout.fragment_audit_progress, null);
        container.addView(item);
        return item;
    }

    /**
     * Fetches the saved application and copies it into both the views and applyDetail. A failed
     * response or null data returns early and leaves the form as initViews built it. It reads
     * status and the views, so initViews must have set them first.
     */
    private void loadDetail() {
        showLoading();
        ApiRequests.getImportApplyDetail(dataId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<AttendanceImportApplyDetailVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<AttendanceImportApplyDetailVO> listBaseResponse) {
                        if (!listBaseResponse.isSuccess()) {
                            return;
                        }
                        AttendanceImportApplyDetailVO detail = listBaseResponse.getData();
                        if (detail == null) {
                            return;
                        }
                        applyDetail = detail;
                        //  设置退回原因
                        backReasonText.setText(String.format("原因：%s", StringUtils.defaultIfEmpty(detail.getSendBackCause(), "")));
                        applicantText.setText(detail.getName());
                        applicantPhoneText.setText(detail.getPhone());
                        projectNameText.setText(detail.getProjectName());
                        startTimeText.setText(detail.getStartDate());
                        endTimeText.setText(detail.getEndDate());
                        // Dates are copied into selectedDates only when present, so validateInput
                        // still catches a missing date on a loaded record.
                        if (!TextUtils.isEmpty(detail.getStartDate())) {
                            selectedDates[0] = detail.getStartDate();
                        }
                        if (!TextUtils.isEmpty(detail.getEndDate())) {
                            selectedDates[1] = detail.getEndDate();
                        }
                        applicationDaysText.setText(detail.getDays());
                        amountPayableText.setText(detail.getPayAmount());
                        // The stored pay status is passed through PaymentOpenType and back, so the
                        // label and applyDetail both hold the enum's form; a value that doesn't
                        // parse as an int becomes 0.
                        PaymentOpenType paymentOpenType = PaymentOpenType.getEnumByValue(String.valueOf(detail.getPayStatus()));
                        paymentStatusText.setText(paymentOpenType.getDesc());
                        applyDetail.setPayStatus(ParseUtils.parseIntOrDefault(paymentOpenType.getValue(), 0));
                        actualAmountEdit.setText(detail.getRealPayAmount());
                        reworkCountEdit.setText(detail.getMonthLimit());
                        String oaFlowNumber = detail.getOaFlowNumber();
                        // The codes are stored as one comma-joined string, the reverse of the join
                        // in onConfirmClick. For example "A1,B2" rebuilds two rows; the default
                        // row from initViews is removed first so that it isn't duplicated.
                        if (!TextUtils.isEmpty(oaFlowNumber)) {
                            List<String> oaFlowNumbers = Arrays.asList(oaFlowNumber.split(","));
                            if (ListUtil.isNotEmpty(oaFlowNumbers)) {
                                codeContainer.removeAllViews();
                                for (int i = 0; i < oaFlowNumbers.size(); i++) {
                                    View child;
                                    // The first row keeps its delete button hidden so that at
                                    // least one input row remains.
                                    if (i == 0) {
                                        child = addCodeItem(codeContainer);
                                        child.findViewById(R.id.code_del).setVisibility(View.GONE);
                                    } else {
                                        child = addCodeItem(codeContainer);
                                    }
                                    TextView codeInput = child.findViewById(R.id.code_input);
                                    codeInput.setText(oaFlowNumbers.get(i));
                                }
                            }
                        }
                        // Each call fills one grid's shared list in place and refreshes that
                        // grid's thumbnails.
                        bindAttachments(applicationFiles, detail.getFiles(), applicationPhotoLayout);
                        bindAttachments(materialFiles, detail.getOaMaterialFiles(), materialPhotoLayout);
                        bindAttachments(paymentVoucherFiles, detail.getPayVoucherFiles(), paymentPhotoLayout);
                        // 设置是否可以编辑
                        setFieldsEnabled(status == 0 || status == 3);
                        List<AttendanceImportApplyDetailVO.AuditBean> msgList = detail.getMsgList();
                        if (ListUtil.isNotEmpty(msgList)) {
                            auditContainer.removeAllViews();
                            for (int i = 0; i < msgList.size(); i++) {
                                AttendanceImportApplyDetailVO.AuditBean audit = msgList.get(i);
                                View child = addAuditView(auditContainer);
                                TextView title = child.findViewById(R.id.title);
                                title.setText(String.format("%s %s", audit.getCreateName(), getAuditStatusText(audit.getStatus())));
                                TextView reason = child.findViewById(R.id.reason);
                                reason.setText(String.format("退回理由：%s", StringUtils.defaultIfEmpty(audit.getMsg(), "")));
                                // The return reason line is shown only for records whose status is
                                // 3.
                                reason.setVisibility(audit.getStatus() == 3 ? View.VISIBLE : View.GONE);
                                TextView time = child.findViewById(R.id.time);
                                time.setText(audit.getCreateTime());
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
     * Maps an audit record's status to its label: 1 is submitted, 2 approved, 3 rejected. Any
     * other value, including 0, reads as still under review.
     */
    private String getAuditStatusText(int status) {
        if (status == 1) {
            return "提交申请";
        } else if (status == 2) {
            return "审核同意";
        } else if (status == 3) {
            return "不同意";
        }
        return "审核中";
    }

    /***
     * 根据传入的参数创建一个日期选择器
     *
     * @param isStartTime  是否是开始时间
     * @param startTextView 开始时间显示的文本
     * @param endTextView  结束时间显示的文本
     * @param initDate    初始日期
     * @param selectedDates 选中的日期数组
     * @return 返回一个日期选择器
     */
    private TimePickerView createDatePicker(boolean isStartTime, TextView startTextView, TextView endTextView, Calendar initDate, String[] selectedDates) {
        // The chosen date goes to onDateSelected with this picker's start or end role, and
        // initDate only sets where the wheel opens.
        return DialogStyles.applyDialogButtonsWithStyle(ValueAddedServiceFillActivity.this,
                        new TimePickerBuilder(ValueAddedServiceFillActivity.this,
                                (date, v) -> onDateSelected(isStartTime, startTextView, endTextView, selectedDates, date, v)))
                .setTitleText(isStartTime ? "选择开始时间" : "选择结束时间")
                .setDate(initDate)
                .build();
    }

    /***
     * 创建付款开通状态的选项选择器
     *
     * @param paymentStatusText 显示付款开通状态的文本
     */
    private OptionsPickerView<PickerBean> createPaymentStatusPicker(TextView paymentStatusText) {
        // Builds one picker entry per PaymentOpenType, in enum order, with the value as key and
        // the description as the shown text.
        List<PickerBean> data = new ArrayList<>();
        for (int i = 0; i < PaymentOpenType.values().length; i++) {
            PickerBean pickerBean = new PickerBean(PaymentOpenType.values()[i].getValue(), PaymentOpenType.values()[i].getDesc()) ;
            data.add(pickerBean);
        }
        OptionsPickerView<PickerBean> pvOptions = DialogStyles.applyDialogButtons(ValueAddedServiceFillActivity.this,
                        new OptionsPickerBuilder(ValueAddedServiceFillActivity.this,
                                (options1, option2, options3, v) -> onPaymentStatusSelected(data, paymentStatusText, options1, option2, options3, v)))
                .setTitleText("选择付款开通状态").build();
        pvOptions.setPicker(data);
        return pvOptions;
    }

    /***
     * 删除编号项
     */
    private static void removeCodeItem(ViewGroup container, View codeContainer, View v) {
        // Removes only the view; the codes reach applyDetail when onConfirmClick reads the rows
        // that remain.
        container.removeView(codeContainer);
    }

    /***
     * 当用户选择付款状态时，更新支付状态文本
     */
    private void onPaymentStatusSelected(List<PickerBean> data, TextView paymentStatusText, int options1, int option2, int options3, View v) {
        // The range check ignores an out-of-range index. The stored status is found by looking up
        // the shown description in PaymentOpenType, and a value that doesn't parse becomes 0.
        if (options1 >= 0 && options1 < data.size()) {
            paymentStatusText.setText(data.get(options1).getPickerViewText());
            String value = PaymentOpenType.getValueByDesc(data.get(options1).getPickerViewText());
            applyDetail.setPayStatus(ParseUtils.parseIntOrDefault(value,0));
        }
    }

    /***
     * 当用户选择日期时，更新开始时间和结束时间
     *
     * @param isStartTime 是否为开始时间
     * @param startTextView 开始时间显示的文本
     * @param endTextView 结束时间显示的文本
     * @param selectedDates 选中的日期
     * @param date 选中的日期
     * @param v 触发选择的视图
     */
    private void onDateSelected(boolean isStartTime, TextView startTextView, TextView endTextView, String[] selectedDates, Date date, View v) {
        // Because yyyy-MM-dd is zero-padded, comparing the strings orders them the same as the
        // dates; for example month 09 sorts before month 10 since '0' is less than '1'.
        String formatInputDate = DateUtil.formatDate("yyyy-MM-dd", date);
        if (isStartTime) {
            String endDate = endTextView.getText().toString();
            // A start date later than the chosen end date is rejected with a toast, and neither
            // the view nor selectedDates changes. The end-date branch below mirrors this check.
            if (!TextUtils.isEmpty(endDate) && endDate.compareTo(formatInputDate) < 0) {
                showToast("开始时间不能晚于结束时间");
                return;
            }
            startTextView.setText(formatInputDate);
            selectedDates[0] = formatInputDate;
        } else {
            String startDate = startTextView.getText().toString();
            if (!TextUtils.isEmpty(startDate) && formatInputDate.compareTo(startDate) < 0) {
                showToast("结束时间不能早于开始时间");
                return;
            }
            endTextView.setText(formatInputDate);
            selectedDates[1] = formatInputDate;
        }
        // The day count and the amount are recomputed only once both dates are set, so picking the
        // first date alone changes neither.
        Date startDate = DateUtil.parseDate("yyyy-MM-dd", selectedDates[0]);
        Date endDate = DateUtil.parseDate("yyyy-MM-dd", selectedDates[1]);
        if (startDate != null && endDate != null) {
            Map<String, Long> dateDiffMap = DateUtil.getTimeDiffMap(startDate, endDate);
            // The count is the "day" entry of DateUtil's difference map, and it is written to both
            // the label and applyDetail so that they match.
            applicationDaysText.setText(String.valueOf(dateDiffMap.get("day")));
            applyDetail.setDays(String.valueOf(dateDiffMap.get("day")));
            loadPayAmount(selectedDates[0], selectedDates[1]);
        }
    }

    /***
     * 通过开始日期和结束日期获取支付金额
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    private void loadPayAmount(String startDate, String endDate) {
        ApiRequests.getDateRangeReport(startDate, endDate)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<String> listBaseResponse) {
                        // Success here is judged by code 0. Any other code leaves the old amount
                        // in both the label and applyDetail.
                        if (listBaseResponse.getCode() == 0) {
                            amountPayableText.setText(listBaseResponse.getData());
                            applyDetail.setPayAmount(listBaseResponse.getData());
                        }
                    }

                    // A failed amount lookup clears the amount so it no longer matches old dates,
                    // and shows the error.
                    @Override
                    public void onError(Throwable e) {
                        amountPayableText.setText("");
                        applyDetail.setPayAmount(null);
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 返回按钮被点击时，结束当前活动
     *
     * @param v 触发事件的视图对象
     */
    private void onBackClick(View v) {
        finish();
    }

    /***
     * 当项目被点击时，跳转到项目搜索页面
     */
    private void onProjectClick(View v) {
        // Request code 1 matches the branch in onActivityResult that reads the chosen project
        // back.
        Intent intent = new Intent(activity, ProjectSearchActivity.class);
        intent.putExtra("from", "ValueAddedServiceFillActivity");
        startActivityForResult(intent, 1);
    }

    /**
     * 显示选择开始时间的对话框
     *
     * @param v 视图参数，当前方法并未使用该参数
     */
    private void onStartTimeClick(View v) {
        startTimePicker.show();
    }

    /**
     * 当点击结束时间时，显示结束时间的选择器
     *
     * @param v 视图对象，表示触发该方法的视图
     */
    private void onEndTimeClick(View v) {
        endTimePicker.show();
    }

    /**
     * 显示支付状态选择器
     *
     * @param v 视图对象，通常为触发该方法的视图
     */
    private void onPaymentStatusClick(View v) {
        paymentStatusPicker.show();
    }

    /***
     * 添加一个OA流程编号输入项
     *
     * @param v 触发该方法的View对象
     */
    private void onAddCodeClick(View v) {
        addCodeItem(codeContainer);
    }

    /***
     * 下载申请书模板
     *
     * @param v 点击的控件
     */
    private void onApplicationSampleClick(View v) {
        // The downloader is created only once write-storage permission is granted. A denial is
        // only logged, and a partial grant (all false) does nothing.
        PermissionHelper.requestPermissions(ValueAddedServiceFillActivity.this, new PermissionRequestHelper("为了帮助您实现文件下载功能，需要授予文件写入权限"), new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], never = [" + never + "]");
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    fileDownloader = new DownloadHelper(ValueAddedServiceFillActivity.this, new DownloadHelper.DownloadCallback() {
                        @Override
                        public void onStart() {
                            showToast("开始下载");
                            // Downloading shows the loading view. onFailed and onComplete both
                            // dismiss it, and progress updates replace its message with the
                            // percentage.
                            showLoading();
                        }

                        @Override
                        public void onFailed(String msg) {
                            showToast(msg);
                            dismissLoading();
                        }

                        @Override
                        public void onComplete(File saveFile) {
                            dismissLoading();
                            showToast(String.format("下载完成，保存路径：%s", saveFile.getAbsolutePath()));
                        }

                        @Override
                        public void onDownloadProgress(int progress) {
                            updateLoadingMessage(String.format("进度：%d", progress));
                        }
                    });
                    // Saves the file under a fixed name for the application template with a docx
                    // extension.
                    fileDownloader.download(applicationSampleUrl, "申请书模板.docx");

                }
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /***
     * 预览物料单示例图片
     *
     * @param v 点击的view
     */
    private void onMaterialSampleClick(View v) {
        PreviewImageActivity.start(activity, materialSampleUrl);
    }

    private void onPaymentSampleClick(View v) {
        PreviewImageActivity.start(activity, paymentSampleUrl);
    }


    /***
     * 点击确认按钮时校验输入，校验通过后提交
     *
     * @param v 触发该方法的视图对象
     */
    private void onConfirmClick(View v) {
        // Nothing is copied into applyDetail unless every check passes, so a rejected attempt
        // leaves it unchanged.
        if (validateInput()) {
            applyDetail.setStartDate(selectedDates[0]);
            applyDetail.setEndDate(selectedDates[1]);
            // Amount and rework count are read from the inputs only here, at submit time; typing
            // in them doesn't update applyDetail.
            applyDetail.setRealPayAmount(StringUtils.getText(actualAmountEdit));
            applyDetail.setMonthLimit(StringUtils.getText(reworkCountEdit));
            List<String> codes = new ArrayList<>();
            // Codes are gathered in row order and joined with commas; rows "A1" and "B2" become
            // "A1,B2", which loadDetail splits back into two rows.
            for (int i = 0; i < codeContainer.getChildCount(); i++) {
                View child = codeContainer.getChildAt(i);
                TextView codeEditText = child.findViewById(R.id.code_input);
                codes.add(StringUtils.getText(codeEditText));
            }
            applyDetail.setOaFlowNumber(String.join(",", codes));
            // The three attachment lists are passed in the same order as their grids, so the
            // submitted files match what is shown.
            applyDetail.setFiles(applicationFiles);
            applyDetail.setOaMaterialFiles(materialFiles);
            applyDetail.setPayVoucherFiles(paymentVoucherFiles);
            submit();
        }
    }

    /***
     * 验证输入框
     */
    private boolean validateInput() {
        // Checks run from the top of the form down, and only the first failure is toasted.
        if (TextUtils.isEmpty(StringUtils.getText(projectNameText))) {
            showToast("请选择项目");
            return false;
        }
        if (TextUtils.isEmpty(selectedDates[0])) {
            showToast("请选择开通开始时间");
            return false;
        }
        if (TextUtils.isEmpty(selectedDates[1])) {
            showToast("请选择开通结束时间");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(actualAmountEdit))) {
            showToast("请填写实付金额");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(reworkCountEdit))) {
            showToast("请填写补工次数");
            return false;
        }
        // A count that doesn't parse as a number counts as 0 and passes this limit; "31" is
        // accepted and "32" rejected.
        if (ParseUtils.parseIntOrDefault(StringUtils.getText(reworkCountEdit),0) > 31) {
            showToast("补工次数不能超过31天");
            return false;
        }
        if (codeContainer.getChildCount() == 0) {
            showToast("请添加OA流程编号");
            return false;
        }
        // Any blank code row fails the form, even when other rows are filled.
        for (int i = 0; i < codeContainer.getChildCount(); i++) {
            View child = codeContainer.getChildAt(i);
            TextView codeInput = child.findViewById(R.id.code_input);
            String codeEditText = StringUtils.getText(codeInput);
            if (TextUtils.isEmpty(codeEditText)) {
                showToast("请填写OA流程编号");
                return false;
            }
        }
        // Attachment presence is judged by each grid's displayed data rather than by the
        // OssUploadBean lists.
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
     * 绑定附件
     *
     * @param targetFiles  目标文件集合
     * @param sourceFiles  源文件集合
     * @param photoLayout  显示附件的九宫格布局
     */
    private void bindAttachments(List<OssUploadBean> targetFiles, List<OssUploadBean> sourceFiles, BGASortableNinePhotoLayout photoLayout) {
        // Nothing changes when the source is empty. The target list is cleared and refilled in
        // place rather than replaced, so the AttachmentDelegate that holds the same list still
        // sees the new entries.
        if (targetFiles != null && ListUtil.isNotEmpty(sourceFiles)) {
            targetFiles.clear();
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < sourceFiles.size(); i++) {
                OssUploadBean attachmentUrl = sourceFiles.get(i);
                // Entries with an empty URL are skipped in both the list and the display URLs,
                // which keeps grid positions and list positions matched.
                if (!TextUtils.isEmpty(attachmentUrl.getUrl())) {
                    targetFiles.add(attachmentUrl);
                    // The URL is lowercased before taking its extension, so "scan.PDF" also counts
                    // as pdf and gets the placeholder icon.
                    String fileExtension = CacheFileUtils.getFileExtension(attachmentUrl.getUrl().toLowerCase());
                    if (TextUtils.equals("pdf", fileExtension)) {
                        urls.add(pdfIconUrl);
                    } else {
                        // Image thumbnails are built from the entry's suffix URL through
                        // OssImageUrl, not from its full URL.
                        urls.add(OssImageUrl.getOriginalUrl(attachmentUrl.getSuffixUrl()));
                    }
                }
            }
            photoLayout.setData(urls);
        }
    }

    /***
     * 设置字段是否可编辑
     *
     * @param enable 是否可编辑
     */
    private void setFieldsEnabled(boolean enable) {
        // Required-field markers and sample links are shown or hidden together with their inputs,
        // so a read-only form shows neither.
        findViewById(R.id.required_tag1).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.project_container).setEnabled(enable);
        findViewById(R.id.required_tag2).setVisibility(enable ? View.VISIBLE : View.GONE);
        endTimeText.setEnabled(enable);
        startTimeText.setEnabled(enable);
        findViewById(R.id.required_tag3).setVisibility(enable ? View.VISIBLE : View.GONE);
        actualAmountEdit.setEnabled(enable);
        findViewById(R.id.ll_payment_status).setEnabled(enable);
        // Applies only to code rows that exist now; rows added later by addCodeItem don't get this
        // state.
        for (int i = 0; i < codeContainer.getChildCount(); i++) {
            codeContainer.getChildAt(i).findViewById(R.id.code_input).setEnabled(enable);
            codeContainer.getChildAt(i).findViewById(R.id.code_del).setVisibility(enable ? View.VISIBLE : View.GONE);
        }
        findViewById(R.id.required_tag4).setVisibility(enable ? View.VISIBLE : View.GONE);
        reworkCountEdit.setEnabled(enable);
        findViewById(R.id.required_tag5).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.code_add).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.required_tag6).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.required_tag7).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.required_tag8).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.application_sample).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.material_sample).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.payment_sample).setVisibility(enable ? View.VISIBLE : View.GONE);
        // Turning off editing on the grids stops them offering add and delete on attachments in
        // read-only mode.
        applicationPhotoLayout.setEditable(enable);
        materialPhotoLayout.setEditable(enable);
        paymentPhotoLayout.setEditable(enable);
    }

    @Override
    protected void initData() {
        // With no dataId this is a new application, so name and phone are prefilled from getValue
        // into both the labels and applyDetail. When editing, they come from the server detail
        // instead.
        if (!TextUtils.isEmpty(dataId)) {
            loadDetail();
        } else {
            applicantText.setText((String) getValue("name", ""));
            applyDetail.setName((String) getValue("name", ""));
            applicantPhoneText.setText((String) getValue("phone", ""));
            applyDetail.setPhone((String) getValue("phone", ""));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // dataId and status are read before the views that depend on them, and initData and
        // loadDetail use both.
        dataId = getIntent().getStringExtra("dataId");
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        TextView title = findViewById(R.id.title);
        title.setText("增值服务");
        reasonContainer = findViewById(R.id.reason_container);
        status = getIntent().getIntExtra("status", 0);
        backReasonText = findViewById(R.id.back_reason);
        applicantText = findViewById(R.id.applicant);
        applicantPhoneText = findViewById(R.id.applicant_phone);
        projectNameText = findViewById(R.id.project_name);
        View projectContainer = findViewById(R.id.project_container);
        projectContainer.setOnClickListener(this::onProjectClick);
        startTimeText = findViewById(R.id.start_time);
        endTimeText = findViewById(R.id.end_time);
        // The start picker opens 30 days before today and the end picker opens on today; neither
        // changes selectedDates until a date is confirmed.
        startTimePicker = createDatePicker(true, startTimeText, endTimeText, DateUtil.addDays(new Date(), -30), selectedDates);
        endTimePicker = createDatePicker(false, startTimeText, endTimeText, DateUtil.addDays(new Date(), 0), selectedDates);
        startTimeText.setOnClickListener(this::onStartTimeClick);
        endTimeText.setOnClickListener(this::onEndTimeClick);
        applicationDaysText = findViewById(R.id.application_days);
        amountPayableText = findViewById(R.id.amount_payable);
        actualAmountEdit = findViewById(R.id.actual_amount);
        paymentStatusText = findViewById(R.id.payment_status);
        paymentStatusPicker = createPaymentStatusPicker(paymentStatusText);
        // returnData fires the selection callback for option 0 right away, so the status label and
        // applyDetail.payStatus start filled without the user opening the picker.
        paymentStatusPicker.setSelectOptions(0);
        paymentStatusPicker.returnData();
        View paymentStatus = findViewById(R.id.ll_payment_status);
        paymentStatus.setOnClickListener(this::onPaymentStatusClick);
        reworkContainer = findViewById(R.id.rework_container);
        reworkCountEdit = findViewById(R.id.rework_count);
        codeContainer = findViewById(R.id.code_container);
        // A new form starts with one code row whose delete button is hidden; loadDetail replaces
        // it when saved codes exist.
        View child = addCodeItem(codeContainer);
        child.findViewById(R.id.code_del).setVisibility(View.GONE);
        codeAddText = findViewById(R.id.code_add);
        codeAddText.setOnClickListener(this::onAddCodeClick);
        applicationSampleText = findViewById(R.id.application_sample);
        applicationSampleText.setOnClickListener(this::onApplicationSampleClick);
        applicationPhotoLayout = findViewById(R.id.application_nine_photo);
        // Each grid gets its own delegate holding that grid's list, so uploads, deletions and
        // reorders go to the right attachment list.
        applicationPhotoLayout.setDelegate(new AttachmentDelegate(ValueAddedServiceFillActivity.this, applicationPhotoLayout, applicationFiles));
        materialSampleText = findViewById(R.id.material_sample);
        materialSampleText.setOnClickListener(this::onMaterialSampleClick);
        materialPhotoLayout = findViewById(R.id.material_nine_photo);
        materialPhotoLayout.setDelegate(new AttachmentDelegate(ValueAddedServiceFillActivity.this, materialPhotoLayout, materialFiles));
        paymentSampleText = findViewById(R.id.payment_sample);
        paymentSampleText.setOnClickListener(this::onPaymentSampleClick);
        paymentPhotoLayout = findViewById(R.id.payment_nine_photo);
        paymentPhotoLayout.setDelegate(new AttachmentDelegate(ValueAddedServiceFillActivity.this, paymentPhotoLayout, paymentVoucherFiles));
        auditContainer = findViewById(R.id.audit_container);
        confirmButton = findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this::onConfirmClick);
        // These visibility choices depend only on the status from the intent and are set before
        // any server data arrives.
        reasonContainer.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        findViewById(R.id.rl_audit).setVisibility(status == 1 || status == 4 ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(status == 0 || status == 3 ? View.VISIBLE : View.GONE);
        confirmButton.setText(status == 3 ? "重新提交" : "提交");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Project selection results arrive here: the id goes into applyDetail and the name
            // into both the label and applyDetail. Without data the previous project stays.
            case 1:
                if (data != null) {
                    String projectId = data.getStringExtra("project_id");
                    String projectName = data.getStringExtra("project_name");
                    projectNameText.setText(projectName);
                    applyDetail.setProjectJid(projectId);
                    applyDetail.setProjectName(projectName);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_value_added_service_fill;
    }

    @Override
    protected void onDestroy() {
        // The downloader exists only if a template download was started after permission was
        // granted.
        if (fileDownloader != null) {
            fileDownloader.cancel();
        }
        super.onDestroy();
    }

    /**
     * Handles add, delete, preview and reorder for one photo grid, keeping its files list in the
     * same order as the grid's displayed URLs; it also uploads new picks and appends the results
     * to both.
     */
    private class AttachmentDelegate implements BGASortableNinePhotoLayout.Delegate {

        private static final String TAG = "AttachmentDelegate";
        private FragmentActivity host;
        private BGASortableNinePhotoLayout photoLayout;
        private List<OssUploadBean> files;
        /**
         * Built once per delegate in the constructor; a PDF picked with it is read into memory and
         * uploaded as bytes.
         */
        FilePicker fileChooser;

        public AttachmentDelegate(FragmentActivity host, BGASortableNinePhotoLayout photoLayout, List<OssUploadBean> files) {
            this.host = host;
            this.photoLayout = photoLayout;
            this.files = files;
            initFileChooser();
        }

        private void initFileChooser() {
            fileChooser = new FilePicker(host, new FilePicker.PickerCallback() {
                @Override
                public void onError(String errorMsg) {
                    Log.d(TAG, "onFileSelectedFailed() called with: errorMsg = [" + errorMsg + "]");
                }

                @Override
                public void onFileSelected(Uri uri, FilePicker.FileInfo fileInfo) {
                    Log.d(TAG, "onFileSelectedSuccess() called with: uri = [" + uri + "], fileInfo = [" + fileInfo + "]");
                    // If reading the picked file fails, the error is shown and nothing is
                    // uploaded.
                    try {
                        // The whole picked file is read into a byte array before uploading, under
                        // the name reported by the picker.
                        byte[] content = CacheFileUtils.readUriBytes(uri, host);
                        uploadBytes(content, fileInfo.getName());
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError(e);
                    }
                }
            });
        }

        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models) {
            // Offers two sources: index 0 opens the image choices and index 1 the PDF picker.
            new ItemSelectDialog.ItemSelectBuilder(activity)
                    .setItems(Arrays.asList("选择图片", "选择PDF"))
                    .setListener(index -> onPhotoSourceSelected(layout, index))
                    .show();
        }

        private void onPhotoSourceSelected(BGASortableNinePhotoLayout layout, int index) {
            if (index == 0) {
                showPhotoSourceDialog(layout);
            } else {
                fileChooser.pickPdf();
            }
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            // The grid entry and the list entry are removed at the same position, so the two stay
            // matched.
            photoLayout.removeItem(position);
            files.remove(position);
        }

        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            // The type is decided from the stored URL rather than the thumbnail, since a PDF's
            // thumbnail is the placeholder icon. PDFs open in the online preview and images open
            // with the shown URL.
            if (TextUtils.equals("pdf", CacheFileUtils.getFileExtension(files.get(position).getUrl().toLowerCase()))) {
                OnlinePreview.openPreview(host, OssImageUrl.getOriginalUrl(files.get(position).getSuffixUrl()));
            } else {
                PreviewImageActivity.start(host, model);
            }
        }

        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
            // Mirrors the grid's drag on the list. For example with [A, B, C] moved from 0 to 2,
            // removing gives [B, C] and inserting at 2 gives [B, C, A].
            files.add(toPosition, files.remove(fromPosition));
        }


        private void showPhotoSourceDialog(BGASortableNinePhotoLayout layout) {
            new PictureSelectDialogs.PictureSelectDialog(ValueAddedServiceFillActivity.this)
                    .addClickListener(R.id.take_photo, this::onTakePhoto)
                    .addClickListener(R.id.select_photo, (dialog, view) -> onSelectPhoto(layout, dialog, view))
                    .show();
        }

        /**
         * Below Android Q taking a photo also needs write-storage permission; from Q on only the
         * camera is requested, each with its own rationale text.
         */
        private void onTakePhoto(BaseDialog dialog, View view) {
            dialog.dismiss();
            String rationale;
            String[] permissions;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions = new String[]{"android.permission.CAMERA"};
                rationale = "为了帮助您实现拍照功能，需要授予相机权限";
            } else {
                permissions = new String[]{"android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE"};
                rationale = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
            }
            PermissionHelper.requestPermissions(ValueAddedServiceFillActivity.this, new PermissionRequestHelper(rationale), new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // The raw grant result is passed to PermissionCallbacks; the camera opens only
                    // from onPermissionsGranted, and only when all permissions were granted.
                    PermissionCallbacks.notifyPermissionResult(this, permissions, all);
                }

                @Override
                public void onPermissionsGranted(List<String> permissions, boolean all) {
                    if (all) {
                        ImageSelector imageSelector = new ImageSelector.Builder(ValueAddedServiceFillActivity.this).build();
                        imageSelector.openCamera2(new ImageSelector.SimpleResultCallback() {
                            @Override
                            public void onPathsAvailable(List<String> paths) {
                                // Captured paths are turned into files and uploaded with the same
                                // flow as gallery picks.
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

        private void onSelectPhoto(BGASortableNinePhotoLayout layout, BaseDialog dialog, View view) {
            dialog.dismiss();
            PermissionHelper.requestPermissions(ValueAddedServiceFillActivity.this, new PermissionRequestHelper("为了帮助您实现从相册选取照片功能，需要授予文件读写权限"), new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    PermissionCallbacks.notifyPermissionResult(this, permissions, all);
                }

                @Override
                public void onPermissionsGranted(List<String> permissions, boolean all) {
                    if (all) {
                        ImageSelector imageSelector = new ImageSelector.Builder(ValueAddedServiceFillActivity.this)
                                .setSelectionMode2(2)
                                .setMaxSelectNum2(layout.getMaxItemCount() - layout.getItemCount()).build();
                        imageSelector.openGallery2(new ImageSelector.SimpleResultCallback() {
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
            }, "android.permission.READ_MEDIA_IMAGES");
        }

        /**
         * Each file is tagged with the "attendance_import" model and the project id as it is at
         * upload time, so a project chosen later isn't carried into files already uploaded.
         */
        private void uploadFiles(List<File> files) {
            List<FileUploadParam> params = new ArrayList<>(files.size());
            for (File file : files) {
                FileUploadParam param = new FileUploadParam();
                param.file = file;
                param.filename = file.getName();
                param.model = "attendance_import";
                param.projectJid = applyDetail.getProjectJid();
                params.add(param);
            }
            uploadParams(params);
        }

        /**
         * The bytes path used for picked PDFs; it tags the upload the same way as uploadFiles.
         */
        private void uploadBytes(byte[] content, String fileName) {
            List<FileUploadParam> params = new ArrayList<>(1);
            FileUploadParam param = new FileUploadParam();
            param.bytes = content;
            param.filename = fileName;
            param.model = "attendance_import";
            param.projectJid = applyDetail.getProjectJid();
            params.add(param);
            uploadParams(params);
        }

        private void uploadParams(List<FileUploadParam> params) {
            OssUploader ossUploader = new OssUploader();
            // The batch reports start, error and success as callbacks, and its disposables are
            // registered with the activity in onSubscribeAll.
            ossUploader.uploadAll(params, new OssUploader.OssBatchCallback() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onError(Throwable e) {
                    showError(e);
                }

                @Override
                public void onSuccess(List<OssUploadBean> ossUploadBeans) {
                    // Only results with a URL are kept, and each kept entry adds one display URL,
                    // so files and the grid grow together in the same order.
                    ArrayList<String> urls = new ArrayList<>();
                    for (OssUploadBean it : ossUploadBeans) {
                        if (!TextUtils.isEmpty(it.getUrl())) {
                            files.add(it);
                            String fileExtension = CacheFileUtils.getFileExtension(it.getUrl().toLowerCase());
                            if (TextUtils.equals("pdf", fileExtension)) {
                                urls.add(pdfIconUrl);
                            } else {
                                urls.add(OssImageUrl.getOriginalUrl(it.getSuffixUrl()));
                            }
                        }
                    }
                    // New thumbnails are appended after the existing ones, matching where
                    // files.add placed their entries.
                    photoLayout.addMoreData(urls);
                    dismissLoading();
                }

                @Override
                public void onSubscribeAll(List<Disposable> disposables) {
                    for (Disposable d : disposables) {
                        addDisposable2(d);
                    }
                }
            });
        }
    }
}
