/*
 * Lets the user fill in and publish a rectification notice for a project. The form has a list of
 * hazard rows, each with a description, a level, a two-level location, a deadline, a site and
 * photos. A footer below them holds the rectification request, the rectifiers and the people to
 * alert. initViews reads the mode and project from the launching intent and builds the list and
 * pickers, and initData loads the risk levels, the first row, the check types and the scope tree.
 * A row click stores the row's index in currentPosition, and every picker callback and the
 * site-selection result then update that row. Publishing checks every row, copies all rows and
 * rectifiers into one request, and hands the server reply to PublishCallback, which either closes
 * the screen or reopens it empty.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.aop.SingleClickAspect;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.calendar.constant.RiskLevel;
import com.solravio.jtg.bgt.entity.AlertOtherListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.CheckTypeResponse;
import com.solravio.jtg.bgt.entity.ContractStateBean;
import com.solravio.jtg.bgt.entity.DangerStateResponse2;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.ProcessorBean;
import com.solravio.jtg.bgt.entity.QsafeIssueNoticeBean2;
import com.solravio.jtg.bgt.entity.QsafeIssueNoticeBean2.DataBean;
import com.solravio.jtg.bgt.entity.RectifierResponse2;
import com.solravio.jtg.bgt.helper.ClickThrottle;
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
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity keeps the state shared by the form (mode, project, cached option lists,
 * rectifiers), while each DataBean row holds its own pickers and answers.
 */
