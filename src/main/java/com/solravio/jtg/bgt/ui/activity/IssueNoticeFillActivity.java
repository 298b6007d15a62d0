/*
 * Screen for filling in and publishing a rectification notice: a new one, or an existing one
 * fetched by the jid passed in the intent. Pickers, selection screens and a photo grid write
 * chosen values into view fields and three lists (uploaded file records, rectifiers, notifiers),
 * and submit copies all of them into one QsafeIssueNoticeBean and posts it. The photo grid and
 * fileList are kept in the same order, so adding, deleting and reordering photos touch both. Most
 * pickers are built on first use and reused, but the scope picker is built in initViews and gets
 * its data from a server load when it is opened.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.IssueType;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.calendar.constant.RiskLevel;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ContractStateBean;
import com.solravio.jtg.bgt.entity.DangerStateResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.IssueNoticeBean;
import com.solravio.jtg.bgt.entity.NotifierResponse;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.ProcessorBean;
import com.solravio.jtg.bgt.entity.QsafeIssueNoticeBean;
import com.solravio.jtg.bgt.entity.RectifierResponse;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Implements the photo grid's delegate so that taps, deletes and drags on the grid reach this
 * activity, which mirrors each change in fileList.
 */
public class IssueNoticeFillActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    public static final int REQUEST_CODE_GENERIC = 1;
    /**
     * 选择拟整改人
     */
    public static final int REQUEST_CODE_RECTIFIER = 2;
    /**
     * 选择通知人
     */
    public static final int REQUEST_CODE_NOTIFIER = 3;
    /**
     * 检查时间
     */
    @BindView(R.id.check_time)
    TextView mTvCheckTime;
    /**
     * 隐患问题类型
     */
    @BindView(R.id.q_type)
    TextView mQType;
    /**
     * 隐患内容
     */
    @BindView(R.id.content)
    EditText mContent;
    /**
     * 隐患内容字数
     */
    @BindView(R.id.content_number)
    TextView mContentNumber;
    /**
     * 整改要求
     */
    @BindView(R.id.request)
    EditText mRequest;
    /**
     * 整改要求字数
     */
    @BindView(R.id.request_number)
    TextView mRequestNumber;
    /**
     * 隐患级别
     */
    @BindView(R.id.level)
    TextView mLevel;
    /**
     * 隐患照片
     */
    @BindView(R.id.photo)
    BGASortableNinePhotoLayout mPhoto;
    /**
     * 整改时限
     */
    @BindView(R.id.time)
    TextView mTime;
    /**
     * 隐患类型
     */
    @BindView(R.id.state)
    TextView mState;
    /**
     * 项目
     */
    @BindView(R.id.project)
    ProjectTextView mProject;
    /**
     * 检查类型
     */
    @BindView(R.id.task_type)
    TextView mTaskType;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Holds one inflated row per entry of rectifierList; addPersonView and onActivityResult keep
     * the rows and the list in step.
     */
    @BindView(R.id.rectifier)
    LinearLayout mRectifier;
    /**
     * Holds one inflated row per entry of notifierList, kept in step the same way as mRectifier.
     */
    @BindView(R.id.alert_others)
    LinearLayout mAlertOthers;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    /**
     * Its checked state is sent as hasOpen; onViewClicked flips it on each tap.
     */
    @BindView(R.id.cb_open)
    CheckedTextView mCbPublic;

    /**
     * Built by the first tap on its row and reused by later taps.
     */
    private OptionsPickerView<ContractStateBean> levelPicker;
    private OptionsPickerView<ContractStateBean> qTypePicker;
    /**
     * Built without data in initViews; loadStateOptions fills its three columns and shows it.
     */
    private OptionsPickerView<DangerStateResponse.DataBean> statePicker;
    /**
     * Built by the first tap on the deadline row and reused afterwards, together with the date
     * range computed at that moment.
     */
    private TimePickerView deadlinePicker;
    /**
     * Built by the first tap on the check date row and reused afterwards, together with the date
     * range computed at that moment.
     */
    private TimePickerView checkTimePicker;

    /**
     * Read from the "project_id" extra; used by the rectifier, scope and upload requests and sent
     * with the notice.
     */
    private String projectId;
    /**
     * Read from the "managerType" extra in initViews; chooses the API mode for loads and submit,
     * and the model name for uploads.
     */
    private ManagementMode managerType;
    /**
     * Set only when an existing notice is loaded, so it stays null for a new one; the "32" checks
     * then fail and the content box is treated as danger content.
     */
    private String taskType;
    /**
     * Danger content as loaded from the server; for task type "32" submit sends it back unchanged
     * because the box holds the situation description instead.
     */
    private String dangerContent;

    /**
     * One file record per photo in mPhoto, in the same order; the delete and exchange handlers
     * index it by grid position.
     */
    private List<IssueNoticeBean.FileListBean> fileList = new ArrayList<>();
    /**
     * Rectifiers sent with the notice; validateForm needs at least one. Filled by the default
     * load, the selection screen or a loaded notice, and shrunk by row delete buttons.
     */
    private List<ProcessorBean> rectifierList = new ArrayList<>();
    /**
     * Notifiers sent with the notice; optional. Filled by the selection screen or a loaded notice,
     * and shrunk by row delete buttons.
     */
    private List<ProcessorBean> notifierList = new ArrayList<>();

    /**
     * Type code of the chosen risk level, not its label; keeps the int default 0 until a level is
     * picked or loaded.
     */
    private int dangerType;

    /**
     * Type code of the chosen question category, not its label; keeps the int default 0 until one
     * is picked or loaded.
     */
    private int questionType;
    /**
     * Jid of the chosen scope entry at the deepest level that has one, or the jid from a loaded
     * notice; submit sends it under both scope property names.
     */
    private String scopeJid;
    /**
     * Three index-aligned picker columns: stateSubList.get(i) holds the children of
     * stateList.get(i), and stateSubSubList.get(i).get(j) holds the children of
     * stateSubList.get(i).get(j). All three stay null until the first successful scope load.
     */
    private List<DangerStateResponse.DataBean> stateList;
    private List<List<DangerStateResponse.DataBean>> stateSubList;
    private List<List<List<DangerStateResponse.DataBean>>> stateSubSubList;

    private static final String TAG = "IssueNoticeFillActivity";

    /**
     * Appends a name and phone row for one person to container and tags the row with the person's
     * bean. The row's delete icon finds the list to change by comparing the container's id with
     * mRectifier and mAlertOthers, removes the tag from that list with List.remove(Object), which
     * drops the first equal entry, and then removes the row. This method adds nothing to either
     * list; callers add the bean themselves.
     */
    private void addPersonView(LinearLayout container, String name, String phone, Object tag) {
        View personView = getLayoutInflater().inflate(R.layout.item_issue_notice_people, null);
        TextView tvName = personView.findViewById(R.id.name);
        tvName.setText(name);
        TextView tvPhone = personView.findViewById(R.id.phone);
        tvPhone.setText(phone);
        ImageView tvDelete = personView.findViewById(R.id.delete);
        tvDelete.setVisibility(View.GONE);

        if (personView.getParent() != null) {
            ((ViewGroup) personView.getParent()).removeView(personView);
        }

        // The tag is what the delete listener removes from the list later, so it must be the bean
        // that the list actually holds.
        container.addView(personView);
        personView.setTag(tag);
        tvDelete.setVisibility(View.VISIBLE);
        tvDelete.setOnClickListener(view -> {
            if (container.getId() == mRectifier.getId()) {
                rectifierList.remove(personView.getTag());
            } else if (container.getId() == mAlertOthers.getId()) {
                notifierList.remove(personView.getTag());
            }
            container.removeView(personView);
        });
    }

    /**
     * Checks required fields in a fixed order and stops at the first that fails, showing that
     * field's toast. The content box, check date, deadline, question category, risk level and
     * scope label must be non-empty, and at least one rectifier must be chosen. The rectification
     * request and the notifiers are not checked, so they may be left empty. Both date fields start
     * with defaults set in initViews.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(mContent.getText().toString())) {
            showToast("请输入隐患内容描述");
            return false;
        }
        if (TextUtils.isEmpty(mTvCheckTime.getText().toString())) {
            showToast("请选择检查时间");
            return false;
        }
        if (TextUtils.isEmpty(mTime.getText().toString())) {
            showToast("请选择整改期限");
            return false;
        }
        if (TextUtils.isEmpty(mQType.getText().toString())) {
            showToast("请选择问题分类");
            return false;
        }
        if (TextUtils.isEmpty(mLevel.getText().toString())) {
            showToast("请选择隐患级别");
            return false;
        }
        if (TextUtils.isEmpty(mState.getText().toString())) {
            showToast("请选择隐患类型");
            return false;
        }
        if (!ListUtil.isNotEmpty(rectifierList)) {
            showToast("请选择整改人");
            return false;
        }
        return true;
    }

    /**
     * Runs only for a new notice. It fetches the project's default rectifiers, adds a row for each
     * and then appends them all to rectifierList. A non-zero code or an empty list changes
     * nothing, and onError is empty, so a failed load leaves the section blank for the user to
     * fill through the selection screen.
     */
    private void loadRectifiers() {
        ApiRequests
                .listRectifiers(projectId, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<RectifierResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        IssueNoticeFillActivity.this.addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<RectifierResponse>> pageResponseBaseResponse) {
                        // Rectifiers are added only when the code is 0 and the list is non-empty.
                        if (pageResponseBaseResponse.getCode() == 0) {
                            List<RectifierResponse> data = pageResponseBaseResponse.getData();
                            if (ListUtil.isNotEmpty(data)) {
                                List<ProcessorBean> processors = new ArrayList<>(data.size());
                                for (RectifierResponse datum : data) {
                                    // Maps the inspection user's name, phone and uid into a
                                    // ProcessorBean, the same mapping that onActivityResult uses
                                    // for selection results.
                                    ProcessorBean bean = new ProcessorBean(datum.getInspectionUserName(), datum.getInspectionUserPhone(), datum.getInspectionUserUid());
                                    processors.add(bean);
                                    addPersonView(mRectifier, bean.getUserName(), bean.getUserPhone(), bean);
                                }
                                rectifierList.addAll(processors);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Offers the camera or the album. Each button runs its own permission request, which dismisses
     * this dialog first.
     */
    private void showPhotoChooser() {
        new PictureSelectDialogs.PictureSelectDialog(this)
                .setOnClickListener(R.id.take_photo, (dialog, view) -> requestCameraPermission(dialog, view))
                .setOnClickListener(R.id.select_photo, (dialog, view) -> requestAlbumPermission(dialog, view))
                .show();
    }

    /**
     * Linear search by uid using TextUtils.equals, which treats two nulls as equal; returns the
     * first match, or null when the list is null, empty or has no match. onActivityResult uses it
     * to skip people who are already chosen.
     */
    private ProcessorBean findProcessorByUid(List<ProcessorBean> processorBeans, String uid) {
        if (processorBeans != null && processorBeans.size() > 0) {
            for (ProcessorBean bean : processorBeans) {
                if (TextUtils.equals(uid, bean.getUserUid())) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Fetches the scope tree for the current mode and project, flattens it into the three column
     * lists, then fills statePicker and shows it. Each successful load rebuilds the lists from
     * scratch and replaces the previous tree. An empty tree gives a toast asking the user to set
     * up responsibility scopes on the PC side, and a non-zero code shows the server's message.
     */
    private void loadStateOptions() {
        showLoading();
        ApiRequests
                .getInspectionScopeList(managerType, projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DangerStateResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        IssueNoticeFillActivity.this.addDisposable2(d);
                    }

                    @Override
                    public void onNext(DangerStateResponse dangerStateResponse) {
                        if (dangerStateResponse != null) {
                            if (dangerStateResponse.getCode() == 0) {
                                List<DangerStateResponse.DataBean> data = dangerStateResponse.getData();
                                if (ListUtil.isNotEmpty(data)) {
                                    // New lists are created only for a non-empty tree, so
                                    // hasStateData keeps triggering loads until one succeeds.
                                    stateList = new ArrayList<>();
                                    stateSubList = new ArrayList<>();
                                    stateSubSubList = new ArrayList<>();
                                    stateList.addAll(data);
                                    // Each first-level entry adds exactly one item to stateSubList
                                    // and one to stateSubSubList, which keeps the three lists
                                    // index-aligned as the three-column picker needs.
                                    for (DangerStateResponse.DataBean bean : stateList) {
                                        // An entry with children uses them as its second column.
                                        // Each child then adds its own children, or a single blank
                                        // placeholder, as a third-column list.
                                        if (ListUtil.isNotEmpty(bean.getChildren())) {
                                            stateSubList.add(bean.getChildren());
                                            List<List<DangerStateResponse.DataBean>> tempChildrenListList = new ArrayList<>();
                                            if (ListUtil.isNotEmpty(bean.getChildren())) {
                                                for (DangerStateResponse.DataBean dataBean : bean.getChildren()) {
                                                    if (ListUtil.isNotEmpty(dataBean.getChildren())) {
                                                        tempChildrenListList.add(dataBean.getChildren());
                                                    } else {
                                                        DangerStateResponse.DataBean tempBean = new DangerStateResponse.DataBean();
                                                        tempBean.setName("");
                                                        List<DangerStateResponse.DataBean> tempBeans = new ArrayList<>(1);
                                                        tempBeans.add(tempBean);
                                                        tempChildrenListList.add(tempBeans);
                                                    }
                                                }
                                            } else {
                                                DangerStateResponse.DataBean tempBean = new DangerStateResponse.DataBean();
                                                tempBean.setName("");
                                                List<DangerStateResponse.DataBean> tempBeans = new ArrayList<>(1);
                                                tempBeans.add(tempBean);
                                                tempChildrenListList.add(tempBeans);
                                            }
                                            stateSubSubList.add(tempChildrenListList);
                                        } else {
                                            // A leaf entry gets one blank placeholder as its
                                            // second column, and the same one-item list as its
                                            // only third-column list, so no column is ever empty.
                                            // Example: for the tree [A with no children, B with
                                            // children C and D, where D has child E], the second
                                            // columns are [[blank], [C, D]] and the third columns
                                            // are [[[blank]], [[blank], [E]]].
                                            DangerStateResponse.DataBean beanNothing = new DangerStateResponse.DataBean();
                                            beanNothing.setName("");
                                            List<DangerStateResponse.DataBean> tempBeans = new ArrayList<>(1);
                                            tempBeans.add(beanNothing);
                                            stateSubList.add(tempBeans);

                                            List<List<DangerStateResponse.DataBean>> childrenListList = new ArrayList<>(1);
                                            childrenListList.add(tempBeans);
                                            stateSubSubList.add(childrenListList);
                                        }
                                    }

                                    // The picker is shown only after a successful, non-empty load;
                                    // any other outcome leaves it closed.
                                    statePicker.setPicker(stateList, stateSubList, stateSubSubList);
                                    statePicker.show();
                                } else {
                                    showToast("请前往PC端设置责任范围");
                                }
                                dismissLoading();
                            } else {
                                // A non-zero code only shows the server's message; the lists keep
                                // whatever they held before.
                                showToast(dangerStateResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        IssueNoticeFillActivity.this.showError(e);
                    }

                    @Override
                    public void onComplete() {
                        IssueNoticeFillActivity.this.dismissLoading();
                    }
                });
    }

    /**
     * Builds a date-only picker for the check date. It opens on today, does not allow dates after
     * the moment it was built, and is kept in checkTimePicker for reuse.
     */
    private void showCheckTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is February 31, 2000. The lenient Calendar that
        // getInstance returns rolls it over to March 2, 2000 (a leap year), and the current time
        // of day is kept.
        startDate.set(2000, 1, 31);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());

        checkTimePicker = new TimePickerBuilder(activity, this::onCheckTimeSelected)
                .setTitleText("选择检查时间")
                .setContentTextSize(20)
                .setDate(endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setRangDate(startDate, endDate)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        checkTimePicker.show();
    }

    /**
     * Offers the two RiskLevel values, NORMAL and SIGNIFICANT. Each bean stores the level's type
     * code and its key, and the key becomes the field text when the level is chosen. The callback
     * captures this same list, so the picker's options1 indexes the list the picker shows.
     */
    private void showLevelPicker() {
        List<ContractStateBean> states = new ArrayList<>();
        ContractStateBean bean = new ContractStateBean();
        bean.setType(RiskLevel.NORMAL.getType());
        bean.setValue(RiskLevel.NORMAL.getKey());
        states.add(bean);
        bean = new ContractStateBean();
        bean.setType(RiskLevel.SIGNIFICANT.getType());
        bean.setValue(RiskLevel.SIGNIFICANT.getKey());
        states.add(bean);
        levelPicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onLevelSelected(states, options1, options2, options3, v))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("隐患级别选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(true)
                .isAlphaGradient(true)
                .build();

        levelPicker.setPicker(states);
        levelPicker.show();
    }

    /**
     * Works like showLevelPicker but offers one option per IssueType, in enum declaration order,
     * so options1 maps straight back to that order through the captured list.
     */
    private void showQTypePicker() {
        List<ContractStateBean> states = new ArrayList<>();
        for (IssueType item : IssueType.values()) {
            ContractStateBean bean = new ContractStateBean();
            bean.setType(item.getType());
            bean.setValue(item.getKey());
            states.add(bean);
        }
        qTypePicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onQTypeSelected(states, options1, options2, options3, v))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("问题分类选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(true)
                .isAlphaGradient(true)
                .build();

        qTypePicker.setPicker(states);
        qTypePicker.show();
    }

    /**
     * Builds the scope picker with no data; loadStateOptions supplies the columns later. Unlike
     * the other pickers it is not set up as a dialog. It must exist before any tap on
     * choose_state, because that path calls statePicker directly.
     */
    private void initStatePicker() {
        statePicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onStateSelected(options1, options2, options3, v))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("隐患类型选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Builds the deadline picker. It opens on, and cannot go earlier than, the date seven days
     * from now, and it ends on December 31, 2100. The start date passes through its yyyy-MM-dd
     * text form, so only the day is kept; requireNonNull throws if that text cannot be parsed
     * back. Example: built on the 10th of a month with 31 days, the earliest deadline is the 17th.
     */
    private void showDeadlinePicker() {
        Calendar startDate = Calendar.getInstance();
        Date startTime = DateUtil.parseDate("yyyy-MM-dd", DateUtil.addDaysFormatted(new Date(), 7));
        Objects.requireNonNull(startTime);
        startDate.setTime(startTime);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);

        deadlinePicker = new TimePickerBuilder(activity, this::onDeadlineSelected)
                .setTitleText("选择整改期限")
                .setContentTextSize(20)
                .setDate(startDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setRangDate(startDate, endDate)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        deadlinePicker.show();
    }

    /**
     * Dismisses the chooser, then asks for camera access, plus storage write access below Android
     * 10 (API 29, Q), and shows a matching explanation tip. The camera opens only when every
     * requested permission is granted; the returned paths go to uploadPhotos, and focus moves to
     * the photo grid.
     */
    private void requestCameraPermission(BaseDialog dialog, View view) {
        dialog.dismiss();
        String tip;
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tip = "为了帮助您实现拍照功能，需要授予相机权限";
            permissions = new String[]{"android.permission.CAMERA"};
        } else {
            tip = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
            permissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }

        PermissionHelper.requestPermissions(IssueNoticeFillActivity.this, new PermissionRequestHelper(tip),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PermissionCallbacks.notifyPermissionResult(this, permissions, all);
                    }

                    @Override
                    public void onPermissionsGranted(List<String> permissions, boolean all) {
                        if (all) {
                            new ImageSelector.Builder(IssueNoticeFillActivity.this)
                                    .build()
                                    .openCamera2(new ImageSelector.SimpleResultCallback() {
                                        @Override
                                        public void onPathsAvailable(List<String> paths) {
                                            // The cast requires the selector to return an
                                            // ArrayList; any other List type would throw
                                            // ClassCastException here.
                                            uploadPhotos((ArrayList<String>) paths);
                                        }
                                    });
                            mPhoto.requestFocus();
                            mPhoto.requestFocusFromTouch();
                        }
                    }
                }, permissions);
    }

    /**
     * Asks only for READ_MEDIA_IMAGES, then opens the gallery in selection mode 2, limited to the
     * grid's free slots. Example: if the grid allowed 9 photos and held 4, at most 5 could be
     * picked. Selected paths go to uploadPhotos, the same as camera shots.
     */
    private void requestAlbumPermission(BaseDialog dialog, View view) {
        dialog.dismiss();
        PermissionHelper.requestPermissions(IssueNoticeFillActivity.this, new PermissionRequestHelper("为了帮助您实现从相册选取照片功能，需要授予文件读写权限"),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PermissionCallbacks.notifyPermissionResult(this, permissions, all);
                    }

                    @Override
                    public void onPermissionsGranted(List<String> permissions, boolean all) {
                        if (all) {
                            new ImageSelector.Builder(IssueNoticeFillActivity.this)
                                    .setSelectionMode2(2)
                                    .setMaxSelectNum2(mPhoto.getMaxItemCount() - mPhoto.getItemCount())
                                    .build()
                                    .openGallery2(new ImageSelector.SimpleResultCallback() {
                                        @Override
                                        public void onPathsAvailable(List<String> paths) {
                                            uploadPhotos((ArrayList<String>) paths);
                                        }
                                    });
                        }
                    }
                }, "android.permission.READ_MEDIA_IMAGES");
    }

    /////////////////////////////事件处理/////////////////////////////////////////////////

    /**
     * 选择日期回调
     *
     * @param date 日期
     * @param v    控件
     */
    private void onCheckTimeSelected(Date date, View v) {
        // The field text is what submit sends as the inspection date, so it must keep this
        // yyyy-MM-dd form.
        String dateString = DateUtil.formatDate("yyyy-MM-dd", date);
        mTvCheckTime.setText(dateString);
    }

    /**
     * 隐患级别选择回调
     *
     * @param options1 索引1
     * @param options2 索引2
     * @param options3 索引3
     * @param v        控件
     */
    private void onLevelSelected(List<ContractStateBean> states, int options1, int options2, int options3, View v) {
        // options1 indexes the list captured by showLevelPicker. The key becomes the label and the
        // type code goes into dangerType, which submit sends. Example: picking the second row
        // shows SIGNIFICANT's key and stores its type.
        mLevel.setText(states.get(options1).getValue());
        dangerType = states.get(options1).getType();
    }

    /**
     * 问题类型选择回调
     *
     * @param options1 索引1
     * @param options2 索引2
     * @param options3 索引3
     * @param v        控件
     */
    private void onQTypeSelected(List<ContractStateBean> states, int options1, int options2, int options3, View v) {
        // Same scheme as onLevelSelected: the IssueType key becomes the label, and its type code
        // goes into questionType for submit.
        mQType.setText(states.get(options1).getValue());
        questionType = states.get(options1).getType();
    }

    /**
     * 隐患类型选择回调
     *
     * @param options1 索引1
     * @param options2 索引2
     * @param options3 索引3
     * @param v        控件
     */
    private void onStateSelected(int options1, int options2, int options3, View v) {
        // Uses the deepest level whose entry has a non-empty jid (third column, then second, then
        // first) for both scopeJid and the label. Placeholder entries are given no jid, only a
        // blank name, so picking one falls back to the level above. Example: for a first-level
        // entry A with no children, the pick (i, 0, 0) hits placeholders in both lower columns and
        // ends with A's jid and name.
        if (!TextUtils.isEmpty(stateSubSubList.get(options1).get(options2).get(options3).getJid())) {
            scopeJid = stateSubSubList.get(options1).get(options2).get(options3).getJid();
            mState.setText(stateSubSubList.get(options1).get(options2).get(options3).getName());
        } else if (!TextUtils.isEmpty(stateSubList.get(options1).get(options2).getJid())) {
            scopeJid = stateSubList.get(options1).get(options2).getJid();
            mState.setText(stateSubList.get(options1).get(options2).getName());
        } else {
            scopeJid = stateList.get(options1).getJid();
            mState.setText(stateList.get(options1).getName());
        }
    }

    /**
     * 选择日期回调
     *
     * @param date 日期
     * @param v    控件
     */
    private void onDeadlineSelected(Date date, View v) {
        // The deadline is sent as this field's text, in the same yyyy-MM-dd form that initViews
        // uses for its default.
        String dateString = DateUtil.formatDate("yyyy-MM-dd", date);
        mTime.setText(dateString);
    }

    /**
     * Returns true when ListUtil.isNotEmpty is false for any of the three column lists, meaning
     * the scope tree still has to be loaded. onViewClicked then calls loadStateOptions instead of
     * reopening the picker.
     */
    private boolean hasStateData() {
        return !ListUtil.isNotEmpty(stateList) || !ListUtil.isNotEmpty(stateSubList) || !ListUtil.isNotEmpty(stateSubSubList);
    }

    /**
     * Copies the form fields, type codes and the three lists into one bean and posts it for the
     * current mode. On code 0 it shows a success toast, posts Event(8) through EventBusHelper, and
     * then either finishes or reloads the page; any other code shows the server's message. Both
     * dates go out as the text shown in their fields.
     */
    private void submit(boolean shouldFinish) {
        showLoading();
        QsafeIssueNoticeBean qsafeIssueNoticeBean = new QsafeIssueNoticeBean();
        // dataJid is absent when a new notice is created; the same extra decides create versus
        // edit in initData.
        qsafeIssueNoticeBean.setJid(getIntent().getStringExtra("dataJid"));
        // For task type "32" the text box holds the situation description, as filled in by
        // initData. The dangerContent loaded from the server is then sent back unchanged. For any
        // other type the box text is sent as both danger content and situation description.
        if (TextUtils.equals(taskType, "32")) {
            qsafeIssueNoticeBean.setDangerContent(dangerContent);
        } else {
            qsafeIssueNoticeBean.setDangerContent(mContent.getText().toString());
        }
        qsafeIssueNoticeBean.setSituationDescribe(mContent.getText().toString());
        qsafeIssueNoticeBean.setDangerType(dangerType);
        qsafeIssueNoticeBean.setQuestionType(questionType);
        qsafeIssueNoticeBean.setProjectJid(projectId);
        qsafeIssueNoticeBean.setRectificationCon(mRequest.getText().toString());
        qsafeIssueNoticeBean.setRectificationTerm(mTime.getText().toString());
        qsafeIssueNoticeBean.setFileList(fileList);
        qsafeIssueNoticeBean.setRectificationInspectDate(mTvCheckTime.getText().toString());
        qsafeIssueNoticeBean.setNoticeList(notifierList);
        qsafeIssueNoticeBean.setHasOpen(mCbPublic.isChecked());
        qsafeIssueNoticeBean.setRectificationUserDtoList(rectifierList);
        // The bean carries the scope under two property names, and both are given the same jid.
        qsafeIssueNoticeBean.setScopjid(scopeJid);
        qsafeIssueNoticeBean.setScopeJid(scopeJid);

        ApiRequests
                .submitIssueBill(managerType, qsafeIssueNoticeBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        IssueNoticeFillActivity.this.addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse != null) {
                            if (objectBaseResponse.getCode() == 0) {
                                showToast("修改成功");
                                EventBusHelper.post(new Event(8));
                                // shouldFinish is true for the publish button and false for
                                // publish-and-renew.
                                if (shouldFinish) {
                                    finish();
                                } else {
                                    reloadPage();
                                }
                            } else {
                                showToast(objectBaseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        IssueNoticeFillActivity.this.showError(e);
                    }

                    @Override
                    public void onComplete() {
                        IssueNoticeFillActivity.this.dismissLoading();
                    }
                });
    }

    /**
     * Leaves this screen through onBackPressed, which hides the keyboard first, then starts it
     * again with the same intent and no transition animation, giving the user a fresh form. Only
     * publish-and-renew reaches this, and that button is visible only when there is no dataJid, so
     * the restarted screen is in create mode and loads the default rectifiers again.
     */
    private void reloadPage() {
        onBackPressed();
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }


    //////////////////////////////////////////////////////////////////////////////////////////////

    public static void start(Activity activity, ManagementMode managerType, String projectName, String projectId, String jid, int requestCode) {
        // Launches the screen for a result with requestCode. managerType travels as a Serializable
        // enum that initViews casts back to ManagementMode. A null or empty jid opens a new
        // notice.
        Intent intent = new Intent(activity, IssueNoticeFillActivity.class);
        // These extra keys are the ones read back in initViews and initData.
        intent.putExtra("managerType", managerType);
        intent.putExtra("dataJid", jid);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Uploads the given local photos in one batch. On success it appends one file record per
     * result to fileList and adds the paths to the grid. The model name depends on the mode:
     * safety gives "security", quality control gives "quality", and any other mode gives
     * "qualitySafety"; each file is named after it, for example "security.jpg". The grid and
     * fileList stay aligned only if the results come back one per path, in path order.
     */
    private void uploadPhotos(ArrayList<String> paths) {
        String model;
        if (this.managerType == ManagementMode.SAFETY_MANAGEMENT) {
            model = "security";
        } else if (this.managerType == ManagementMode.QUALITY_CONTROL) {
            model = "quality";
        } else {
            model = "qualitySafety";
        }
        List<FileUploadParam> params = new ArrayList<>();
        FileUploadParam param;
        for (String path : paths) {
            param = new FileUploadParam();
            param.file = new File(path);
            param.filename = String.format("%s.jpg", model);
            param.model = model;
            param.projectJid = projectId;
            params.add(param);
        }
        // OssUploader reports the batch's disposables, its start, a failure and a success. Loading
        // is shown on start and hidden after a non-empty success.
        new OssUploader().uploadAll(params, new OssUploader.OssBatchCallback() {
            @Override
            public void onSubscribeAll(List<Disposable> ds) {
                // Each upload's disposable is handed to addDisposable2, like every other
                // subscription in this class.
                for (Disposable d : ds) {
                    IssueNoticeFillActivity.this.addDisposable2(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                IssueNoticeFillActivity.this.showError(e);
            }

            @Override
            public void onStart() {
                IssueNoticeFillActivity.this.showLoading();
            }

            @Override
            public void onSuccess(List<OssUploadBean> results) {
                // An empty result adds nothing to either fileList or the grid.
                if (ListUtil.isNotEmpty(results)) {
                    List<IssueNoticeBean.FileListBean> fileListBeans = new ArrayList<>();
                    IssueNoticeBean.FileListBean bean;
                    for (OssUploadBean item : results) {
                        bean = new IssueNoticeBean.FileListBean();
                        bean.setFileId(item.getFileId());
                        // Stores the suffix URL; when a saved notice is loaded, initData converts
                        // these URLs for display with OssImageUrl.getOriginalUrl.
                        bean.setUrl(item.getSuffixUrl());
                        fileListBeans.add(bean);
                    }
                    fileList.addAll(fileListBeans);
                    // New uploads show in the grid as local paths, while photos from a loaded
                    // notice show as server URLs.
                    mPhoto.addMoreData(paths);
                    IssueNoticeFillActivity.this.dismissLoading();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_notice_fill_layout;
    }

    /**
     * With no dataJid the screen creates a new notice: it loads the default rectifiers and shows
     * the publish-and-renew button. With a dataJid it hides that button and fills every field from
     * the fetched notice, and submit then sends the same jid so the server updates that notice.
     */
    @Override
    protected void initData() {
        String dataJid = getIntent().getStringExtra("dataJid");
        if (TextUtils.isEmpty(dataJid)) {
            loadRectifiers();
            findViewById(R.id.publish_and_renew).setVisibility(View.VISIBLE);
            return;
        }
        showLoading();
        findViewById(R.id.publish_and_renew).setVisibility(View.GONE);
        ApiRequests
                .getQsafeIssueNotice(dataJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<QsafeIssueNoticeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        IssueNoticeFillActivity.this.addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<QsafeIssueNoticeBean> qsafeIssueNoticeBeanBaseResponse) {
                        QsafeIssueNoticeBean data = qsafeIssueNoticeBeanBaseResponse.getData();
                        if (data != null) {
                            // Task type "32" is labelled as a special inspection and puts the
                            // situation description in the content box. Any other type is labelled
                            // as a daily patrol and puts the danger content there. submit reverses
                            // this mapping.
                            taskType = data.getType();
                            mTaskType.setText(TextUtils.equals(taskType, "32") ? "专项检查" : "日常巡查");
                            dangerContent = data.getDangerContent();
                            mContent.setText(TextUtils.equals(taskType, "32") ? data.getSituationDescribe() : dangerContent);
                            IssueNoticeFillActivity.this.dangerType = data.getDangerType();
                            IssueNoticeFillActivity.this.questionType = data.getQuestionType();
                            // Labels come from each enum's getState lookup by type code, so the
                            // fields look as if they had been chosen in the pickers, which pair a
                            // key with a type the same way.
                            mLevel.setText(RiskLevel.getState(data.getDangerType()).getKey());
                            mQType.setText(IssueType.getState(data.getQuestionType()).getKey());
                            mRequest.setText(data.getRectificationCon());
                            mTime.setText(data.getRectificationTerm());

                            List<IssueNoticeBean.FileListBean> fileListBeans = data.getFileList();
                            if (ListUtil.isNotEmpty(fileListBeans)) {
                                ArrayList<String> urlList = new ArrayList<>();
                                for (IssueNoticeBean.FileListBean item : fileListBeans) {
                                    // Loaded records go into fileList in the same order as their
                                    // URLs go into the grid, which keeps position-based delete and
                                    // reorder correct.
                                    urlList.add(OssImageUrl.getOriginalUrl(item.getUrl()));
                                }
                                fileList.addAll(fileListBeans);
                                mPhoto.setData(urlList);
                            }

                            // This local shadows the field of the same name, which is why addAll
                            // below names IssueNoticeFillActivity.this explicitly.
                            List<ProcessorBean> rectifierList = data.getRectificationUserDtoList();
                            if (ListUtil.isNotEmpty(rectifierList)) {
                                for (ProcessorBean item : rectifierList) {
                                    addPersonView(mRectifier, item.getUserName(), item.getUserPhone(), item);
                                }
                                IssueNoticeFillActivity.this.rectifierList.addAll(rectifierList);
                            }

                            List<ProcessorBean> notifierList = data.getNoticeList();
                            if (ListUtil.isNotEmpty(notifierList)) {
                                for (ProcessorBean item : notifierList) {
                                    addPersonView(mAlertOthers, item.getUserName(), item.getUserPhone(), item);
                                }
                                IssueNoticeFillActivity.this.notifierList.addAll(notifierList);
                            }
                            mTvCheckTime.setText(data.getRectificationInspectDate());
                            mCbPublic.setChecked(data.isHasOpen());
                            // The scope jid and its label come straight from the server; the scope
                            // tree itself is loaded only when the scope picker is opened.
                            IssueNoticeFillActivity.this.scopeJid = data.getScopeJid();
                            mState.setText(data.getScopeStr());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        IssueNoticeFillActivity.this.showError(e);
                    }

                    @Override
                    public void onComplete() {
                        IssueNoticeFillActivity.this.dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("填写整改单");

        // Every later use of managerType reads this field. The check type row is shown only in
        // QUALITY_SAFETY_MANAGEMENT mode.
        managerType = (ManagementMode) getIntent().getSerializableExtra("managerType");
        if (managerType == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
            findViewById(R.id.check_type).setVisibility(View.VISIBLE);
        }
        mPhoto.setDelegate(this);
        projectId = getIntent().getStringExtra("project_id");
        mProject.setText(getIntent().getStringExtra("project_name"));
        // Defaults are today for the check date and seven days from now for the deadline, both
        // formatted by DateUtil; when editing, initData sets both from the notice.
        mTvCheckTime.setText(DateUtil.getToday());

        mTime.setText(DateUtil.addDaysFormatted(Calendar.getInstance().getTime(), 7));

        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only updates the counter label: it shows the current length out of 500 and
                // does not itself limit input.
                mContentNumber.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRequest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRequestNumber.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Built here so that choose_state can always call statePicker, even before any scope data
        // exists.
        initStatePicker();
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The grid's add cell opens the camera or album chooser.
        hideKeyboard();
        showPhotoChooser();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the same index from the grid and from fileList so the two stay aligned; the file
        // record is only dropped from this notice.
        hideKeyboard();
        mPhoto.removeItem(position);
        fileList.remove(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only with RESULT_OK, so a cancelled selection changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_RECTIFIER:
                    if (data != null) {
                        // Unchecked cast: the selection screen must put a List of
                        // RectifierResponse under "rectifier".
                        List<RectifierResponse> responseList = (List<RectifierResponse>) data.getSerializableExtra("rectifier");
                        if (responseList != null && !responseList.isEmpty()) {
                            // Merges by uid so that a person who is already chosen is not added
                            // twice. Example: with A chosen and the results A and B, only B is
                            // added. When the list is empty, every result is added as it comes.
                            if (!rectifierList.isEmpty()) {
                                for (RectifierResponse item : responseList) {
                                    ProcessorBean processor = findProcessorByUid(rectifierList, item.getInspectionUserUid());
                                    if (processor == null) {
                                        processor = new ProcessorBean(item.getInspectionUserName(), item.getInspectionUserPhone(), item.getInspectionUserUid());
                                        rectifierList.add(processor);
                                    }
                                }
                            } else {
                                List<ProcessorBean> list = new ArrayList<>();
                                for (RectifierResponse item : responseList) {
                                    ProcessorBean processor = new ProcessorBean(item.getInspectionUserName(), item.getInspectionUserPhone(), item.getInspectionUserUid());
                                    list.add(processor);
                                }
                                rectifierList.addAll(list);
                            }
                            // All rows are rebuilt from the whole list in list order, which
                            // replaces the existing rows, including those for loaded or default
                            // rectifiers.
                            mRectifier.removeAllViews();
                            for (ProcessorBean item : rectifierList) {
                                addPersonView(mRectifier, item.getUserName(), item.getUserPhone(), item);
                            }
                        }
                    }
                    break;
                case REQUEST_CODE_NOTIFIER:
                    // Missing data or an empty selection returns early and leaves the notifiers
                    // unchanged.
                    if (data == null) {
                        return;
                    }
                    List<NotifierResponse> responseList = (List<NotifierResponse>) data.getSerializableExtra("notifier");
                    if (responseList == null || responseList.isEmpty()) {
                        return;
                    }
                    // Same merge-by-uid rule as for rectifiers, using the notifier response's own
                    // field names.
                    if (notifierList.size() == 0) {
                        List<ProcessorBean> list = new ArrayList<>();
                        for (NotifierResponse item : responseList) {
                            list.add(new ProcessorBean(item.getUserName(), item.getPhone(), item.getUserUid()));
                        }
                        notifierList.addAll(list);
                    } else {
                        for (NotifierResponse item : responseList) {
                            ProcessorBean processor = findProcessorByUid(notifierList, item.getUserUid());
                            if (processor == null) {
                                processor = new ProcessorBean(item.getUserName(), item.getPhone(), item.getUserUid());
                                notifierList.add(processor);
                            }
                        }
                    }
                    mAlertOthers.removeAllViews();
                    for (ProcessorBean item : notifierList) {
                        addPersonView(mAlertOthers, item.getUserName(), item.getUserPhone(), item);
                    }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling; the back button and reloadPage both
        // go through here.
        hideKeyboard();
        super.onBackPressed();
    }

    /**
     * ButterKnife sends taps on all of these ids to onViewClicked. An id added here needs its own
     * case below, otherwise the default case ignores it.
     */
    @OnClick({R.id.back,
            R.id.choose_level,
            R.id.choose_check_time,
            R.id.choose_time,
            R.id.choose_rectifier,
            R.id.choose_q_type,
            R.id.choose_state,
            R.id.choose_alerter,
            R.id.cb_open,
            R.id.publish_and_renew,
            R.id.publish,
            R.id.photo})
    public void onViewClicked(View view) {
        // Hides the keyboard on every handled tap, then dispatches on the view id.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.choose_alerter:
                // The notifier and rectifier screens come back through onActivityResult with the
                // request codes handled there.
                ChooseNotifierActivity.start(activity, projectId, IssueNoticeFillActivity.REQUEST_CODE_NOTIFIER);
                break;
            case R.id.choose_check_time:
                // Each picker except the scope picker is created on its first tap and reopened on
                // later taps.
                if (checkTimePicker != null) {
                    checkTimePicker.show();
                } else {
                    showCheckTimePicker();
                }
                break;
            case R.id.choose_level:
                if (levelPicker != null) {
                    levelPicker.show();
                } else {
                    showLevelPicker();
                }
                break;
            case R.id.choose_q_type:
                if (qTypePicker != null) {
                    qTypePicker.show();
                } else {
                    showQTypePicker();
                }
                break;
            case R.id.choose_state:
                // hasStateData is true while the tree is still missing, so this loads it and shows
                // the picker when the load finishes; otherwise it reopens the picker with the
                // cached columns.
                if (hasStateData()) {
                    loadStateOptions();
                } else {
                    statePicker.show();
                }
                break;
            case R.id.choose_time:
                if (deadlinePicker != null) {
                    deadlinePicker.show();
                } else {
                    showDeadlinePicker();
                }
                break;
            case R.id.choose_rectifier:
                ChooseProcessorActivity.start(activity, projectId, IssueNoticeFillActivity.REQUEST_CODE_RECTIFIER);
                break;
            case R.id.publish_and_renew:
                //发布并续单，执行发布操作成功后，重新初始化数据
                if (ClickThrottle.isFastClick()) {
                    break;
                }
                if (this.validateForm()) {
                    // Submits without finishing, so on success reloadPage opens a fresh form.
                    submit(false);
                }
                break;
            case R.id.publish:
                if (ClickThrottle.isFastClick()) {
                    break;
                }
                //发布
                if (this.validateForm()) {
                    submit(true);
                }
                break;
            case R.id.cb_open:
                // CheckedTextView does not toggle itself on click, so the state is flipped here.
                mCbPublic.setChecked(!mCbPublic.isChecked());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Tapping a photo only hides the keyboard; no preview or other action follows.
        hideKeyboard();
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        hideKeyboard();
        // Mirrors the grid's drag in fileList. Example: moving from 0 to 2 in [a, b, c] first
        // removes a to give [b, c], then inserts it at index 2 to give [b, c, a].
        IssueNoticeBean.FileListBean bean = fileList.get(fromPosition);
        fileList.remove(fromPosition);
        fileList.add(toPosition, bean);
    }
}
