/*
 * Edits one SMS reminder for device-offline alerts and sends it to the server. All input gathers
 * into the shared offlineDetail record: loadDetail swaps in the server copy in edit mode, and the
 * project search result, the device type dialog and the reminder time picker each set their part.
 * The confirm handler checks the fields, adds the contact list, then submit posts the record.
 * Reminder time options preload silently at start and are fetched again on demand if still empty;
 * the remaining SMS count loads once. A successful save returns RESULT_OK and closes the screen.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cn.calririo.BaseDialog;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ProjectDeviceOfflineDetailVo;
import com.solravio.jtg.bgt.entity.ProjectDeviceOfflineWarnVo;
import com.solravio.jtg.bgt.entity.PsProjectDeviceTypeVo;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.NoticeDeviceTypeDialog;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SmsReminderActivity extends BaseActivity {
    private static final String TAG = "SmsReminderActivity";
    /**
     * Request code for the project search screen; onActivityResult reads project_id, project_name
     * and contractorCorpName from its result.
     */
    public static final int REQUEST_PROJECT = 0x01;
    private TextView smsCountView, projectNameView, totalPackageView, reminderTypeView, deviceCountView, reminderTimeView;
    private EditText personNameInput, personPhoneInput;
    private NestedScrollView scrollView;
    private LinearLayout personContainer;
    private ShapeLinearLayout addPersonView;
    private ShapeTextView cancelActionView, confirmActionView;
    /**
     * projectJid is the chosen project; lastProjectJid holds the project the device type dialog
     * was built for, or the previous project right after a new one is picked.
     */
    private String projectJid, lastProjectJid;
    /**
     * Reminder time options from the server, indexed by the picker's first option; null until
     * listOfflineWarnings answers.
     */
    private List<ProjectDeviceOfflineWarnVo> warnVos;
    private OptionsPickerView<ProjectDeviceOfflineWarnVo> warnTypePicker;
    /**
     * The record being built and sent; it starts empty for add mode and is replaced by the server
     * copy once loadDetail answers.
     */
    private ProjectDeviceOfflineDetailVo offlineDetail = new ProjectDeviceOfflineDetailVo();
    /**
     * Kept across clicks so earlier type selections persist while the project stays the same.
     */
    NoticeDeviceTypeDialog.NoticeDeviceTypeBuilder deviceTypeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_reminder;
    }


    @Override
    protected void initData() {
        // Only edit mode has a record to load; warn types and the SMS count are fetched in both
        // modes.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("dataId"))) {
            loadDetail();
        }

        // Preloads without a loading dialog or error toast, so the first tap on the time field can
        // open the picker at once.
        loadWarnTypes(false);
        loadSmsCount();
    }

    @Override
    protected void initViews() {
        super.initViews();
        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        TextView title = findViewById(R.id.title);
        // A missing or empty dataId means add mode, matching the check in initData.
        title.setText(TextUtils.isEmpty(getIntent().getStringExtra("dataId")) ? "新增" : "编辑");
        smsCountView = findViewById(R.id.sms_count);
        personContainer = findViewById(R.id.reminder_per_container);

        projectNameView = findViewById(R.id.project_name);
        projectNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SmsReminderActivity.this,ProjectSearchActivity.class);
                intent.putExtra("from", SmsReminderActivity.class.getSimpleName());
                startActivityForResult(intent, REQUEST_PROJECT);
            }
        });
        totalPackageView = findViewById(R.id.total_package);
        reminderTypeView = findViewById(R.id.reminder_type);
        reminderTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Device types are listed per project, so the dialog needs a project id first.
                if (TextUtils.isEmpty(projectJid)){
                    showToast("请先选择项目");
                    return;
                }
                // Rebuild the dialog when the selected project has changed
                if (deviceTypeDialog == null || !projectJid.equals(lastProjectJid)){
                    deviceTypeDialog = new NoticeDeviceTypeDialog.NoticeDeviceTypeBuilder(SmsReminderActivity.this)
                            .setProjectId2(projectJid);
                    lastProjectJid = projectJid;
                }
                // The confirm listener is set again on each open. It accepts only a non-empty
                // selection, shows it and stores it in offlineDetail; otherwise the dialog stays
                // open with a toast.
                deviceTypeDialog.setOnClickListener(R.id.confirm_action, (BaseDialog dialog, View view) -> {
                    List<PsProjectDeviceTypeVo> deviceTypeVos = deviceTypeDialog.getSelectedTypes();
                    if (ListUtil.isNotEmpty(deviceTypeVos)){
                        showDeviceTypes(deviceTypeVos);
                        offlineDetail.setDeviceTypeVos(deviceTypeVos);
                        dialog.dismiss();
                    }else {
                        showToast("请选择通知设备类型");
                    }
                }).show();
            }
        });
        deviceCountView = findViewById(R.id.device_count);
        reminderTimeView = findViewById(R.id.reminder_time);
        reminderTimeView.setOnClickListener(this::onReminderTimeClick);
        addPersonView = findViewById(R.id.add_person);
        addPersonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPersonItem(personContainer,  null, null, false);
            }
        });
        personNameInput = findViewById(R.id.person_name);
        personPhoneInput = findViewById(R.id.person_phone);
        cancelActionView = findViewById(R.id.cancel_action);
        cancelActionView.setOnClickListener(this::onCancelClick);
        confirmActionView = findViewById(R.id.confirm_action);
        confirmActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks go by the text shown in the fields, in the order project, device type,
                // reminder time; the first empty one stops the save with a toast.
                String projectNameStr = StringUtils.getText(projectNameView);
                if (TextUtils.isEmpty(projectNameStr)){
                    showToast("请选择项目");
                    return;
                }
                String reminderTypeStr = StringUtils.getText(reminderTypeView);
                if (TextUtils.isEmpty(reminderTypeStr)){
                    showToast("请选择通知设备类型");
                    return;
                }
                String reminderTimeStr = StringUtils.getText(reminderTimeView);
                if (TextUtils.isEmpty(reminderTimeStr)){
                    showToast("请选择提醒时间");
                    return;
                }
                // Contacts are optional: an entry is kept when it has a name or a phone, so an
                // empty list is still submitted.
                List<ProjectDeviceOfflineDetailVo.NoteListBean> noteListBeans = new ArrayList<>();
                String personName = StringUtils.getText(personNameInput);
                String personPhone = StringUtils.getText(personPhoneInput);
                // Used to reject duplicate phone numbers
                Set<String> phones = new HashSet<>();
                // The fixed inputs seed the set first, so a row repeating their phone is refused
                // too. For example, fixed phone 555 and a row with 555: phones.add returns false
                // on that row and the save stops.
                if (!TextUtils.isEmpty(personPhone)){
                    phones.add(personPhone);
                }
                if (!TextUtils.isEmpty(personName) || !TextUtils.isEmpty(personPhone)){
                    noteListBeans.add(new ProjectDeviceOfflineDetailVo.NoteListBean(personName, personPhone));
                }
                int childCount = personContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = personContainer.getChildAt(i);
                    // Only LinearLayout children are read as contact rows; any other child is
                    // skipped.
                    if (view instanceof LinearLayout){
                        LinearLayout linearLayout = (LinearLayout) view;
                        TextView name = linearLayout.findViewById(R.id.name);
                        TextView phone = linearLayout.findViewById(R.id.phone);
                        String childName = StringUtils.getText(name);
                        String childPhone = StringUtils.getText(phone);
                        // Empty phones never enter the set, so several rows without a phone all
                        // pass.
                        if (!TextUtils.isEmpty(childPhone) && !phones.add(childPhone)){
                            showToast("手机号码不能重复");
                            return;
                        }
                        if (!TextUtils.isEmpty(childName) || !TextUtils.isEmpty(childPhone)){
                            noteListBeans.add(new ProjectDeviceOfflineDetailVo.NoteListBean(childName, childPhone));
                        }
                    }
                }
                offlineDetail.setNoteList(noteListBeans);
                Log.d(TAG, "onClick() called with: v = [" + new Gson().toJson(offlineDetail) + "]");
                submit();
            }
        });
        warnTypePicker = createWarnTypePicker(reminderTimeView);
    }

    private void submit() {
        // Fills the deviceTypes field from the chosen type list just before the request is built.
        offlineDetail.setDeviceTypes(offlineDetail.getDeviceTypeVos());
        showLoading();
        ApiRequests.updateDeviceOffline(offlineDetail)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code 0 is success: the caller gets RESULT_OK, which SmsSettingActivity
                        // uses to reload its count and list. Any other code shows the server
                        // message and keeps the form open.
                        if (baseResponse.getCode() == 0){
                            showToast("操作成功");
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Appends a contact row filled with name and phone. fromDetail true skips the row limit and
     * the scroll. It is used when rebuilding rows from a loaded record.
     */
    private void addPersonItem(LinearLayout container, String name, String phone, boolean fromDetail) {
        // The contact entered above the list counts as one of the 20
        if (!fromDetail && container.getChildCount() >= 19){
            // With 19 rows already in the container the add is refused, since the fixed inputs
            // make the 20th. Rows rebuilt from a loaded record skip this check, so an edited
            // record can show more.
            showToast("最多添加20个联系人");
            return;
        }
        // Inflated without a parent, so layout params are set here; topMargin is in pixels.
        View childView = getLayoutInflater().inflate(R.layout.child_reminder_person_layout, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 20;
        childView.setLayoutParams(layoutParams);
        TextView personName = childView.findViewById(R.id.name);
        personName.setText(name);
        TextView personPhone = childView.findViewById(R.id.phone);
        personPhone.setText(phone);
        View removeView = childView.findViewById(R.id.del);
        View addView = childView.findViewById(R.id.add);
        if (childView.getParent() != null){
            ViewGroup viewGroup = (ViewGroup) (childView.getParent());
            viewGroup.removeView(childView);
        }
        container.addView(childView);
        // Each row's delete button removes only that row.
        removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(childView);
            }
        });
        // The row's add button appends a new row at the end of the container, not after this row,
        // and goes through the same 20-contact limit.
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPersonItem(container, null, null, false);
            }
        });
        if (!fromDetail){
            // Posted so the scroll runs after the new row is laid out and the content height
            // includes it.
            scrollView.post(this::scrollToBottom);
        }
    }

    private void loadDetail() {
        showLoading();
        ApiRequests.getProjectDeviceOfflineDetail(getIntent().getStringExtra("dataId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<ProjectDeviceOfflineDetailVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<ProjectDeviceOfflineDetailVo> voBaseResponse) {
                        // A non-zero code or null data leaves the form as it is, with no message.
                        if (voBaseResponse.getCode() == 0){
                            ProjectDeviceOfflineDetailVo detailVo = voBaseResponse.getData();
                            if (detailVo != null){
                                offlineDetail = detailVo;
                                // The id comes from the intent rather than the response, so the
                                // later update targets the record that was opened.
                                offlineDetail.setId(getIntent().getStringExtra("dataId"));
                                projectNameView.setText(offlineDetail.getProjectName());
                                // lastProjectJid is left alone here, so when it differs from this
                                // id the next tap on the device type field builds a fresh dialog.
                                projectJid = offlineDetail.getProjectJid();
                                totalPackageView.setText(offlineDetail.getContractorCorpName());
                                showDeviceTypes(offlineDetail.getDeviceTypeVos());
                                List<ProjectDeviceOfflineDetailVo.NoteListBean> noteListVos = offlineDetail.getNoteList();
                                if (ListUtil.isNotEmpty(noteListVos)){
                                    // First contact goes into the fixed inputs, the rest into added rows
                                    ProjectDeviceOfflineDetailVo.NoteListBean firstNote = noteListVos.get(0);
                                    personNameInput.setText(firstNote == null ? null : firstNote.getNotifier());
                                    personPhoneInput.setText(firstNote == null ? null : firstNote.getNotifierPhone());
                                    if (noteListVos.size() > 1){
                                        for (int i = 1; i < noteListVos.size(); i++) {
                                            ProjectDeviceOfflineDetailVo.NoteListBean item = noteListVos.get(i);
                                            // Rows rebuilt from the record pass fromDetail true,
                                            // skipping the row limit and the scroll.
                                            addPersonItem(findViewById(R.id.reminder_per_container),item == null ? null : item.getNotifier(), item == null ? null : item.getNotifierPhone(), true);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }
    private OptionsPickerView<ProjectDeviceOfflineWarnVo> createWarnTypePicker(TextView timeView) {
        // DialogStyles.applyDialogButtons styles the builder; a selection writes both the shown
        // text and the warnType into offlineDetail.
        return DialogStyles.applyDialogButtons(this,
                new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View view) {
                        // options1 indexes warnVos, the same list handed to setPicker in
                        // loadWarnTypes.
                        timeView.setText(SmsReminderActivity.this.warnVos.get(options1).getPickerViewText());
                        offlineDetail.setWarnType(SmsReminderActivity.this.warnVos.get(options1).getWarnType());
                    }
                })
        ).setTitleText("选择提醒时间").build();
    }
    private void loadSmsCount(){
        // Same count request as SmsSettingActivity, but here errors are ignored and the count view
        // keeps its layout text.
        ApiRequests.getUnreadCount("2")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> integerBaseResponse) {
                        if (integerBaseResponse.getCode() == 0){
                            Integer smsCount = integerBaseResponse.getData();
                            SmsReminderActivity.this.smsCountView.setText(String.format("%d条", smsCount));
                            // Above 10 uses the first color resource, 10 or below the second: 11
                            // picks FF3ECF6E, 10 picks FFFF47.
                            smsCountView.setTextColor(ContextCompat.getColor(SmsReminderActivity.this, smsCount > 10 ? R.color.FF3ECF6E : R.color.FFFF47));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }
    private void onBackClick(View view) {
        finish();
    }

    private void onReminderTimeClick(View view) {
        // Uses the cached options when present; otherwise fetches them with a loading dialog and
        // opens the picker when they arrive.
        if (ListUtil.isNotEmpty(warnVos)){
            warnTypePicker.show();
        }else {
            loadWarnTypes(true);
        }
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * showDialog false is the silent preload from initData; true is the user-triggered fetch that
     * shows loading, errors and then the picker.
     */
    private void loadWarnTypes(boolean showDialog) {
        if (showDialog) {
            showLoading();
        }
        ApiRequests.listOfflineWarnings()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<ProjectDeviceOfflineWarnVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<ProjectDeviceOfflineWarnVo>> listBaseResponse) {
                        // The response code is not checked; the data replaces warnVos and the
                        // picker options. warnTypePicker is built in initViews and must exist by
                        // the time this arrives.
                        warnVos = listBaseResponse.getData();
                        warnTypePicker.setPicker(listBaseResponse.getData());
                        // An empty or null list leaves the picker closed, so the next tap fetches
                        // again.
                        if (showDialog && ListUtil.isNotEmpty(warnVos)){
                            warnTypePicker.show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (showDialog) {
                            showError(t);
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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the form unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PROJECT && data != null){
            String id = data.getStringExtra("project_id");
            String name = data.getStringExtra("project_name");
            String projectCorpName = data.getStringExtra("contractorCorpName");
            // The old id is saved before overwriting so it can be compared below and by the device
            // type click handler.
            lastProjectJid = projectJid;
            projectJid = id;
            projectNameView.setText(name);
            totalPackageView.setText(projectCorpName);
            offlineDetail.setProjectName(name);
            offlineDetail.setProjectJid(id);
            offlineDetail.setContractorCorpName(projectCorpName);
            // Device types belong to a project, so clear them when the project changes
            if (lastProjectJid != null && !lastProjectJid.equals(projectJid)){
                offlineDetail.setDeviceTypeVos(null);
                reminderTypeView.setText(null);
                deviceCountView.setText(null);
            }
        }
    }

    private void showDeviceTypes(List<PsProjectDeviceTypeVo> deviceTypeVos) {
        // For types A with 3 devices and B with 5, the type field shows the names joined by a
        // full-width comma and the count field shows 8. An empty list leaves both fields as they
        // were.
        if (ListUtil.isNotEmpty(deviceTypeVos)){
            StringBuilder stringBuilder = new StringBuilder();
            int count = 0;
            for (int i = 0; i < deviceTypeVos.size(); i++) {
                if (i != 0){
                    stringBuilder.append("，");
                }
                stringBuilder.append(deviceTypeVos.get(i).getDeviceName());
                count += deviceTypeVos.get(i).getDeviceNum();
            }
            String typesStr = stringBuilder.toString();
            reminderTypeView.setText(typesStr);
            deviceCountView.setText(String.valueOf(count));
        }
        // Runs even for an empty list, refreshing the reminder time text from the record's
        // warnTypeStr.
        reminderTimeView.setText(offlineDetail.getWarnTypeStr());
    }

    /**
     * A null or empty dataId opens add mode; the outcome reaches the caller's onActivityResult
     * under requestCode.
     */
    public static void start(Activity activity, String dataId, int requestCode){
        Intent intent = new Intent(activity, SmsReminderActivity.class);
        intent.putExtra("dataId", dataId);
        activity.startActivityForResult(intent, requestCode);
    }
}
