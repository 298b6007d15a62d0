/*
 * Form screen for creating a purchase request or resubmitting a returned one: when a "dataId"
 * extra is present it loads the saved record through loadDetail and prefills the form, otherwise
 * it starts blank with installation preset to NEED_INSTALL's description. Project and devices come
 * back from ProjectSearchActivity and DeviceSearchActivity through onActivityResult, while
 * installation, date and area are chosen in picker dialogs built once in initViews. The devices
 * list is shared state: each row built by createDeviceView edits its entry's quantity in place,
 * its delete button removes the entry, and submitPurchase sends that same list. Submitting runs
 * validateForm first and, on a zero response code, returns RESULT_OK to the caller and closes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.calendar.constant.InstallStatus;
import com.solravio.jtg.bgt.entity.AddressResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.PickerBean;
import com.solravio.jtg.bgt.entity.PurchaseAddBean;
import com.solravio.jtg.bgt.entity.PurchaseDetailResponse;
import com.solravio.jtg.bgt.entity.PurchaseDeviceResponse;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.AddressPickerDialog;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PurchaseEditActivity extends BaseActivity {

    private static final String TAG = "PurchaseEditActivity";
    /**
     * Request codes for startActivityForResult; REQUEST_PROJECT's value 1 is also the code start()
     * uses, which PurchaseManageListActivity reads as its REQUEST_REFRESH.
     */
    private static final int REQUEST_PROJECT = 1;
    private static final int REQUEST_DEVICE = 2;
    /**
     * Non-empty only when editing a returned record; it shows the reason row, switches the submit
     * label, triggers loadDetail and is sent as the request id, so null means a new record.
     */
    private String dataId;  //详情获取
    /**
     * Set only from the project search result or the loaded detail; validateForm refuses to submit
     * while it is empty.
     */
    private String projectId;
    LinearLayoutCompat deviceContainer;
    private TextView backReasonText;
    private TextView projectText;
    private TextView installText;
    private EditText oaProjectEdit;
    private RadioGroup materialImportGroup;
    private RadioGroup purchaseSubmitGroup;
    private RadioGroup urgentGroup;
    private RadioGroup signForGroup;
    private EditText linkManNameEdit;
    private EditText linkManPhoneEdit;
    private TextView areaText;
    private ShapeEditText addressDetailEdit;
    private ShapeEditText remarkEdit;
    private ShapeTextView submitButton;
    private TextView timeText;
    private TimePickerView timePicker;
    /**
     * Null until devices are picked or loaded; after the first pick it is the very list the result
     * intent returned, and later picks append into it.
     */
    private List<PurchaseDeviceResponse> devices;  //设备列表
    private OptionsPickerView<PickerBean> installPicker;
    private AddressPickerDialog.AddressPickerBuilder areaPicker;
    /**
     * Code of the fourth (street) level from the area picker, or the saved code from loadDetail;
     * validateForm checks this rather than the displayed text.
     */
    private String areaCode;
    /**
     * Joined display text shown in areaText and sent alongside areaCode.
     */
    private String areaCodeStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_edit;
    }

    @Override
    protected void initViews() {
        super.initViews();
        dataId = getIntent().getStringExtra("dataId");
        deviceContainer = findViewById(R.id.device_container);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("新增采购申请");
        findViewById(R.id.project).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PurchaseEditActivity.this, ProjectSearchActivity.class);
                intent.putExtra("from", "PurchaseProject");
                startActivityForResult(intent, REQUEST_PROJECT);
            }
        });
        findViewById(R.id.add_device).setOnClickListener(this::onAddDeviceClick);
        // The return-reason row is shown only when a dataId was passed, that is, for a
        // resubmission.
        findViewById(R.id.reason_container).setVisibility(TextUtils.isEmpty(dataId) ? View.GONE : View.VISIBLE);
        backReasonText = findViewById(R.id.back_reason);
        String backReason = getIntent().getStringExtra("backReason");
        backReasonText.setText(String.format("退回理由：%s", backReason));
        projectText = findViewById(R.id.project);
        installText = findViewById(R.id.install);
        // Preset so a new form already passes the install check in validateForm; loadDetail
        // overwrites it for an existing record.
        installText.setText(InstallStatus.NEED_INSTALL.getDesc());
        installText.setOnClickListener(this::onInstallClick);
        oaProjectEdit = findViewById(R.id.oa_project);
        materialImportGroup = findViewById(R.id.rg_material_import);
        purchaseSubmitGroup = findViewById(R.id.rg_purchase_submit);
        urgentGroup = findViewById(R.id.rg_urgent);
        signForGroup = findViewById(R.id.rg_sign);
        linkManNameEdit = findViewById(R.id.et_name);
        linkManPhoneEdit = findViewById(R.id.et_phone);
        areaText = findViewById(R.id.et_area);
        areaText.setOnClickListener(this::onAreaClick);
        addressDetailEdit = findViewById(R.id.addr_detail);
        remarkEdit = findViewById(R.id.remark);
        submitButton = findViewById(R.id.submit);
        submitButton.setText(TextUtils.isEmpty(dataId) ? "提交" : "重新提交");
        timeText = findViewById(R.id.time);
        timeText.setOnClickListener(this::onTimeClick);
        submitButton.setOnClickListener(this::onSubmitClick);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pickers are built once here and only shown later by the click handlers; the date picker
        // opens on the current date.
        timePicker = createDatePicker(timeText, Calendar.getInstance());
        installPicker = createInstallPicker(installText);
        initAreaPicker();
    }

    private void initAreaPicker() {
        // The listener receives the selected levels in order, province at index 0 and street at
        // index 3; only the street code is kept, so a pick of fewer than four levels sets areaCode
        // to null, which validateForm then rejects with the area prompt.
        areaPicker = new AddressPickerDialog.AddressPickerBuilder(activity)
                .setLoadFlags(new boolean[4])
                .setListener(new AddressPickerDialog.OnAddressPickListener() {
                    @Override
                    public void onResult(List<AddressResponse.DataBean> list) {
                        // An empty result changes nothing, keeping any earlier selection.
                        if (!list.isEmpty()) {
                            int size = list.size();
                            AddressResponse.DataBean province = list.get(0);
                            String provinceText = province != null ? province.getName() : null;
                            AddressResponse.DataBean city = size > 1 ? list.get(1) : null;
                            String cityText = city != null ? city.getName() : null;
                            AddressResponse.DataBean district = size > 2 ? list.get(2) : null;
                            String districtText = district != null ? district.getName() : null;
                            AddressResponse.DataBean street = size > 3 ? list.get(3) : null;
                            String streetText = street != null ? street.getName() : null;
                            String streetCode = street != null ? street.getCode() : null;
                            // Both fields are overwritten on every non-empty pick, so a previous
                            // street code is replaced by null if the new pick stops before the
                            // street level.
                            areaCodeStr = areaPicker.joinAddressText(null);
                            areaCode = streetCode;
                            areaText.setText(areaCodeStr);
                            Log.d(TAG, "onValueSelected() called with: list = [" + areaCodeStr + "]");
                        }
                    }
                });
    }

    /**
     * Builds a year-month-day picker, the boolean type array hiding hour, minute and second, whose
     * confirm callback writes the chosen date into target in yyyy-MM-dd form.
     */
    private TimePickerView createDatePicker(TextView target, Calendar beginTime) {
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> setDateText(target, date, v));
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, Calendar.JANUARY, 1);
        return DialogStyles.applyDialogButtonsWithStyle(this, builder)
                .setTitleText("选择期望日期")
                .setDate(beginTime)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    private static void setDateText(TextView target, Date date, View view) {
        target.setText(DateUtil.formatDate("yyyy-MM-dd", date));
    }

    /**
     * Options are the InstallStatus values in enum order, each wrapped as a PickerBean of value
     * and description; the index the user picks is a position in this same list, which
     * setPickerText maps back with data.get(options1).
     */
    private OptionsPickerView<PickerBean> createInstallPicker(TextView target) {
        List<PickerBean> data = new ArrayList<>();
        for (int i = 0; i < InstallStatus.values().length; i++) {
            data.add(new PickerBean(InstallStatus.values()[i].getValue(), InstallStatus.values()[i].getDesc()));
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> setPickerText(target, data, options1, options2, options3, v));
        OptionsPickerView<PickerBean> picker = DialogStyles.applyDialogButtons(this, builder).setTitleText("是否需要安装")
                .build();
        picker.setPicker(data);
        return picker;
    }

    /**
     * The picker has a single column, so only options1 is used.
     */
    private static void setPickerText(TextView view, List<PickerBean> data, int options1, int options2, int options3, View v) {
        view.setText(data.get(options1).getPickerViewText());
    }

    private void onAddDeviceClick(View v) {
        DeviceSearchActivity.startForResult(this, REQUEST_DEVICE);
    }

    private void onInstallClick(View v) {
        installPicker.show();
    }

    private void onAreaClick(View v) {
        areaPicker.show();
    }

    private void onTimeClick(View v) {
        timePicker.show();
    }

    private void onSubmitClick(View v) {
        if (validateForm()) {
            submitPurchase();
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first gap with a single prompt; for example,
     * with a project chosen but no devices, only the device prompt appears. Remark and the radio
     * groups are not checked.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(projectId)) {
            showToast("请选择项目");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(installText))) {
            showToast("请选择是否需要安装");
            return false;
        }
        if (!ListUtil.isNotEmpty(devices)) {
            showToast("请添加需要采购的设备");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(timeText))) {
            showToast("请选择期望日期");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(oaProjectEdit))) {
            showToast("请输入OA项目");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(linkManNameEdit))) {
            showToast("请输入联系人姓名");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(linkManPhoneEdit))) {
            showToast("请输入联系人电话");
            return false;
        }
        // Uses the code, not areaText, so an area picked without a street level still counts as
        // missing.
        if (TextUtils.isEmpty(areaCode)) {
            showToast("请选择所在地区");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(addressDetailEdit))) {
            showToast("请输入详细地址");
            return false;
        }
        return true;
    }

    /**
     * Opens the form for a result with request code 1 (REQUEST_PROJECT); pass a null dataId for a
     * new request, or the record id and its return reason to resubmit.
     */
    public static void start(Activity activity, String dataId, String backReason) {
        Intent intent = new Intent(activity, PurchaseEditActivity.class);
        intent.putExtra("dataId", dataId);
        intent.putExtra("backReason", backReason);
        activity.startActivityForResult(intent, REQUEST_PROJECT);
    }

    @Override
    protected void initData() {
        // Relies on dataId already read in initViews; without one the form stays blank.
        if (!TextUtils.isEmpty(dataId)) {
            loadDetail(dataId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Project and device results are ignored unless the child returned RESULT_OK with data.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PROJECT) {
                if (data != null) {
                    projectId = data.getStringExtra("project_id");
                    String projectName = data.getStringExtra("project_name");
                    projectText.setText(projectName);
                    Log.d(TAG, "onActivityResult: " + projectId + " " + projectName);
                }
            } else if (requestCode == REQUEST_DEVICE) {
                if (data != null) {
                    List<PurchaseDeviceResponse> deviceList;
                    // From API 33 the typed overload is used; older versions fall back to the
                    // untyped call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        deviceList = data.getParcelableArrayListExtra("device_list", PurchaseDeviceResponse.class);
                    } else {
                        deviceList = data.getParcelableArrayListExtra("device_list");
                    }
                    if (deviceList == null || deviceList.isEmpty()) return;
                    // Merging by deviceId: rows [A, B] plus a result [B, C] give [A, B, C], and B
                    // keeps its existing object and quantity instead of the new one.
                    if (ListUtil.isNotEmpty(devices)) {
                        // only append devices that are not in the list yet
                        for (PurchaseDeviceResponse device : deviceList) {
                            PurchaseDeviceResponse old = findDeviceById(devices, device.getDeviceId());
                            if (old == null) {
                                devices.add(device);
                            }
                        }
                    } else {
                        // With no current devices the returned list is adopted as is, without
                        // de-duplicating within it.
                        devices = deviceList;
                    }
                    // All rows are rebuilt from devices, so after a merge the container order
                    // matches the list.
                    deviceContainer.removeAllViews();
                    for (PurchaseDeviceResponse device : devices) {
                        deviceContainer.addView(createDeviceView(deviceContainer, device));
                    }
                }
            }
        }
    }

    /**
     * Linear search by deviceId with TextUtils.equals, so two null ids match; returns the first
     * hit or null.
     */
    private PurchaseDeviceResponse findDeviceById(List<PurchaseDeviceResponse> devices, String id) {
        for (PurchaseDeviceResponse device : devices) {
            if (TextUtils.equals(device.getDeviceId(), id)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Runs once from initData for an existing record. Rows are appended without clearing because
     * the container starts empty.
     */
    private void loadDetail(String id) {
        // The loading indicator is dismissed in onComplete.
        showLoading();
        ApiRequests.getPurchaseDetail(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<PurchaseDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<PurchaseDetailResponse> result) {
                        PurchaseDetailResponse detail = result.getData();
                        // Fields are filled only for code 0 with non-null data; any other response
                        // leaves the form as it was.
                        if (result.getCode() == 0 && detail != null) {
                            projectText.setText(detail.getProjectName());
                            // hasInstall arrives as a number and is turned into its string form to
                            // look up the matching InstallStatus description.
                            installText.setText(InstallStatus.getDescByValue(String.valueOf(detail.getHasInstall())));
                            projectId = detail.getProjectJid();
                            // The server's list becomes the shared devices list, so later picks
                            // append to it and submitPurchase resends it with any edited
                            // quantities.
                            devices = detail.getDeviceVos();
                            if (ListUtil.isNotEmpty(devices)) {
                                for (PurchaseDeviceResponse device : devices) {
                                    deviceContainer.addView(createDeviceView(deviceContainer, device));
                                }
                            }
                            timeText.setText(detail.getExpectedDate());
                            oaProjectEdit.setText(detail.getOaProjectName());
                            // Each flag maps 1 to the yes button and any other value to no.
                            materialImportGroup.check(detail.getHasMaterialExport() == 1 ? R.id.material_import_yes : R.id.material_import_no);
                            purchaseSubmitGroup.check(detail.getHasPurchaseApply() == 1 ? R.id.purchase_submit_yes : R.id.purchase_submit_no);
                            urgentGroup.check(detail.getHasUrgent() == 1 ? R.id.urgent_yes : R.id.urgent_no);
                            signForGroup.check(detail.getHasSignFor() == 1 ? R.id.sign_yes : R.id.sign_no);
                            linkManNameEdit.setText(detail.getLinkManName());
                            linkManPhoneEdit.setText(detail.getLinkManPhone());
                            areaCodeStr = detail.getAreaCodeStr();
                            areaCode = detail.getAreaCode();
                            areaText.setText(areaCodeStr);
                            addressDetailEdit.setText(detail.getAddressDetail());
                            remarkEdit.setText(detail.getRemark());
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
     * Inflates one device row without a parent and adds a 20 px top margin through the inner
     * container's params, a cast that requires R.id.container to sit in a FrameLayout. The count
     * buttons write straight into device, the same object held in devices, so quantities reach
     * submitPurchase without further syncing.
     */
    private View createDeviceView(ViewGroup container, PurchaseDeviceResponse device) {
        View view = LayoutInflater.from(this).inflate(R.layout.child_device_layout, null, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.findViewById(R.id.container).getLayoutParams();
        layoutParams.topMargin = 20;
        ((TextView) view.findViewById(R.id.device_name)).setText(String.format("%s（%s）", device.getDeviceName(), device.getDeviceModel()));
        final TextView countText = view.findViewById(R.id.count);
        countText.setText(String.valueOf(device.getPurchaseQuantity()));
        view.findViewById(R.id.decrease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unparsable text counts as 0; the count never drops below 1, so 3 becomes 2 while
                // 1 stays 1 with a toast.
                int count = ParseUtils.parseIntOrDefault(countText.getText().toString(), 0);
                if (count <= 1) {
                    countText.setText("1");
                    device.setPurchaseQuantity(1);
                    showToast("超出下限");
                } else {
                    count--;
                    countText.setText(String.valueOf(count));
                    device.setPurchaseQuantity(count);
                }
            }
        });
        view.findViewById(R.id.increase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is applied here: 5 becomes 6, and only a count parsed as 0 is
                // reset to 1 with a toast.
                int count = ParseUtils.parseIntOrDefault(countText.getText().toString(), 0);
                if (count == 0) {
                    countText.setText("1");
                    device.setPurchaseQuantity(1);
                    showToast("超出上限");
                } else {
                    count++;
                    countText.setText(String.valueOf(count));
                    device.setPurchaseQuantity(count);
                }
            }
        });
        view.findViewById(R.id.del).setOnClickListener(v -> removeDevice(container, view, device, v));
        return view;
    }

    /**
     * Removes both the row and the list entry so the shown rows and the submitted list stay
     * aligned.
     */
    private void removeDevice(ViewGroup container, View view, PurchaseDeviceResponse device, View v) {
        container.removeView(view);
        devices.remove(device);
    }

    /**
     * Builds the request from the current widget state and devices; id is dataId, so it is null
     * for a new record.
     */
    private void submitPurchase() {
        showLoading();
        PurchaseAddBean requestBean = new PurchaseAddBean();
        requestBean.setId(dataId);
        requestBean.setProjectJid(projectId);
        // The displayed description is mapped back to its InstallStatus value; if that cannot be
        // parsed as an int, 1 is sent.
        String install = InstallStatus.getValueByDesc(installText.getText().toString());
        requestBean.setHasInstall(ParseUtils.parseIntOrDefault(install, 1));
        requestBean.setDeviceDtos(devices);
        requestBean.setExpectedDate(StringUtils.getText(timeText));
        requestBean.setOaProjectName(StringUtils.getText(oaProjectEdit));
        requestBean.setLinkManName(StringUtils.getText(linkManNameEdit));
        requestBean.setLinkManPhone(StringUtils.getText(linkManPhoneEdit));
        requestBean.setAddressDetail(StringUtils.getText(addressDetailEdit));
        requestBean.setAreaCode(areaCode);
        requestBean.setAreaCodeStr(areaCodeStr);
        requestBean.setRemark(StringUtils.getText(remarkEdit));
        // Each radio group becomes 1 only when its yes button is checked; no selection also yields
        // 0.
        requestBean.setHasUrgent(urgentGroup.getCheckedRadioButtonId() == R.id.urgent_yes ? 1 : 0);
        requestBean.setHasSignFor(signForGroup.getCheckedRadioButtonId() == R.id.sign_yes ? 1 : 0);
        requestBean.setHasMaterialExport(materialImportGroup.getCheckedRadioButtonId() == R.id.material_import_yes ? 1 : 0);
        requestBean.setHasPurchaseApply(purchaseSubmitGroup.getCheckedRadioButtonId() == R.id.purchase_submit_yes ? 1 : 0);
        ApiRequests.addPurchase(requestBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the server message is shown and RESULT_OK lets the opening
                        // screen refresh; on any other code the form stays open with the message.
                        if (response.getCode() == 0) {
                            showToast(response.getMsg());
                            setResult(RESULT_OK);
                            finish();
                        } else {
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
}