public class IssueNoticeActivity extends BaseActivity {
    /**
     * Request code for the rectifier chooser; its result is merged into rectifiers in
     * onActivityResult.
     */
    public static final int REQUEST_CHOOSE_RECTIFIER = 1;
    /**
     * Request code for the site picker; the result goes to the row at currentPosition.
     */
    private static final int REQUEST_SELECT_SITE = 3;
    private static final String TAG = "IssueNoticeActivity";
    /**
     * These four footer views are looked up in setupList, so they are null until it has run.
     */
    EditText requestEdit;
    TextView requestCountView;
    LinearLayout rectifierContainer;
    LinearLayout alertOthersContainer;
    @BindView(R.id.rv_issue)
    RecyclerView rvIssue;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.project)
    ProjectTextView mProject;
    @BindView(R.id.classification)
    TextView tvClassification;
    /**
     * Upper bound on hazard rows; the add button on row 0 stops adding once the list holds this
     * many.
     */
    public static final int MAX_ITEMS = 20;
    /**
     * Read from the launching intent in initViews; it picks the section titles and the upload
     * model name, and it is passed to every request.
     */
    private ManagementMode managerType;
    private String projectId;
    private IssueAdapter adapter;
    /**
     * Index of the row whose child view was last clicked; the level, section, time and site
     * callbacks all write into that row.
     */
    private int currentPosition;
    private OptionsPickerView<CheckTypeResponse> classificationPicker;
    /**
     * checkTypes and checkTypeChildren are parallel: entry i of the children list holds the
     * second-level types of checkTypes entry i, as the two-column classification picker expects.
     */
    private List<CheckTypeResponse> checkTypes;
    private List<List<CheckTypeResponse>> checkTypeChildren;
    /**
     * Risk-level options built by loadContractStates; every row's level picker is filled from this
     * list.
     */
    private List<ContractStateBean> contractStates;
    /**
     * Cached top level of the scope tree from loadDangerStates; a row's section1Index indexes into
     * it.
     */
    private List<DangerStateResponse2> section1Items;
    /**
     * Children of the most recent section-1 pick on any row; choose_section2 only opens the picker
     * while this is non-empty.
     */
    private List<DangerStateResponse2> subItems;
    /**
     * Chosen rectifiers, kept free of duplicate uids by onActivityResult and shrunk by the delete
     * buttons that addPersonView sets up.
     */
    private List<RectifierResponse2.DataBean> rectifiers = new ArrayList<>();
    /**
     * Labels for the two location columns, chosen by mode in initViews and reused in the row text
     * and in the validation messages.
     */
    String section1Title;
    String section2Title;
    /**
     * Holds the last scope id chosen in any section-2 picker; the value that counts is copied into
     * the row itself.
     */
    private String scopeJid;
    /**
     * Id of the chosen check type or subtype, sent as the notice's classify type.
     */
    private String classificationJid;
    private String projectName;
    private int pendingIndex;

    /**
     * Collects the form into one notice and sends it; validateBeforePublish has already passed by
     * the time this runs. Rows are copied field by field into new DataBeans, carrying only the
     * listed fields plus the map type and the project id. The loading indicator shown here is
     * dismissed by PublishCallback.onComplete.
     */
    static final void publish_aroundBody0(IssueNoticeActivity issueNoticeActivity, boolean needFinish, JoinPoint joinPoint) {
        issueNoticeActivity.showLoading();
        QsafeIssueNoticeBean2 notice = new QsafeIssueNoticeBean2();
        notice.setHasNew(1);
        // The flow id passed to start is sent back as the audit flow of the notice.
        notice.setAuditFlowId(issueNoticeActivity.getIntent().getStringExtra("flowId"));
        notice.setRectificationCon(issueNoticeActivity.requestEdit.getText().toString());
        List<DataBean> bills = new ArrayList<>();
        for (DataBean dataBean : issueNoticeActivity.adapter.getData()) {
            DataBean bill = new DataBean();
            bill.setDangerType(dataBean.getDangerType());
            bill.setDangerContent(dataBean.getDangerContent());
            bill.setDangerPosition(dataBean.getDangerPosition());
            bill.setIssuePosition(dataBean.getIssuePosition());
            bill.setRectificationTerm(dataBean.getRectificationTerm());
            bill.setLat(dataBean.getLat());
            bill.setLng(dataBean.getLng());
            bill.setAddress(dataBean.getAddress());
            bill.setAddressDetail(dataBean.getAddressDetail());
            bill.setMapType("baidu");
            bill.setFileList(dataBean.getFileList());
            bill.setProjectJid(issueNoticeActivity.projectId);
            // Each row gets the scope id from its own most recent section-2 pick.
            bill.setScopjid(dataBean.getScopeJid());
            bill.setScopeJid(dataBean.getScopeJid());
            bills.add(bill);
        }
        notice.setSecurityBillDTOS(bills);
        // Each chosen rectifier becomes a ProcessorBean of name, phone and uid, in the order the
        // rectifiers were added.
        List<ProcessorBean> rectifierList = new ArrayList<>();
        for (int i = 0; i < issueNoticeActivity.rectifiers.size(); i++) {
            rectifierList.add(new ProcessorBean(issueNoticeActivity.rectifiers.get(i).getInspectionUserName(), issueNoticeActivity.rectifiers.get(i).getInspectionUserPhone(), issueNoticeActivity.rectifiers.get(i).getInspectionUserUid()));
        }
        notice.setRectificationUserDtoList(rectifierList);
        notice.setDangerClassifyType(issueNoticeActivity.classificationJid);
        notice.setDangerClassifyTypeStr(StringUtils.getText(issueNoticeActivity.tvClassification));
        // The request runs on the shared schedulers, and PublishCallback handles success, failure
        // and completion; needFinish decides whether the screen closes or reloads.
        ApiRequests.saveSecurityBill(issueNoticeActivity.managerType, notice).compose(RxSchedulers.applySchedulers()).subscribe(new PublishCallback(issueNoticeActivity, needFinish));
    }

    /**
     * Binds each DataBean row to item_issue_notice_layout; the clickable children are reported to
     * the listener set in setupList.
     */
    private class IssueAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

        /**
         * Handles the photo grid of one row: adding, deleting and previewing photos. It captures
         * the row's layout position at bind time, and uploads and deletions are applied to the row
         * at that position.
         */
        private class PhotoDelegate implements BGASortableNinePhotoLayout.Delegate {
            private Context context;
            private int position;

            public PhotoDelegate(Context context, int position) {
                this.context = context;
                this.position = position;
            }

            /**
             * Offers the camera or the gallery; each choice closes the dialog before asking for
             * permissions.
             */
            private void showPhotoSourceDialog(final BGASortableNinePhotoLayout layout) {
                new PictureSelectDialogs.PictureSelectDialog(context)
                        .setOnClickListener(R.id.take_photo, (dialog, view) -> {
                            takePhoto(dialog, view);
                        })
                        .setOnClickListener(R.id.select_photo, (dialog, view) -> {
                            pickPhoto(layout, dialog, view);
                        })
                        .show();
            }

            private void takePhoto(BaseDialog dialog, View view) {
                dialog.dismiss();
                String msg;
                String[] permissions;
                // From Android Q on, only the camera permission is requested; older versions also
                // ask for write access to external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    msg = "为了帮助您实现拍照功能，需要授予相机权限";
                    permissions = new String[]{Manifest.permission.CAMERA};
                } else {
                    msg = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                PermissionHelper.requestPermissions(context, new PermissionRequestHelper(msg), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A photo is taken only when every requested permission was granted; a
                        // partial grant does nothing.
                        if (all) {
                            // 打开系统相机
                            new ImageSelector.Builder(IssueNoticeActivity.this)
                                    .build()
                                    .openCamera2(new ImageSelector.SimpleResultCallback() {
                                        @Override
                                        public void onPathsAvailable(List<String> paths) {
                                            uploadPhotos(paths);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Denials, including permanent ones, go to the shared permission-result
                        // handler.
                        PermissionCallbacks.notifyPermissionResult(this, permissions, never);
                    }
                }, permissions);
            }

            private void pickPhoto(BGASortableNinePhotoLayout layout, BaseDialog dialog, View view) {
                dialog.dismiss();
                PermissionHelper.requestPermissions(context,
                        new PermissionRequestHelper("为了帮助您实现从相册选取照片功能，需要授予文件读写权限"),
                        new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // The selection cap is the grid's remaining room, so a grid
                                    // limited to 9 that already shows 3 photos allows at most 6
                                    // more.
                                    new ImageSelector.Builder(IssueNoticeActivity.this)
                                            .setSelectionMode2(2)
                                            .setMaxSelectNum2(layout.getMaxItemCount() - layout.getItemCount())
                                            .build()
                                            .openGallery2(new ImageSelector.SimpleResultCallback() {
                                                @Override
                                                public void onPathsAvailable(List<String> paths) {
                                                    uploadPhotos(paths);
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                PermissionCallbacks.notifyPermissionResult(this, permissions, never);
                            }
                        }, Manifest.permission.READ_MEDIA_IMAGES);
            }

            /**
             * Uploads the chosen local files to OSS and appends the results to this row's file
             * list, so the row stores upload beans rather than local paths.
             */
            private void uploadPhotos(List<String> paths) {
                String model;
                // Safety mode uploads under the security model and every other mode under quality;
                // each file is named after the model plus .jpg, e.g. security.jpg.
                if (managerType == ManagementMode.SAFETY_MANAGEMENT) {
                    model = "security";
                } else {
                    model = "quality";
                }
                List<FileUploadParam> fileParams = new ArrayList<>();
                for (String path : paths) {
                    FileUploadParam param = new FileUploadParam();
                    param.file = new File(path);
                    param.filename = String.format("%s.jpg", model);
                    param.model = model;
                    param.projectJid = projectId;
                    fileParams.add(param);
                }
                OssUploader uploader = new OssUploader();
                uploader.uploadAll(fileParams, new OssUploader.OssBatchCallback() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(List<OssUploadBean> beanList) {
                        // The file list is created on the first successful upload, so a row with
                        // no photos may hold null here.
                        DataBean item = adapter.getItem(position);
                        List<OssUploadBean> fileList = item.getFileList();
                        if (fileList == null) {
                            fileList = new ArrayList<>();
                            item.setFileList(fileList);
                        }
                        fileList.addAll(beanList);
                        adapter.notifyDataSetChanged();
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribeAll(List<Disposable> disposables) {
                        // Upload subscriptions are passed to addDisposable2, like every other
                        // request on this screen.
                        for (Disposable disposable : disposables) {
                            addDisposable2(disposable);
                        }
                    }
                });
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // The add tile opens the camera or gallery choice for this grid.
                showPhotoSourceDialog(sortableNinePhotoLayout);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The grid index matches the file-list index because convert builds the grid's
                // URLs from the file list in the same order.
                adapter.getItem(this.position).getFileList().remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Previews the grid's current URL list, starting at the tapped photo.
                PreviewImageActivity.start(IssueNoticeActivity.this.activity, sortableNinePhotoLayout.getData(), position);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        }

        public IssueAdapter() {
            super(R.layout.item_issue_notice_layout);
        }

        /**
         * Rebinds the row's text, counters and photos on each notify call; the photos are rebuilt
         * from the file list as original OSS URLs.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, DataBean item) {
            Context context = helper.itemView.getContext();
            int position = helper.getLayoutPosition();
            BGASortableNinePhotoLayout photoLayout = helper.getView(R.id.photo);
            // Row 0's action reads as add and every other row's as delete, matching the action
            // case in setupList. The counter shows the description length against 500, e.g. 120
            // characters give 120/500, and it shows 0 when there is no description.
            helper.setText(R.id.content, item.getDangerContent())
                    .setText(R.id.action, position == 0 ? "添加" : "删除")
                    .setText(R.id.content_number, String.format("%d/500", item.getDangerContent() == null ? 0 : item.getDangerContent().length()))
                    .setText(R.id.level, item.dangerTypeStr)
                    .setText(R.id.section1_title, section1Title)
                    .setText(R.id.section2_title, section2Title)
                    .setText(R.id.section1_value, item.getDangerPosition())
                    .setText(R.id.section2_value, item.getIssuePosition())
                    .setText(R.id.time, item.getRectificationTerm())
                    .setText(R.id.addr, item.getAddressDetail())
                    .addOnClickListener(R.id.content, R.id.action, R.id.choose_level, R.id.choose_section1, R.id.choose_section2, R.id.choose_time, R.id.addr);
            List<OssUploadBean> fileList = item.getFileList();
            ArrayList<String> photos = new ArrayList<>();
            if (ListUtil.isNotEmpty(fileList)) {
                for (OssUploadBean bean : fileList) {
                    photos.add(OssImageUrl.getOriginalUrl(bean.getUrl()));
                }
            }
            // A new delegate on each bind keeps the captured position current after rows are added
            // or removed.
            photoLayout.setDelegate(new PhotoDelegate(context, position));
            photoLayout.setData(photos);
        }
    }

    /**
     * Adds one name-and-phone row to a footer container. Only rows in the rectifier container get
     * a visible delete button. That row's tag holds the rectifier bean, so deleting removes that
     * bean from rectifiers and the row from the container. Other containers pass null and show the
     * row read-only.
     */
    private void addPersonView(LinearLayout container, String name, String phone, Object value) {
        View itemView = getLayoutInflater().inflate(R.layout.item_issue_notice_people, null);
        TextView nameView = itemView.findViewById(R.id.name);
        nameView.setText(name);
        TextView phoneView = itemView.findViewById(R.id.phone);
        phoneView.setText(phone);
        ImageView deleteView = itemView.findViewById(R.id.delete);
        deleteView.setVisibility(View.GONE);
        if (itemView.getParent() != null) {
            ((ViewGroup)itemView.getParent()).removeView(itemView);
        }
        container.addView(itemView);
        if (container.getId() == R.id.rectifier) {
            itemView.setTag(value);
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(v -> {
                rectifiers.remove(itemView.getTag());
                container.removeView(itemView);
            });
        }
    }

    /**
     * 验证发布数据
     */
    private boolean validateBeforePublish() {
        // Checks the classification first, then each row in order, stopping at the first gap and
        // naming the row by its 1-based index; a second row without a deadline gives a message
        // naming row 2.
        String classification = StringUtils.getText(tvClassification);
        if (TextUtils.isEmpty(classification)) {
            showToast("请选择检查类型");
            return false;
        }

        List<DataBean> data = adapter.getData();
        for (int i=0; i<data.size(); i++) {
            DataBean bean = data.get(i);
            int index = i + 1;
            if (TextUtils.isEmpty(bean.getDangerContent())) {
                showToast(String.format("请输入第%d条的隐患内容描述", index));
                return false;
            }

            if (TextUtils.isEmpty(bean.dangerTypeStr)) {
                showToast(String.format("请选择第%d条隐患级别", index));
                return false;
            }

            // The two location messages use the mode's column titles, so the wording matches the
            // labels shown in the row.
            if (TextUtils.isEmpty(bean.getDangerPosition())) {
                showToast(String.format("请选择第%d条%s", index, section1Title));
                return false;
            }

            if (TextUtils.isEmpty(bean.getIssuePosition())) {
                showToast(String.format("请选择第%d条%s", index, section2Title));
                return false;
            }

            if (TextUtils.isEmpty(bean.getRectificationTerm())) {
                showToast(String.format("请选择第%d条整改期限", index));
                return false;
            }

            if (TextUtils.isEmpty(bean.getAddressDetail())) {
                showToast(String.format("请选择第%d条发布位置", index));
                return false;
            }

            // A row needs at least one uploaded photo; a null or empty file list fails.
            if (!ListUtil.isNotEmpty(bean.getFileList())) {
                showToast(String.format("请选择第%d条现场照片", index));
                return false;
            }
        }

        return true;
    }

    /**
     * Each row owns its own four pickers, so no picker state is shared between rows. The level
     * picker is filled from contractStates when it is created, so loadContractStates must run
     * first.
     */
    private DataBean createDefaultItem() {
        DataBean item = new DataBean();
        item.mLevelPicker = createLevelPicker();
        item.mSection1Picker = createSection1Picker();
        item.mSection2Picker = createSection2Picker();
        item.mTimePicker = createTimePicker();
        return item;
    }

    /**
     * Replaces the footer's alert-others list with the users the server returns for the given
     * scope jid. A null body is ignored, a non-zero code shows the server message, and a null data
     * list leaves the current list unchanged.
     */
    private void loadAlertOthers(String jid) {
        ApiRequests.getInformantUsers(managerType, projectId, jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AlertOtherListResponse>() {
                    @Override
                    public void onNext(AlertOtherListResponse alertOtherListResponse) {
                        if (alertOtherListResponse == null) {
                            return;
                        }

                        if (alertOtherListResponse.getCode() == 0) {
                            if (alertOtherListResponse.getData() != null) {
                                alertOthersContainer.removeAllViews();
                                for (AlertOtherListResponse.DataBean bean : alertOtherListResponse.getData()) {
                                    addPersonView(alertOthersContainer, bean.getInspectionUserName(), bean.getInspectionUserPhone(), null);
                                }
                            }
                        } else {
                            showToast(alertOtherListResponse.getMsg());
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

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    /**
     * Fetches the project's scope tree and caches its top level in section1Items. With showDialog
     * false it runs silently at start-up, so empty data and errors give no message. With
     * showDialog true it shows the loading indicator; when data arrives, the given picker is
     * filled and opened, and when none arrives a toast says nothing is configured.
     */
    private void loadDangerStates(boolean showDialog, OptionsPickerView<DangerStateResponse2> picker) {
        if (showDialog) {
            showLoading();
        }

        ApiRequests.getInspectionScopeAppList(managerType, projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<DangerStateResponse2>>>() {
                    @Override
                    public void onNext(BaseResponse<List<DangerStateResponse2>> listBaseResponse) {
                        List<DangerStateResponse2> data = listBaseResponse.getData();
                        if (ListUtil.isNotEmpty(data)) {
                            // A new copy replaces the cache, so a later choose_section1 click uses
                            // it directly instead of fetching again.
                            section1Items = new ArrayList<>();
                            section1Items.addAll(data);
                            if (picker != null && showDialog) {
                                picker.setPicker(data);
                                picker.show();
                            }
                        } else {
                            if (showDialog) {
                                showToast("无可选数据，请先配置");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showDialog) {
                            showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (showDialog) {
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    /**
     * The level options are the contractStates list; choices go to onLevelSelected.
     */
    private OptionsPickerView<ContractStateBean> createLevelPicker() {
        OptionsPickerView<ContractStateBean> picker = DialogStyles.applyDialogButtons(this,
                new OptionsPickerBuilder(activity, this::onLevelSelected))
             .setTitleText("隐患级别选择")
             .build();
        picker.setPicker(contractStates);
        return picker;
    }

    /**
     * Creates a single-column picker over the top level of the scope tree. Its listener records
     * the pick on the row at currentPosition and prepares that row's section-2 picker.
     */
    private OptionsPickerView<DangerStateResponse2> createSection1Picker() {
        return DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View tv) {
                        DataBean dataBean = adapter.getItem(currentPosition);
                        // section1Index lets the section-2 callback find this parent later.
                        dataBean.section1Index = options1;
                        dataBean.setDangerPosition(section1Items.get(options1).getName());
                        // 清除二级选项
                        dataBean.setIssuePosition(null);
                        adapter.notifyItemChanged(currentPosition);
                        // subItems is a shared field, replaced on each section-1 pick on any row.
                        subItems = section1Items.get(options1).getChildren();

                        if (ListUtil.isNotEmpty(subItems)) {
                            // The section-2 picker has two columns: column one lists the children,
                            // and column two lists each child's own children, index-matched to
                            // column one.
                            List<List<DangerStateResponse2>> options2Items = new ArrayList<>();
                            for (int i = 0; i < subItems.size(); i++) {
                                options2Items.add(subItems.get(i).getChildren());
                            }
                            dataBean.mSection2Picker.setPicker(subItems, options2Items);
                        }
                    }
                })).build();
    }

    /**
     * Stores the chosen level's numeric type for the request and its key as the display text;
     * option 0, for example, takes both from contractStates entry 0.
     */
    private void onLevelSelected(int options1, int options2, int options3, View view) {
        DataBean dataBean = adapter.getItem(currentPosition);
        String key = contractStates.get(options1).getValue();
        dataBean.setDangerType(contractStates.get(options1).getType());
        dataBean.dangerTypeStr = key;
        adapter.notifyItemChanged(currentPosition);
    }

    /**
     * Creates the second-level location picker. Its listener resolves the picked child, or the
     * grandchild when that child has children, into the row's text and scope id. It then reloads
     * the alert-others list for the row's section-1 entry.
     */
    private OptionsPickerView<DangerStateResponse2> createSection2Picker() {
        return DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View tv) {
                        DataBean dataBean = adapter.getItem(currentPosition);

                        // The parent comes from the row's own section1Index, which choose_section2
                        // requires to be set (not -1) before this picker can open.
                        int section1Index = dataBean.section1Index;
                        DangerStateResponse2 state = section1Items.get(section1Index);
                        DangerStateResponse2 state2 = state.getChildren().get(options1);

                        // 存在三级选项，使用 options2
                        if (ListUtil.isNotEmpty(state2.getChildren())) {
                            scopeJid = state2.getChildren().get(options2).getJid();
                            dataBean.setIssuePosition(String.format("%s-%s",
                                    state2.getName(),
                                    state2.getChildren().get(options2).getName()));
                        } else {
                            dataBean.setIssuePosition(state2.getName());
                            scopeJid = state2.getJid();
                        }
                        dataBean.setScopeJid(scopeJid);
                        adapter.notifyItemChanged(currentPosition);
                        int section1Index1 = dataBean.section1Index;
                        DangerStateResponse2 state3 = section1Items.get(section1Index1);
                        // The alert recipients depend on the section-1 entry, so each section-2
                        // pick refreshes the footer list for the whole notice.
                        loadAlertOthers(state3.getJid());
                    }
                })).build();
    }

    /**
     * Creates the deadline picker; the range starts at the current moment, so no past deadline can
     * be chosen, and the upper bound is a fixed far-off date.
     */
    private TimePickerView createTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);
        TimePickerBuilder builder = new TimePickerBuilder(activity, this::onTimeSelected)
                .setRangDate(selectedDate, endDate);
        return DialogStyles.applyDialogButtonsWithStyle(activity, builder).build();
    }

    private void onTimeSelected(Date date, View v) {
        // Deadlines are stored as year-month-day text, which the row shows and the request sends.
        String term = DateUtil.formatDate("yyyy-MM-dd", date);
        adapter.getItem(currentPosition).setRectificationTerm(term);
        adapter.notifyItemChanged(currentPosition);
    }

    /**
     * Built once in initViews; loadCheckTypes fills in its options when the data arrives.
     */
    private void createClassificationPicker() {
        classificationPicker = DialogStyles.applyDialogButtons(this, new OptionsPickerBuilder(activity,
                this::onClassificationSelected)).setTitleText("检查类型选择").build();
    }

    /**
     * When the chosen type has subtypes, the subtype's id and the text parent-child are used, e.g.
     * types X and Y give X-Y; otherwise the top type's own id and text are used. The id goes into
     * the notice, and validation checks the text.
     */
    private void onClassificationSelected(int options1, int options2, int options3, View view) {
        if (ListUtil.isNotEmpty(checkTypeChildren.get(options1))) {
            classificationJid = checkTypeChildren.get(options1).get(options2).getId();
            String text = String.format("%s-%s", checkTypes.get(options1).getCheckTypeDetail(), checkTypeChildren.get(options1).get(options2).getCheckTypeDetail());
            tvClassification.setText(text);
        } else {
            classificationJid = checkTypes.get(options1).getId();
            tvClassification.setText(checkTypes.get(options1).getCheckTypeDetail());
        }
    }

    /**
     * Starts the list with exactly one row, which becomes row 0 and so carries the add button.
     */
    private void addFirstItem() {
        List<DataBean> items = new ArrayList<>();
        items.add(createDefaultItem());
        adapter.setNewData(items);
    }

    /**
     * Builds the row list and its footer, keeping the footer views in fields for publishing and
     * for the rectifier results. The child-click listener records currentPosition before any
     * picker opens, and every picker callback and the site result depend on it.
     */
    private void setupList() {
        rvIssue.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IssueAdapter();
        adapter.bindToRecyclerView(rvIssue);
        View footer = LayoutInflater.from(this).inflate(R.layout.bottom_issue_notice_layout, rvIssue, false);
        requestEdit = footer.findViewById(R.id.request);
        // The rectifier button sits in the footer, outside the ButterKnife bindings, so it is
        // wired here and routed into onViewClicked.
        footer.findViewById(R.id.choose_rectifier).setOnClickListener(v -> {
            onChooseRectifierClick(v);
        });
        requestCountView = footer.findViewById(R.id.request_number);
        rectifierContainer = footer.findViewById(R.id.rectifier);
        alertOthersContainer = footer.findViewById(R.id.alert_others);
        adapter.addFooterView(footer);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                DataBean item = IssueNoticeActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.action:
                        // 添加或删除当前项
                        if (position == 0) {
                            // Adding is refused at MAX_ITEMS rows: with 20 rows the toast shows
                            // and nothing is added.
                            if (IssueNoticeActivity.this.adapter.getData().size() == MAX_ITEMS) {
                                showToast(String.format("最多添加%d条", MAX_ITEMS));
                                break;
                            }
                            IssueNoticeActivity.this.adapter.addData(createDefaultItem());
                            showToast("添加成功");
                        } else {
                            // Removing a row shifts the later rows up; their next bind gives their
                            // photo delegates the new positions.
                            IssueNoticeActivity.this.adapter.remove(position);
                        }
                        break;
                    case R.id.choose_level:
                        item.mLevelPicker.show();
                        break;
                    case R.id.choose_section1:
                        // Uses the cached scope tree when present; otherwise it fetches the tree
                        // and opens the picker when it arrives.
                        if (ListUtil.isNotEmpty(section1Items)) {
                            item.mSection1Picker.setPicker(section1Items);
                            item.mSection1Picker.show();
                        } else {
                            loadDangerStates(true, item.mSection1Picker);
                        }
                        break;
                    case R.id.choose_section2:
                        // A section-1 pick must come first; the toast names the missing column
                        // using the row's section-1 title.
                        if (item.section1Index == -1) {
                            showToast(String.format("请先选择%s", StringUtils.getText((TextView) adapter.getViewByPosition(position, R.id.section1_title))));
                            break;
                        }
                        if (ListUtil.isNotEmpty(subItems)) {
                            item.mSection2Picker.show();
                        } else {
                            showToast("请前往PC端设置责任范围");
                        }
                        break;
                    case R.id.choose_time:
                        item.mTimePicker.show();
                        break;
                    case R.id.content:
                        // The description is edited in a dialog; confirming writes it to this row
                        // and rebinds only this row.
                        new EditContentDialog.Builder(IssueNoticeActivity.this)
                                .setTitle("隐患内容描述")
                                .setHint("请填写隐患内容描述")
                                .setContent(item.getDangerContent())
                                .setOnConfirmListener((builder, id, content) -> {
                                    builder.dismiss();
                                    item.setDangerContent(content);
                                    IssueNoticeActivity.this.adapter.notifyItemChanged(position);
                                })
                                .setOnClickListener(R.id.cancel, (dialog, v) -> dialog.dismiss())
                                .show();
                        break;
                    case R.id.addr:
                        // The site result arrives in onActivityResult under REQUEST_SELECT_SITE
                        // and is applied to the row at currentPosition, which was set above.
                        SelectSiteActivity.launch(IssueNoticeActivity.this, getIntent().getStringExtra("project_name"), null, "", REQUEST_SELECT_SITE);
                        break;
                }
            }
        });
    }

    /**
     * Launches the form for a result. The four extras are read back by initViews, publish and the
     * rectifier and audit screens. The caller receives RESULT_OK after a publish that closes the
     * screen.
     */
    public static void start(Activity activity, ManagementMode mode, String projectName, String projectId, String flowId, int requestCode) {
        Intent intent = new Intent(activity, IssueNoticeActivity.class);
        intent.putExtra("managerType", mode);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("flowId", flowId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Routes the click through onViewClicked, so the keyboard is hidden first and the
     * choose_rectifier case handles the launch.
     */
    private void onChooseRectifierClick(View v) {
        onViewClicked(v);
    }

    /**
     * The subtitle opens the audit-flow list for the flow id the form was started with.
     */
    private void onAuditFlowClick(View v) {
        AuditListActivity.start(this, managerType, getIntent().getStringExtra("flowId"), null);
    }

    /**
     * Fetches the check types, fills the parallel type and subtype lists and the classification
     * picker, and opens the picker when show is true. With show false it runs silently: no loading
     * indicator, no toast and no error display.
     */
    private void loadCheckTypes(boolean show) {
        if (show) {
            showLoading();
        }
        ApiRequests.getCheckTypes(managerType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<CheckTypeResponse>>>() {
                    @Override
                    public void onNext(BaseResponse<List<CheckTypeResponse>> response) {
                        List<CheckTypeResponse> data = response.getData();
                        if (ListUtil.isNotEmpty(data)) {
                            checkTypes = new ArrayList<>();
                            checkTypeChildren = new ArrayList<>();
                            checkTypes.addAll(data);
                            for (CheckTypeResponse item : data) {
                                checkTypeChildren.add(item.getChildren());
                            }
                            // classificationPicker must already exist here; initViews creates it.
                            classificationPicker.setPicker(checkTypes, checkTypeChildren);
                            if (show) {
                                classificationPicker.show();
                            }
                        } else {
                            if (show) {
                                showToast("无可选数据，请先配置");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (show) {
                            showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (show) {
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    @Override
    protected void initData() {
        // The risk levels are built before the first row because its level picker is filled from
        // them when it is created; the lookups below run without dialogs, so the form opens
        // without prompts.
        loadContractStates();
        addFirstItem();
        loadCheckTypes(false);
        loadDangerStates(false, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("填写通知单");
        mSubtitle.setText("审核流程");
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setOnClickListener(this::onAuditFlowClick);
        managerType = (ManagementMode) getIntent().getSerializableExtra("managerType");
        // The mode chooses the two column titles: quality control uses one pair and every other
        // mode uses the other.
        section1Title = managerType == ManagementMode.QUALITY_CONTROL ? "问题部位" : "问题类型";
        section2Title = managerType == ManagementMode.QUALITY_CONTROL ? "细分部位" : "问题部位";
        // setupList must run before requestEdit is used below, since it finds the footer views.
        setupList();
        projectId = getIntent().getStringExtra("project_id");
        mProject.setText(getIntent().getStringExtra("project_name"));
        requestEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against 500, e.g. 37 typed characters give
                // 37/500.
                requestCountView.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The classification picker must exist before loadCheckTypes delivers its data.
        createClassificationPicker();
        createSection1Picker();
        createSection2Picker();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_notice;
    }

    /**
     * Only risk levels with a positive type become options; each keeps its type for the request
     * and its key as the display text.
     */
    private void loadContractStates() {
        contractStates = new ArrayList<>();
        for (RiskLevel item : RiskLevel.values()) {
            if (item.getType() > 0) {
                ContractStateBean bean = new ContractStateBean();
                bean.setType(item.getType());
                bean.setValue(item.getKey());
                contractStates.add(bean);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the two screens started from here; any result other than RESULT_OK is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_RECTIFIER:
                    if (data != null) {
                        List<RectifierResponse2.DataBean> addedRectifiers = (List<RectifierResponse2.DataBean>) data.getSerializableExtra("rectifier");
                        if (addedRectifiers != null && !addedRectifiers.isEmpty()) {
                            // A new rectifier is appended only when no chosen rectifier has the
                            // same uid; chosen u1 plus returned u1 and u2, for example, leave u1
                            // and u2. When the list was empty, the returned list is taken as it
                            // is.
                            if (!rectifiers.isEmpty()) {
                                // 追加新的整改人，剔除已有整改人
                                for (RectifierResponse2.DataBean newRectifier : addedRectifiers) {
                                    RectifierResponse2.DataBean rectifier = findRectifierByUid(newRectifier.getInspectionUserUid());
                                    if (rectifier == null) {
                                        rectifiers.add(newRectifier);
                                    }
                                }
                            } else {
                                rectifiers.addAll(addedRectifiers);
                            }

                            // The whole rectifier list is redrawn so the container matches
                            // rectifiers exactly, with each row tagged with its bean for deletion.
                            rectifierContainer.removeAllViews();
                            for (RectifierResponse2.DataBean rectifier : rectifiers) {
                                addPersonView(rectifierContainer, rectifier.getInspectionUserName(), rectifier.getInspectionUserPhone(), rectifier);
                            }
                        }
                    }
                    break;
                case REQUEST_SELECT_SITE:
                    if (data != null) {
                        DataBean currentItem = adapter.getItem(currentPosition);
                        currentItem.setAddress(data.getStringExtra("address"));
                        // The same address string fills both the address and the detail shown in
                        // the row.
                        currentItem.setAddressDetail(data.getStringExtra("address"));
                        LatLng point = data.getParcelableExtra("latlng");
                        // Coordinates are updated only when the picker returned a point; otherwise
                        // the row keeps any earlier ones.
                        if (point != null) {
                            currentItem.setLat(point.latitude);
                            currentItem.setLng(point.longitude);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Linear search by uid that returns the first match, or null when there is none or the list is
     * empty.
     */
    private RectifierResponse2.DataBean findRectifierByUid(String uid) {
        if (rectifiers != null && !rectifiers.isEmpty()) {
            for (RectifierResponse2.DataBean rectifier : rectifiers) {
                if (rectifier.getInspectionUserUid().equals(uid)) {
                    return rectifier;
                }
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling closes the screen.
        hideKeyboard();
        super.onBackPressed();
    }

    @OnClick({R.id.choose_classification, R.id.back, R.id.publish, R.id.publish_and_renew})
    public void onViewClicked(View view) {
        // Hides the keyboard, then routes each button. choose_rectifier is not in the annotation
        // list but reaches this switch from the footer button. publish validates and closes on
        // success; publish_and_renew validates and reopens an empty form.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.choose_classification:
                // Uses the cached check types when present; otherwise it fetches them with the
                // loading indicator and opens the picker when they arrive.
                if (ListUtil.isNotEmpty(checkTypes)) {
                    classificationPicker.show();
                } else {
                    loadCheckTypes(true);
                }
                break;
            case R.id.choose_rectifier:
                ChooseRectifierActivity.start(this, managerType, this.projectId, getIntent().getStringExtra("flowId"), REQUEST_CHOOSE_RECTIFIER);
                break;
            case R.id.publish_and_renew:
                if (validateBeforePublish()) {
                    publish(false);
                }
                break;
            case R.id.publish:
                if (validateBeforePublish()) {
                    publish(true);
                }
                break;
            default:
        }
    }

    /**
     * Drops the publish when ClickThrottle reports another click within 500 ms, so a double tap
     * sends one notice. Otherwise it runs the body, and any Throwable from the body is printed and
     * not passed on, so publish itself does not see it.
     */
    static final void publish_aroundBody1(IssueNoticeActivity issueNoticeActivity, boolean needFinish, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        if (ClickThrottle.isFastClickWithin(500)) {
            Log.d("SingleClickAspect", "aroundJoinPoint() called with: 触发快速点击");
            return;
        }
        try {
            publish_aroundBody0(issueNoticeActivity, needFinish, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Builds the static join-point part for publish(boolean) that it hands to the click aspect.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("IssueNoticeActivity.java", IssueNoticeActivity.class);
        // The signature names publish in this class, with one boolean parameter called needFinish
        // and a void result; it has to match that method.
        publishStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "publish", "com.solravio.jtg.bgt.ui.activity.IssueNoticeActivity", "boolean", "needFinish", "", "void"), 614);
    }

    /**
     * Reloads the form empty: onBackPressed closes this screen, then the same intent, with its
     * mode, project and flow extras, starts a new copy without a transition animation.
     */
    final void restartActivity() {
        onBackPressed();
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    /**
     * Set once by the static block at class load, before any publish call can use it.
     */
    private static JoinPoint.StaticPart publishStaticPart = null;
    /**
     * Filled on the first publish call and reused after that.
     */
    private static Annotation publishAnnotation;

    /**
     * The reflective lookup below finds this method by its name and parameter type. Renaming it or
     * changing its parameters means updating that string too.
     */
    @SingleClick
    private void publish(boolean needFinish) {
        try {
            // Packs the receiver and the boolean argument into a join point for the throttling
            // wrapper.
            JoinPoint joinPoint = Factory.makeJP(publishStaticPart, this, this, Conversions.booleanObject(needFinish));
            SingleClickAspect singleClickAspect = SingleClickAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = publishAnnotation;
            if (annotation == null) {
                // looked up by the method's own name
                annotation = IssueNoticeActivity.class.getDeclaredMethod("publish", boolean.class).getAnnotation(SingleClick.class);
                publishAnnotation = annotation;
            }
            // The aspect and the annotation are passed along with the join point; the throttle
            // check in publish_aroundBody1 decides whether the body runs.
            publish_aroundBody1(this, needFinish, joinPoint, singleClickAspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Any Throwable from the lookup or the wrapper is rethrown unchanged, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it. The unchecked cast to T is
     * erased, and the RuntimeException return type lets callers put throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs at class load, so the static part is ready before any instance exists.
        initJoinPoints();
    }
}
