/*
 * Shows an inspection task as a list of check items and, in edit mode, lets the user fill them in
 * and submit them. initData chooses the path: view mode loads saved items through loadTaskDetails,
 * while edit mode caches a three-level scope tree and fetches default rectifiers, which then
 * triggers loadIndexData to build the starting items. Row pickers, dialogs, person choosers and
 * photo uploads each write into the TaskDetailResponse at a row position, with currentPosition
 * carrying that row across screen results and uploads. Publishing validates every item, drops taps
 * within 500 ms, sends all items and lets SubmitObserver close the screen on success.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calririo.BaseDialog;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.aop.SingleClickAspect;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.calendar.constant.IssueType;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.calendar.constant.RiskLevel;
import com.solravio.calendar.constant.YesNoOtherType;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ContractStateBean;
import com.solravio.jtg.bgt.entity.DangerStateResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.IssueNoticeBean;
import com.solravio.jtg.bgt.entity.NotifierResponse;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.ProcessorBean;
import com.solravio.jtg.bgt.entity.RectifierResponse;
import com.solravio.jtg.bgt.entity.TaskDetailResponse;
import com.solravio.jtg.bgt.entity.TaskIndexResponse;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.EditContentDialog;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

/**
 * 安质检查任务填报
 */
public class QsafeTaskFillActivity extends BaseActivity {

    private static final String TAG = "QsafeTaskFillActivity";

    private TextView titleView;
    private ProjectTextView projectView;

    /**
     * The adapter's data list is the only copy of the check items: rows, validateItems and
     * submitTask all read it, and every picker or dialog writes into its elements before rebinding
     * the row.
     */
    private RecyclerView recyclerView;
    private TaskAdapter adapter;
    /**
     * Parallel lists for the three-column scope picker: scopeLevel2.get(i) holds the children of
     * scopeLevel1.get(i), and scopeLevel3.get(i).get(j) holds the children of
     * scopeLevel2.get(i).get(j). loadScopeTree fills gaps with one-element placeholder lists, so
     * every index chosen in one column exists in the next.
     */
    private List<DangerStateResponse.DataBean> scopeLevel1;
    private List<List<DangerStateResponse.DataBean>> scopeLevel2;
    private List<List<List<DangerStateResponse.DataBean>>> scopeLevel3;

    /**
     * Read from the launching intent, defaulting to false. It selects which data initData loads
     * and gates the publish button, every chooser, the delete buttons, text editing and photo
     * editing in each row.
     */
    private boolean canEdit;

    /**
     * 需要操作数据的位置
     */
    private int currentPosition;
    /**
     * Default rectifiers from loadRectifiers, or null when that request fails or returns nothing.
     * Each item created in loadIndexData or by the add footer receives its own ArrayList copy, so
     * adding or removing people on one item leaves the others unchanged.
     */
    private List<ProcessorBean> rectifiers;
    /**
     * Turned false when the task index supplies preset descriptions. The add footer is then never
     * attached and rows show no delete button. Nothing in this class sets it back to true.
     */
    private boolean allowAddItem = true;

    /**
     * Request codes for the two person choosers. onActivityResult matches them to decide which
     * list of the current item receives the chosen people.
     */
    public static final int REQUEST_RECTIFIER = 2; // 整改人选择
    public static final int REQUEST_NOTIFIER = 3; // 通知人选择

    /**
     * 检查项最大个数
     */
    public static final int MAX_ITEMS = 50;


    /**
     * Launches the screen for the task dataId and returns the result to the fragment under
     * requestCode. RESULT_OK is set only after a successful submit; leaving by the back button
     * returns the default canceled result.
     */
    public static void start(Fragment fragment,
                             String dataId,
                             boolean canEdit,
                             String projectName, String projectId,
                             int requestCode) {
        Intent intent = new Intent(fragment.getContext(), QsafeTaskFillActivity.class);
        intent.putExtra("dataId", dataId);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("projectName", projectName);
        intent.putExtra("projectId", projectId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qsafe_task_fill;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // canEdit has to be read before initList runs, because initList uses it for the publish
        // button and the adapter reads it whenever a row is bound.
        canEdit = getIntent().getBooleanExtra("canEdit", false);
        titleView = (TextView) findViewById(R.id.title);
        projectView = (ProjectTextView) findViewById(R.id.project);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        titleView.setText("检查任务");
        String projectName = getIntent().getStringExtra("projectName");
        projectView.setText(projectName);
        initList();
    }

    /**
     * Edit mode starts two requests: the scope tree, loaded without opening a picker, and the
     * rectifiers. The rectifiers' callback then runs loadIndexData, so the starting items are
     * built only after the default rectifiers have arrived or failed. View mode only loads the
     * saved items.
     */
    @Override
    protected void initData() {
        if (canEdit) {
            loadScopeTree(false, -1);
            loadRectifiers();
        } else {
            loadTaskDetails();
        }

    }


    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(this, R.dimen.dimen_8, R.color.window_background));
        adapter = new TaskAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // Keeps up to MAX_ITEMS off-screen rows in the view cache before any are handed to the
        // recycled pool, matching the item limit.
        recyclerView.setItemViewCacheSize(MAX_ITEMS);
        // Each callback stores the trimmed text into the item at the given position: situation
        // text into situationDescribe, danger text into dangerContent.
        adapter.setTextListener(new TextChangeListener() {
            @Override
            public void onSituationTextChanged(Editable s, int position) {
                String content = s.toString().trim();
                Log.d(TAG, "onSituationContentTextChanged() called with: content = [" + content + "], position = [" + position + "]");
                TaskDetailResponse detailResponse = getTaskAt(position);
                detailResponse.setSituationDescribe(content);
            }

            @Override
            public void onDangerTextChanged(Editable s, int position) {
                String content = s.toString().trim();
                Log.d(TAG, "onDangerContentTextChanged() called with: content = [" + content + "], position = [" + position + "]");
                TaskDetailResponse detailResponse = getTaskAt(position);
                detailResponse.setDangerContent(content);
            }
        });

        // Publish is shown only in edit mode. It submits only after validateItems passes, and
        // fillQsafeTask adds the 500 ms repeat-tap guard.
        findViewById(R.id.publish).setVisibility(canEdit ? View.VISIBLE : View.GONE);
        findViewById(R.id.publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateItems()) {
                    fillQsafeTask();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskDetailResponse task = getTaskAt(position);
                // Saved before branching so that results returning later through onActivityResult,
                // which carry no position, are applied to this row.
                currentPosition = position;
                switch (view.getId()) {
                    case R.id.choose_result: {
                        // Each picker receives the item's current value, so it opens on the
                        // matching entry and writes the choice back to this position.
                        showResultPicker(position, task.getPracticable());
                        break;
                    }
                    case R.id.choose_check_time: {
                        showCheckTimePicker(position);
                        break;
                    }
                    case R.id.choose_time: {
                        showRectificationTermPicker(position);
                        break;
                    }
                    case R.id.choose_q_type: {
                        showQuestionTypePicker(position, task.getQuestionType());
                        break;
                    }
                    case R.id.choose_level: {
                        showLevelPicker(position, task.getDangerType());
                        break;
                    }
                    case R.id.choose_state: {
                        // The scope tree may be missing when the load in initData failed or
                        // returned no data. Loading it again with showPickerAfterLoading set opens
                        // the picker for this row once the lists are rebuilt.
                        if (isScopeDataMissing()) {
                            loadScopeTree(true, position);
                        } else {
                            showScopePicker(position);
                        }
                        break;
                    }
                    case R.id.choose_rectifier: {
                        // The chosen people come back in onActivityResult and are merged into this
                        // row's rectifier list, skipping uids it already has.
                        ChooseProcessorActivity.start(activity, getIntent().getStringExtra("projectId"), REQUEST_RECTIFIER);
                        break;
                    }
                    case R.id.choose_alerter: {
                        ChooseNotifierActivity.start(activity, getIntent().getStringExtra("projectId"), REQUEST_NOTIFIER);
                        break;
                    }
                    case R.id.content: {
                        // Edits the danger content in a dialog prefilled with the current text.
                        // Confirming stores the new text and rebinds only this row; cancel leaves
                        // the item unchanged.
                        new EditContentDialog.Builder(QsafeTaskFillActivity.this)
                                .setTitle("请填写问题描述")
                                .setHint("请填写问题描述")
                                .setContent(task.getDangerContent())
                                .setOnConfirmListener((dialog, which, editText) -> {
                                    dialog.dismiss();
                                    task.setDangerContent(editText);
                                    QsafeTaskFillActivity.this.adapter.notifyItemChanged(position);
                                })
                                .setOnClickListener(R.id.cancel, (dialog, view1) ->
                                        dialog.dismiss())
                                .show();
                        break;
                    }
                    case R.id.request: {
                        // Same flow as the content dialog, applied to the situation description.
                        new EditContentDialog.Builder(QsafeTaskFillActivity.this)
                                .setTitle("请填写情况说明")
                                .setHint("请填写情况说明")
                                .setContent(task.getSituationDescribe())
                                .setOnConfirmListener((dialog, which, editText) -> {
                                    dialog.dismiss();
                                    task.setSituationDescribe(editText);
                                    QsafeTaskFillActivity.this.adapter.notifyItemChanged(position);
                                })
                                .setOnClickListener(R.id.cancel, (dialog, view1) ->
                                        dialog.dismiss())
                                .show();
                        break;
                    }
                    case R.id.del: {
                        // Removes the item from the adapter data, so it is neither validated nor
                        // submitted. The button is shown only from the second row on, so the first
                        // item cannot be deleted this way.
                        QsafeTaskFillActivity.this.adapter.remove(position);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Reached from a row's add-photo cell after PhotoDelegate has set currentPosition. Both
     * choices dismiss the dialog and request permissions before opening the camera or the album.
     */
    private void showPhotoDialog() {
        new PictureSelectDialogs.PictureSelectDialog(this)
                .setOnClickListener(R.id.take_photo, (dialog, view) -> {
                    onTakePhotoClick(dialog, view);
                })
                .setOnClickListener(R.id.select_photo, (dialog, view) -> {
                    onSelectPhotoClick(dialog, view);
                })
                .show();
    }


    private void onTakePhotoClick(BaseDialog dialog, View view) {
        dialog.dismiss();
        String[] deniedPermissions;
        String tip;
        // From Android 10 on, only the camera permission is requested; older versions also need
        // external storage write access. The tip shown to the user changes to match the set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deniedPermissions = new String[]{
                    "android.permission.CAMERA",
            };
            tip = "为了帮助您实现拍照功能，需要授予相机权限";
        } else {
            deniedPermissions = new String[]{
                    "android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
            };
            tip = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
        }
        PermissionHelper.requestPermissions(
                this, new PermissionRequestHelper(tip),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PermissionCallbacks.notifyPermissionResult(this, permissions, all);
                    }

                    @Override
                    public void onPermissionsGranted(List<String> permissions, boolean all) {
                        // Continues only when all were granted. The camera then opens, and its result
                        // paths are uploaded to the item at currentPosition.
                        if (!all) {
                            return;
                        }
                        new ImageSelector.Builder(QsafeTaskFillActivity.this)
                                .build().openCamera(new ImageSelector.SimpleResultCallback() {
                            @Override
                            public void onPathsAvailable(List<String> filePaths) {
                                uploadPhotos((ArrayList<String>) filePaths);
                            }
                        });
                    }
                }, deniedPermissions);
    }

    /**
     * Asks for image read permission and, when all of it is granted, opens the album for the row
     * at currentPosition. The album limit is what that row's photo layout can still hold: a layout
     * that allows 9 photos and already shows 4 lets 5 more be picked.
     */
    private void onSelectPhotoClick(BaseDialog dialog, View view) {
        dialog.dismiss();
        PermissionHelper.requestPermissions(this,
                new PermissionRequestHelper("为了帮助您实现从相册选取照片功能，需要授予文件读写权限"),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PermissionCallbacks.notifyPermissionResult(this, permissions, all);
                    }

                    @Override
                    public void onPermissionsGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        // The counts come from the photo layout currently bound for that row,
                        // which shows the photos already attached to the item.
                        BGASortableNinePhotoLayout photoLayout =
                                (BGASortableNinePhotoLayout) adapter.getViewByPosition(currentPosition, R.id.photo);
                        new ImageSelector.Builder(QsafeTaskFillActivity.this)
                                .setMode(2)
                                .setMaxCount(photoLayout.getMaxItemCount() - photoLayout.getItemCount())
                                .build().openAlbum(new ImageSelector.SimpleResultCallback() {
                            @Override
                            public void onPathsAvailable(List<String> filePaths) {
                                uploadPhotos((ArrayList<String>) filePaths);
                            }
                        });
                    }
                }, "android.permission.READ_MEDIA_IMAGES");
    }


    /**
     * Lists every YesNoOtherType as a picker option and preselects the one whose type equals
     * value. When none matches, the first option is preselected; when several match, the last one
     * wins. The confirmed option goes to applyResultOption.
     */
    private void showResultPicker(int position, int value) {
        List<ContractStateBean> list = new ArrayList<>();
        YesNoOtherType[] values = YesNoOtherType.values();
        for (YesNoOtherType yesNoOtherType : values) {
            ContractStateBean bean = new ContractStateBean();
            bean.setType(yesNoOtherType.getType());
            bean.setValue(yesNoOtherType.getKey());
            list.add(bean);
        }
        int defaultPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            ContractStateBean bean = list.get(i);
            if (bean.getType() == value) {
                defaultPosition = i;
            }
        }
        TaskDetailResponse task = getTaskAt(position);
        OptionsPickerView picker = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(activity, (
                options1, options2, options3, v) -> applyResultOption(task, list, position, options1,
                options2, options3, v)))
                .setTitleText("落实情况选择")
                .isDialog(true).isAlphaGradient(true).build();
        picker.setPicker(list);
        picker.setSelectOptions(defaultPosition);
        picker.show();
    }

    /**
     * Same pattern as showResultPicker, over every IssueType, with the choice applied by
     * applyQuestionTypeOption.
     */
    private void showQuestionTypePicker(int position, int value) {
        List<ContractStateBean> list = new ArrayList<>();
        IssueType[] values = IssueType.values();
        for (IssueType issueType : values) {
            ContractStateBean bean = new ContractStateBean();
            bean.setType(issueType.getType());
            bean.setValue(issueType.getKey());
            list.add(bean);
        }
        int defaultPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            ContractStateBean bean = list.get(i);
            if (bean.getType() == value) {
                defaultPosition = i;
            }
        }
        TaskDetailResponse task = getTaskAt(position);
        OptionsPickerView picker = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(activity, (
                options1, options2, options3, v) -> applyQuestionTypeOption(task, list, position, options1, options2,
                options3, v))
        )
                .setTitleText("问题分类选择")
                .isDialog(true).isAlphaGradient(true).build();
        picker.setPicker(list);
        picker.setSelectOptions(defaultPosition);
        picker.show();
    }

    /**
     * Only the NORMAL and SIGNIFICANT risk levels are offered, in that order. A stored dangerType
     * that matches neither opens the picker on NORMAL.
     */
    private void showLevelPicker(int position, int value) {
        List<ContractStateBean> list = new ArrayList<>();
        ContractStateBean normalLevel = new ContractStateBean();
        normalLevel.setType(RiskLevel.NORMAL.getType());
        normalLevel.setValue(RiskLevel.NORMAL.getKey());
        list.add(normalLevel);
        ContractStateBean significantLevel = new ContractStateBean();
        significantLevel.setType(RiskLevel.SIGNIFICANT.getType());
        significantLevel.setValue(RiskLevel.SIGNIFICANT.getKey());
        list.add(significantLevel);
        int defaultPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            ContractStateBean level = list.get(i);
            if (level.getType() == value) {
                defaultPosition = i;
            }
        }
        TaskDetailResponse task = getTaskAt(position);
        OptionsPickerView picker = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(activity, (
                options1, options2, options3, v) -> applyDangerType(task, list, position, options1, options2,
                options3, v))
        )
                .setTitleText("隐患级别选择")
                .isDialog(true).isAlphaGradient(true).build();
        picker.setPicker(list);
        picker.setSelectOptions(defaultPosition);
        picker.show();
    }

    /**
     * Only the first picker column is used: options1 indexes list, and the chosen type is stored.
     * Rebinding the row matters here, because convert hides or shows the rectification sections
     * depending on whether the result is YES.
     */
    private void applyResultOption(TaskDetailResponse task, List<ContractStateBean> list, int position, int options1, int options2,
                                   int options3, View v) {
        int state = list.get(options1).getType();
        task.setPracticable(state);
        adapter.notifyItemChanged(position);
    }

    /**
     * Stores the type of the chosen issue option and rebinds the row so its label is refreshed
     * through IssueType.getState.
     */
    private void applyQuestionTypeOption(TaskDetailResponse task, List<ContractStateBean> list, int position, int options1,
                                         int options2, int options3, View v) {
        int state = list.get(options1).getType();
        task.setQuestionType(state);
        adapter.notifyItemChanged(position);
    }


    /**
     * Stores the chosen risk level's type as the item's dangerType. The row label is derived from
     * it through RiskLevel.getState when the row is rebound.
     */
    private void applyDangerType(TaskDetailResponse task, List<ContractStateBean> list, int position, int options1,
                                 int options2, int options3, View v) {
        int state = list.get(options1).getType();
        task.setDangerType(state);
        adapter.notifyItemChanged(position);
    }

    /**
     * Date-only picker for the inspection date: the type array enables only the year, month and
     * day columns. The latest selectable day is today, and today is preselected. applyInspectDate
     * stores the chosen date.
     */
    private void showCheckTimePicker(int position) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 31);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        TaskDetailResponse task = getTaskAt(position);
        new TimePickerBuilder(activity,
                (date, v) -> applyInspectDate(task, position, date, v))
                .setTitleText("选择检查时间")
                .setContentTextSize(20)
                .setDate(endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setRangDate(startDate, endDate)
                .setDividerColor(ContextCompat.getColor(activity,
                        R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity,
                        R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity,
                        R.color.theme_color))
                .build()
                .show();
    }

    /**
     * Date-only picker for the rectification deadline. The earliest selectable day is seven days
     * from now, parsed with the yyyy-MM-dd pattern so it starts at midnight. The latest is 31
     * December 2100, since Calendar months count from zero. The earliest day is also preselected,
     * and requireNonNull throws if parsing yields null.
     */
    private void showRectificationTermPicker(int position) {
        Calendar startDate = Calendar.getInstance();
        Date date7 = DateUtil.parse("yyyy-MM-dd", DateUtil.addDays(new Date(), 7));
        startDate.setTime(Objects.requireNonNull(date7));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        TaskDetailResponse task = getTaskAt(position);
        new TimePickerBuilder(activity,
                (date, v) -> applyRectificationTerm(task, position, date, v))
                .setTitleText("选择整改期限")
                .setContentTextSize(20)
                .setDate(startDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setRangDate(startDate, endDate)
                .setDividerColor(ContextCompat.getColor(activity,
                        R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity,
                        R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity,
                        R.color.theme_color))
                .build()
                .show();
    }

    /**
     * Dates are stored as yyyy-MM-dd strings. validateItems only checks that the inspection date
     * is present.
     */
    private void applyInspectDate(TaskDetailResponse task, int position, Date date, View v) {
        task.setRectificationInspectDate(DateUtil.format("yyyy-MM-dd", date));
        adapter.notifyItemChanged(position);
    }

    /**
     * The deadline uses the same format and is required by validateItems only when the item's
     * result is not YES.
     */
    private void applyRectificationTerm(TaskDetailResponse task, int position, Date date, View v) {
        task.setRectificationTerm(DateUtil.format("yyyy-MM-dd", date));
        adapter.notifyItemChanged(position);
    }

    /**
     * Positions are indexes into the adapter's data list; an index outside it throws
     * IndexOutOfBoundsException from List.get.
     */
    private TaskDetailResponse getTaskAt(int position) {
        List<TaskDetailResponse> data = adapter.getData();
        return data.get(position);
    }

    /**
     * Opens the cascading picker on the first entry of each column. Callers open it only after
     * checking isScopeDataMissing or after loadScopeTree has rebuilt the three lists.
     */
    private void showScopePicker(int position) {
        TaskDetailResponse task = getTaskAt(position);
        OptionsPickerView picker = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(activity, (
                options1, options2, options3, v) -> applyScope(task, position, options1, options2, options3, v))
        )
                .setTitleText("隐患类型选择")
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(true).isAlphaGradient(true).build();
        picker.setPicker(scopeLevel1, scopeLevel2, scopeLevel3);
        picker.show();
    }

    /**
     * Takes the deepest selected node that has a non-empty jid. Placeholders from loadScopeTree
     * have only an empty name, so they fall through to the level above: choosing top node A and
     * its child B, which has no children, stores B's jid and name. When both deeper levels are
     * blank, the top node is used whatever its jid.
     */
    private void applyScope(TaskDetailResponse task, int position, int options1, int options2, int options3, View v) {
        if (!TextUtils.isEmpty(scopeLevel3.get(options1).get(options2).get(options3).getJid())) {
            task.setScopeJid(scopeLevel3.get(options1).get(options2).get(options3).getJid());
            task.setScopeStr(scopeLevel3.get(options1).get(options2).get(options3).getName());
        } else {
            if (!TextUtils.isEmpty(scopeLevel2.get(options1).get(options2).getJid())) {
                task.setScopeJid(scopeLevel2.get(options1).get(options2).getJid());
                task.setScopeStr(scopeLevel2.get(options1).get(options2).getName());
            } else {
                task.setScopeJid(scopeLevel1.get(options1).getJid());
                task.setScopeStr(scopeLevel1.get(options1).getName());
            }
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * True when any of the three cached levels is null or empty; the picker needs all three.
     */
    private boolean isScopeDataMissing() {
        return !ListUtil.isNotEmpty(scopeLevel1) || !ListUtil.isNotEmpty(scopeLevel2) || !ListUtil.isNotEmpty(
                scopeLevel3);
    }

    /**
     * Checks the list size first (at least one item, at most MAX_ITEMS), then each item in order,
     * and stops at the first failure with a toast naming that item's title. Danger content, a
     * result and an inspection date are always required. Situation text, deadline, issue type,
     * scope and at least one rectifier are required only when the result is not YES. Notifiers and
     * photos are never checked.
     */
    private boolean validateItems() {
        if (adapter.getData().isEmpty()) {
            showToast("检查项为空，无法提交");
            return false;
        }
        if (adapter.getData().size() > MAX_ITEMS) {
            showToast(String.format("最多添加%d个检查项", MAX_ITEMS));
            return false;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            TaskDetailResponse task = getTaskAt(i);
            String index = String.format("%s：", task.getIndexTitle());
            if (TextUtils.isEmpty(task.getDangerContent())) {
                showToast(String.format("%s隐患内容未填写", index));
                return false;
            }
            // A stored value that maps to an entry with an empty key counts as no result chosen.
            YesNoOtherType yesNoOtherType = YesNoOtherType.getState(task.getPracticable());
            if (TextUtils.isEmpty(yesNoOtherType.getKey())) {
                showToast(String.format("%s落实情况未选择", index));
                return false;
            }
            // An item whose result is YES needs no situation description, in line with convert,
            // which hides the description for such rows.
            if (yesNoOtherType != YesNoOtherType.YES && TextUtils.isEmpty(task.getSituationDescribe())) {
                showToast(String.format("%s情况描述未填写", index));
                return false;
            }
            if (TextUtils.isEmpty(task.getRectificationInspectDate())) {
                showToast(String.format("%s检查时间未选择", index));

                return false;
            }

            if (yesNoOtherType != YesNoOtherType.YES && TextUtils.isEmpty(task.getRectificationTerm())) {
                showToast(String.format("%s整改期限未选择", index));
                return false;
            }
            // Same empty-key rule as the result: a question type that maps to an IssueType with an
            // empty key counts as unselected.
            IssueType state = IssueType.getState(task.getQuestionType());
            if (yesNoOtherType != YesNoOtherType.YES && TextUtils.isEmpty(state.getKey())) {
                showToast(String.format("%s问题分类未选择", index));
                return false;
            }
            if (yesNoOtherType != YesNoOtherType.YES && TextUtils.isEmpty(task.getScopeStr())) {
                showToast(String.format("%s隐患类型未选择", index));
                return false;
            }
            if (yesNoOtherType != YesNoOtherType.YES && !ListUtil.isNotEmpty(task.getRectificationUserDtoList())) {
                showToast(String.format("%s整改人未选择", index));
                return false;
            }
        }
        return true;
    }

    /**
     * View-mode load of the saved items. Each item gets a 1-based title from
     * StringUtils.formatIndex and is marked with editable content, but rows still disable editing
     * because canEdit is false. A non-zero code shows the server message and leaves the list
     * unchanged.
     */
    private void loadTaskDetails() {
        showLoading();
        ApiRequests.listTaskDetails(getIntent().getStringExtra("dataId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<TaskDetailResponse>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<TaskDetailResponse>> response) {
                        if (response.getCode() == 0) {
                            List<TaskDetailResponse> list = response.getData();
                            if (ListUtil.isNotEmpty(list)) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setIndexTitle(String.format("检查项%s", StringUtils.formatIndex(i + 1)));
                                    list.get(i).setDangerCanEdit(true);
                                }
                            }
                            // setNewData replaces the adapter list with the server list; a null
                            // list leaves the adapter empty.
                            adapter.setNewData(list);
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

    /**
     * Builds the starting items for edit mode. A non-empty describeList gives one item per
     * description, with the text prefilled, and turns off adding. Otherwise a single blank item is
     * created. Every item starts with its own copy of the default rectifiers, today as the
     * inspection date and a deadline seven days ahead.
     */
    private void loadIndexData() {
        showLoading();
        ApiRequests.getTaskIndex(getIntent().getStringExtra("dataId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<TaskIndexResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<TaskIndexResponse> response) {
                        if (response.getCode() == 0) {
                            TaskIndexResponse data = response.getData();
                            List<TaskDetailResponse> list = new ArrayList<>();
                            if (data != null) {
                                List<String> describeList = data.getDescribeList();
                                if (ListUtil.isNotEmpty(describeList)) {
                                    allowAddItem = false;
                                    for (int i = 0; i < describeList.size(); i++) {
                                        String description = describeList.get(i);
                                        TaskDetailResponse detail = new TaskDetailResponse();
                                        detail.setIndexTitle(String.format("检查项%s", StringUtils.formatIndex(i + 1)));
                                        detail.setDangerContent(description);
                                        // A preset description locks the content field; only blank
                                        // entries can be typed into.
                                        detail.setDangerCanEdit(TextUtils.isEmpty(description));
                                        detail.setRectificationUserDtoList(rectifiers == null ? null : new ArrayList<ProcessorBean>(rectifiers));
                                        detail.setRectificationInspectDate(DateUtil.today());
                                        detail.setRectificationTerm(DateUtil.addDaysFormatted(Calendar.getInstance().getTime(), 7));
                                        list.add(detail);
                                    }
                                }
                            }
                            // Covers a null data object and a missing or empty describeList, so a
                            // successful response always yields at least one item.
                            if (!ListUtil.isNotEmpty(list)) {
                                TaskDetailResponse detail = new TaskDetailResponse();
                                detail.setIndexTitle(String.format("检查项%s", StringUtils.formatIndex(1)));
                                detail.setDangerCanEdit(true);
                                detail.setRectificationUserDtoList(rectifiers == null ? null : new ArrayList<ProcessorBean>(rectifiers));
                                detail.setRectificationInspectDate(DateUtil.today());
                                detail.setRectificationTerm(DateUtil.addDaysFormatted(Calendar.getInstance().getTime(), 7));
                                list.add(detail);
                            }
                            adapter.setNewData(list);
                            // The add footer is attached only when no preset descriptions arrived.
                            // Its button refuses at MAX_ITEMS and otherwise appends a blank item
                            // titled by the next count: with 3 items, the new one is titled with
                            // formatIndex(4).
                            if (allowAddItem) {
                                View view = LayoutInflater.from(QsafeTaskFillActivity.this)
                                        .inflate(R.layout.footer_qsafe_task_add_layout,
                                                (ViewGroup) recyclerView.getParent(), false);
                                view.findViewById(R.id.add).setOnClickListener(view1 -> {
                                    int itemCount = adapter.getData().size();
                                    if (itemCount >= MAX_ITEMS) {
                                        showToast(String.format("最多添加%d个检查项", MAX_ITEMS));
                                        return;
                                    }
                                    TaskDetailResponse detailResponse = new TaskDetailResponse();
                                    detailResponse.setIndexTitle(String.format("检查项%s", StringUtils.formatIndex(itemCount + 1)));
                                    detailResponse.setDangerCanEdit(true);
                                    detailResponse.setRectificationUserDtoList(rectifiers == null ? null : new ArrayList<ProcessorBean>(rectifiers));
                                    detailResponse.setRectificationInspectDate(DateUtil.today());
                                    detailResponse.setRectificationTerm(
                                            DateUtil.addDaysFormatted(Calendar.getInstance().getTime(), 7));
                                    adapter.addData(detailResponse);
                                });
                                adapter.addFooterView(view);
                            }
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

    /**
     * Finishes without setting a result, so the caller receives the default canceled result and
     * nothing is saved.
     */
    private void onBackClick(View view) {
        finish();
    }


    /**
     * Fetches the quality-safety scope tree for the project and flattens it into the three
     * parallel lists. Wherever a node has no children, a one-element list holding a placeholder p
     * with an empty name stands in. For top nodes A, with children B (children C, D) and E (none),
     * and F (none), scopeLevel2 becomes [[B, E], [p]] and scopeLevel3 becomes [[[C, D], [p]],
     * [[p]]].
     */
    private void loadScopeTree(boolean showPickerAfterLoading, int position) {
        showLoading();
        ApiRequests.getInspectionScopeList(ManagementMode.QUALITY_SAFETY_MANAGEMENT,
                getIntent().getStringExtra("projectId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DangerStateResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DangerStateResponse response) {
                        // A null response is ignored, and the loading indicator is left to
                        // onComplete.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                List<DangerStateResponse.DataBean> data = response.getData();
                                if (ListUtil.isNotEmpty(data)) {
                                    // Fresh lists replace the previous ones only when the server
                                    // returned nodes, so an empty reply keeps any tree already
                                    // cached.
                                    scopeLevel1 = new ArrayList<>();
                                    scopeLevel2 = new ArrayList<>();
                                    scopeLevel3 = new ArrayList<>();

                                    scopeLevel1.addAll(data);
                                    for (DangerStateResponse.DataBean topNode : scopeLevel1) {
                                        if (ListUtil.isNotEmpty(topNode.getChildren())) {
                                            scopeLevel2.add(topNode.getChildren());
                                            List<List<DangerStateResponse.DataBean>> dataBeans = new ArrayList<>();
                                            if (ListUtil.isNotEmpty(topNode.getChildren())) {
                                                for (DangerStateResponse.DataBean child : topNode.getChildren()) {
                                                    if (ListUtil.isNotEmpty(child.getChildren())) {
                                                        dataBeans.add(child.getChildren());
                                                    } else {
                                                        DangerStateResponse.DataBean dataBean =
                                                                new DangerStateResponse.DataBean();
                                                        dataBean.setName("");
                                                        List<DangerStateResponse.DataBean> dataBeans2 = new ArrayList<>(
                                                                1);
                                                        dataBeans2.add(dataBean);
                                                        dataBeans.add(dataBeans2);
                                                    }
                                                }
                                            } else {
                                                DangerStateResponse.DataBean placeholder = new DangerStateResponse.DataBean();
                                                placeholder.setName("");
                                                List<DangerStateResponse.DataBean> dataBeans2 = new ArrayList<>(1);
                                                dataBeans2.add(placeholder);
                                                dataBeans.add(dataBeans2);
                                            }
                                            scopeLevel3.add(dataBeans);
                                        } else {
                                            DangerStateResponse.DataBean placeholder = new DangerStateResponse.DataBean();
                                            placeholder.setName("");
                                            List<DangerStateResponse.DataBean> dataBeans2 = new ArrayList<>(1);
                                            dataBeans2.add(placeholder);
                                            scopeLevel2.add(dataBeans2);
                                            List<List<DangerStateResponse.DataBean>> dataBeans = new ArrayList<>(1);
                                            dataBeans.add(dataBeans2);
                                            scopeLevel3.add(dataBeans);
                                        }
                                    }
                                    // The picker opens only after all three lists are complete,
                                    // for the row that asked for it. The initial load passes false
                                    // and -1 and never opens it.
                                    if (showPickerAfterLoading) {
                                        showScopePicker(position);
                                    }
                                } else {
                                    showToast("请前往PC端设置责任范围");
                                }
                                dismissLoading();
                            } else {
                                showToast(response.getMsg());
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
     * Only OK results that carry data are used. The chosen people are merged into the item at
     * currentPosition, which onItemChildClick set when the chooser was opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_RECTIFIER) {
            // 整改人
            if (data == null) {
                return;
            }
            // Reads the selection from the rectifier extra; an absent or empty list leaves the
            // item unchanged.
            List<RectifierResponse> rectifiers = (List<RectifierResponse>) data.getSerializableExtra("rectifier");
            if (rectifiers == null || rectifiers.isEmpty()) {
                return;
            }

            TaskDetailResponse task = getTaskAt(currentPosition);

            List<ProcessorBean> rectificationUserDtoList = task.getRectificationUserDtoList();
            // An existing list is extended in place, adding only uids not yet present: with [u1]
            // stored and [u1, u2] returned, only u2 is added. A null or empty list is replaced by
            // a new one, which has to be set on the item because it is not yet attached to it.
            if (ListUtil.isNotEmpty(rectificationUserDtoList)) {
                for (RectifierResponse rectifier : rectifiers) {
                    if (findProcessor(rectificationUserDtoList,
                            rectifier.getInspectionUserUid()) == null) {
                        rectificationUserDtoList.add(
                                new ProcessorBean(rectifier.getInspectionUserName(),
                                        rectifier.getInspectionUserPhone(),
                                        rectifier.getInspectionUserUid()));
                    }
                }
            } else {
                rectificationUserDtoList = new ArrayList<>();
                for (RectifierResponse rectifier : rectifiers) {
                    rectificationUserDtoList.add(new ProcessorBean(rectifier.getInspectionUserName(),
                            rectifier.getInspectionUserPhone(),
                            rectifier.getInspectionUserUid()));
                }
                task.setRectificationUserDtoList(rectificationUserDtoList);
            }
            adapter.notifyItemChanged(currentPosition);
        } else if (requestCode == REQUEST_NOTIFIER) {
            // 通知人
            if (data == null) {
                return;
            }
            List<NotifierResponse> notifiers = (List<NotifierResponse>) data.getSerializableExtra("notifier");
            if (notifiers == null || notifiers.isEmpty()) {
                return;
            }

            TaskDetailResponse task = getTaskAt(currentPosition);

            // Notifiers follow the same merge rule as rectifiers, keyed on the notifier's user
            // uid.
            List<ProcessorBean> noticeList = task.getNoticeList();
            if (ListUtil.isNotEmpty(noticeList)) {
                for (NotifierResponse notifier : notifiers) {
                    if (findProcessor(noticeList,
                            notifier.getUserUid()) == null) {
                        noticeList.add(
                                new ProcessorBean(notifier.getUserName(),
                                        notifier.getPhone(),
                                        notifier.getUserUid()));
                    }
                }
            } else {
                noticeList = new ArrayList<>();
                for (NotifierResponse notifier : notifiers) {
                    noticeList.add(new ProcessorBean(notifier.getUserName(),
                            notifier.getPhone(),
                            notifier.getUserUid()));
                }
                task.setNoticeList(noticeList);
            }
            adapter.notifyItemChanged(currentPosition);
        }
    }

    /**
     * Returns the first entry whose uid equals processorUid, compared with TextUtils.equals so
     * that two null uids match. Returns null for a null or empty list, or when nothing matches.
     */
    private ProcessorBean findProcessor(List<ProcessorBean> list, String processorUid) {
        if (list != null && list.size() > 0) {
            for (ProcessorBean processor : list) {
                if (TextUtils.equals(processorUid, processor.getUserUid())) {
                    return processor;
                }
            }
        }
        return null;
    }

    /**
     * Fetches the project's rectifiers as ProcessorBean defaults, then runs loadIndexData in every
     * case, whether the code is non-zero, the request fails or the list is empty, so the starting
     * items are always built. The rectifiers field stays null unless a non-empty list arrived.
     */
    private void loadRectifiers() {
        ApiRequests.listRectifiers(getIntent().getStringExtra("projectId"), null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<RectifierResponse>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<RectifierResponse>> response) {
                        if (response.getCode() == 0) {
                            List<RectifierResponse> rectifiers = response.getData();
                            if (ListUtil.isNotEmpty(rectifiers)) {
                                QsafeTaskFillActivity.this.rectifiers = new ArrayList<>(rectifiers.size());
                                for (RectifierResponse rectifier : rectifiers) {
                                    ProcessorBean processorBean =
                                            new ProcessorBean(rectifier.getInspectionUserName(),
                                                    rectifier.getInspectionUserPhone(),
                                                    rectifier.getInspectionUserUid());
                                    QsafeTaskFillActivity.this.rectifiers.add(processorBean);
                                }
                            }
                        }
                        loadIndexData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadIndexData();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uploads each picked file with the same file name and the qualitySafety model under the
     * current project. It then appends the returned file ids and suffix URLs to the item at
     * currentPosition, read when the batch succeeds. A failed batch only hides the loading
     * indicator and attaches nothing.
     */
    private void uploadPhotos(ArrayList<String> filePaths) {
        List<FileUploadParam> params = new ArrayList<>();
        for (String filePath : filePaths) {
            FileUploadParam param = new FileUploadParam();
            param.file = new File(filePath);
            param.filename = String.format("%s.jpg", "qualitySafety");
            param.model = "qualitySafety";
            param.projectJid = getIntent().getStringExtra("projectId");
            params.add(param);
        }
        new OssUploader().uploadAll(params, new OssUploader.OssBatchCallback() {
            @Override
            public void onSubscribeAll(List<Disposable> disposables) {
                for (Disposable disposable : disposables) {
                    addDisposable2(disposable);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<OssUploadBean> list) {
                if (ListUtil.isNotEmpty(list)) {
                    List<IssueNoticeBean.FileListBean> fileList = new ArrayList<>();
                    for (OssUploadBean bean : list) {
                        IssueNoticeBean.FileListBean fileBean = new IssueNoticeBean.FileListBean();
                        fileBean.setFileId(bean.getFileId());
                        fileBean.setUrl(bean.getSuffixUrl());
                        fileList.add(fileBean);
                    }
                    TaskDetailResponse task = getTaskAt(currentPosition);
                    List<IssueNoticeBean.FileListBean> taskFiles = task.getFileList();
                    // Appends to the item's existing file list when it has one, so earlier photos
                    // are kept. A full rebind then refreshes every row.
                    if (taskFiles != null) {
                        taskFiles.addAll(fileList);
                    } else {
                        task.setFileList(fileList);
                    }
                    adapter.notifyDataSetChanged();
                }
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }


    /**
     * Binds each TaskDetailResponse to a row. Child click ids go to the activity's
     * onItemChildClick, and the person and photo actions go to the item at the row's position.
     */
    private class TaskAdapter extends BaseQuickAdapter<TaskDetailResponse, BaseViewHolder> {

        private TextChangeListener textListener;

        public TaskAdapter() {
            super(R.layout.item_task_fill_layout);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, TaskDetailResponse item) {
            helper.itemView.getContext();
            // The bind-time position is captured by PhotoDelegate and the person delete listeners,
            // which act on the item at that index.
            int position = helper.getLayoutPosition();
            BGASortableNinePhotoLayout photoLayout = helper.getView(R.id.photo);

            YesNoOtherType yesNoOtherType = YesNoOtherType.getState(item.getPracticable());
            String content = item.getDangerContent();
            String describe = item.getSituationDescribe();
            // Here setGone shows the view when the flag is true. The delete button appears only in
            // edit mode, while adding is allowed, and not on the first row. The content field also
            // needs the item's own edit flag. Counters show the text length against 500, with 0
            // for null or empty text.
            helper.setText(R.id.task_index, item.getIndexTitle())
                    .setGone(R.id.del, canEdit && allowAddItem && position != 0)
                    .setText(R.id.content, content)
                    .setEnabled(R.id.content, canEdit && item.isDangerCanEdit())
                    .setText(R.id.content_number, String.format("%d/500", TextUtils.isEmpty(content) ? 0 :
                            content.length()))
                    .setText(R.id.result, yesNoOtherType.getKey())
                    .setGone(R.id.choose_result, canEdit)
                    .setGone(R.id.choose_check_time, canEdit)
                    .setGone(R.id.choose_time, canEdit)
                    .setGone(R.id.choose_q_type, canEdit)
                    .setGone(R.id.choose_level, canEdit)
                    .setGone(R.id.choose_state, canEdit)
                    .setGone(R.id.choose_rectifier, canEdit)
                    .setGone(R.id.choose_alerter, canEdit)
                    .setText(R.id.request, describe)
                    .setText(R.id.request_number, String.format("%d/500", TextUtils.isEmpty(describe) ? 0 :
                            describe.length()))
                    .setEnabled(R.id.request, canEdit)
                    .setText(R.id.check_time, item.getRectificationInspectDate())
                    .setText(R.id.time, item.getRectificationTerm())
                    .setText(R.id.q_type, IssueType.getState(item.getQuestionType()).getKey())
                    .setText(R.id.level, RiskLevel.getState(item.getDangerType()).getKey())
                    .setText(R.id.state, item.getScopeStr())
                    .addOnClickListener(
                            R.id.del,
                            R.id.choose_result,
                            R.id.choose_check_time,
                            R.id.choose_time,
                            R.id.choose_q_type,
                            R.id.choose_level,
                            R.id.choose_state,
                            R.id.choose_rectifier,
                            R.id.choose_alerter,
                            R.id.content,
                            R.id.request);
            // A YES result hides every rectification section, matching validateItems, which skips
            // those fields for YES. Values already entered stay on the item and are still
            // submitted.
            if (yesNoOtherType == YesNoOtherType.YES) {
                helper.setGone(R.id.time_container, false);
                helper.setGone(R.id.q_type_container, false);
                helper.setGone(R.id.level_container, false);
                helper.setGone(R.id.state_container, false);
                helper.setGone(R.id.rectifier_container, false);
                helper.setGone(R.id.rectifier, false);
                helper.setGone(R.id.site_title_container, false);
                helper.setGone(R.id.photo_container, false);
                helper.setGone(R.id.alerter_container, false);
                helper.setGone(R.id.desc_container, false);
            } else {
                helper.setGone(R.id.time_container, true);
                helper.setGone(R.id.q_type_container, true);
                helper.setGone(R.id.level_container, true);
                helper.setGone(R.id.state_container, true);
                helper.setGone(R.id.rectifier_container, true);
                helper.setGone(R.id.rectifier, true);
                helper.setGone(R.id.desc_container, true);
                helper.setGone(R.id.site_title_container, true);
                helper.setGone(R.id.photo_container, true);
                helper.setGone(R.id.alerter_container, true);
            }
            // Display URLs are built in fileList order, so a photo index from the layout is also
            // an index into fileList, which PhotoDelegate relies on when deleting.
            List<IssueNoticeBean.FileListBean> list = item.getFileList();
            ArrayList<String> pictures = new ArrayList<>();
            if (ListUtil.isNotEmpty(list)) {
                for (IssueNoticeBean.FileListBean fileListBean : list) {
                    pictures.add(OssImageUrl.getOriginalUrl(fileListBean.getUrl()));
                }
            }
            // A new delegate on each bind ties the photo callbacks to the row's current position.
            photoLayout.setDelegate(new PhotoDelegate(position));
            photoLayout.setEditable(canEdit);
            photoLayout.setData(pictures);

            // Person rows are rebuilt on every bind; clearing first keeps rebinding from
            // duplicating them.
            LinearLayout rectifiers = helper.getView(R.id.rectifier);
            rectifiers.removeAllViews();
            List<ProcessorBean> rectificationUserDtoList = item.getRectificationUserDtoList();
            if (ListUtil.isNotEmpty(rectificationUserDtoList)) {
                for (ProcessorBean rectifier : rectificationUserDtoList) {
                    addPersonView(position, rectifiers, rectifier.getUserName(), rectifier.getUserPhone(), rectifier);
                }
            }
            LinearLayout alertOthers = helper.getView(R.id.alert_others);
            alertOthers.removeAllViews();

            List<ProcessorBean> noticeList = item.getNoticeList();
            if (ListUtil.isNotEmpty(noticeList)) {
                for (ProcessorBean notifier : noticeList) {
                    addPersonView(position, alertOthers, notifier.getUserName(), notifier.getUserPhone(), notifier);
                }
            }
        }

        /**
         * Adds one name-and-phone row to the container, tagged with the ProcessorBean it shows.
         * Its delete button, visible only in edit mode, removes that tagged object from the item's
         * rectifier or notifier list, chosen by the container's id. It then removes the row view
         * and rebinds the item.
         */
        private void addPersonView(int position, LinearLayout container, String name, String phone, Object tag) {
            View view = QsafeTaskFillActivity.this.getLayoutInflater().inflate(R.layout.item_issue_notice_people, null);
            ((TextView) view.findViewById(R.id.name)).setText(name);
            ((TextView) view.findViewById(R.id.phone)).setText(phone);
            ImageView del = view.findViewById(R.id.delete);
            del.setVisibility(View.GONE);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            view.setTag(tag);
            del.setVisibility(canEdit ? View.VISIBLE : View.GONE);
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (container.getId() == R.id.rectifier) {
                        List<ProcessorBean> lists = getTaskAt(position).getRectificationUserDtoList();
                        if (ListUtil.isNotEmpty(lists)) {
                            lists.remove(view.getTag());
                        }
                    } else if (container.getId() == R.id.alert_others) {
                        List<ProcessorBean> lists = getTaskAt(position).getNoticeList();
                        if (ListUtil.isNotEmpty(lists)) {
                            lists.remove(view.getTag());
                        }
                    }
                    container.removeView(view);
                    adapter.notifyItemChanged(position);
                }
            });
        }

        public void setTextListener(TextChangeListener textListener) {
            this.textListener = textListener;
        }

        /**
         * Photo callbacks for one row. The position field is the item's index, while the position
         * parameters of the callbacks index photos within the row.
         */
        private class PhotoDelegate implements BGASortableNinePhotoLayout.Delegate {

            private int position;

            private PhotoDelegate(int position) {
                this.position = position;
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Records the row, so the photo that is then picked or taken is uploaded into this
                // item.
                currentPosition = this.position;
                showPhotoDialog();
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model,
                           ArrayList<String> models) {
                // The photo index equals the fileList index because convert built the displayed
                // URLs in fileList order. A full rebind then redraws the layout from the shortened
                // list.
                getTaskAt(this.position).getFileList().remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model,
                            ArrayList<String> models) {
                // Previews the displayed URLs, opening at the tapped photo.
                PreviewImageActivity.start(activity, sortableNinePhotoLayout.getData(), position);
            }
        }

    }

    /**
     * Callbacks the activity registers through setTextListener; each carries the edited text and
     * the item's position.
     */
    private interface TextChangeListener {
        void onSituationTextChanged(Editable s, int position);

        void onDangerTextChanged(Editable s, int position);
    }

    /**
     * Static description of fillQsafeTask's execution, set once by initJoinPoint. fillQsafeTask
     * combines it with this instance on every call.
     */
    private static JoinPoint.StaticPart fillJoinPoint;

    /**
     * Aop 单击控件拦截
     */
    private static Annotation fillAnnotation;

    static {
        // Runs once when the class loads, so fillJoinPoint is set before fillQsafeTask can run.
        initJoinPoint();
    }


    /**
     * Sets projectJid from the intent on every item, then sends the whole list with the task's
     * dataId. SubmitObserver reports the outcome and, when the stream completes, dismisses the
     * loading indicator shown here.
     */
    private static final void submitTask(QsafeTaskFillActivity activity, JoinPoint joinPoint) {
        activity.showLoading();
        List<TaskDetailResponse> data = activity.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setProjectJid(activity.getIntent().getStringExtra("projectId"));
        }
        ApiRequests.submitTaskDetails(data, activity.getIntent().getStringExtra("dataId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SubmitObserver(activity));
    }

    /**
     * 提交检查任务，经 AspectJ 织入单击拦截
     */
    @SingleClick
    private void fillQsafeTask() {
        try {
            // Builds the join point for this call and fetches the SingleClickAspect instance. Both
            // go, with the cached annotation, to guardSingleClick, which decides whether
            // submitTask runs.
            JoinPoint joinPoint = Factory.makeJP(fillJoinPoint, this, this);
            SingleClickAspect aspectOf = SingleClickAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = fillAnnotation;
            // The SingleClick annotation is read by reflection only on the first submit and cached
            // in fillAnnotation after that. getDeclaredMethod("fillQsafeTask") throws
            // NoSuchMethodException if the method is renamed.
            if (annotation == null) {
                annotation = QsafeTaskFillActivity.class.getDeclaredMethod("fillQsafeTask").getAnnotation(SingleClick.class);
                fillAnnotation = annotation;
            }
            guardSingleClick(this, joinPoint, aspectOf, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves this method unchanged through rethrow
            // rather than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * 500 ms 内的重复点击不提交
     */
    private static final void guardSingleClick(QsafeTaskFillActivity activity, JoinPoint joinPoint, SingleClickAspect aspect,
                                               ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // When ClickThrottle reports a click within 500 ms, the tap is logged and dropped, and no
        // request is sent.
        if (ClickThrottle.isFastClickWithin(500)) {
            Log.d("SingleClickAspect", "aroundJoinPoint() called with: 触发快速点击");
            return;
        }

        // Unlike in fillQsafeTask, failures while starting the submission are printed and not
        // rethrown.
        try {
            submitTask(activity, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once from the static initializer. The Factory is built for this class and its source
     * file name and produces the static part stored in fillJoinPoint.
     */
    private static void initJoinPoint() {
        Factory factory =
                new Factory("QsafeTaskFillActivity.java", QsafeTaskFillActivity.class);
        // Registers the method-execution join point under the name fillQsafeTask, the method that
        // hands this join point to the aspect.
        fillJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "fillQsafeTask", "com.solravio.jtg.bgt" +
                ".ui.activity.QsafeTaskFillActivity", "", "", "", "void"), 505);
    }

    /**
     * 不声明地重新抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T do nothing at run time, so the original throwable is thrown
        // as is. At the call site T is inferred as RuntimeException, so callers need no throws
        // clause, and the RuntimeException return type lets them write throw rethrow(e).
        throw (T) thrown;
    }

}
