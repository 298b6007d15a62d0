/*
 * Screen where an inspector records one inspection point: they pick a status, type notes, attach
 * photos and then submit. The static launch method stores the management mode in a static field
 * and passes the project and point ids through the intent; initViews fills the header and builds
 * the status picker. On commit a status must be chosen. Each attached photo is then uploaded on
 * its own through OssUploader, and the upload that brings the collected id count up to the photo
 * count calls submitRecord, which posts the record and closes the screen on code 0. Photos come
 * from the camera or the gallery only after all the matching permissions are granted.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.CheckState;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.InspectWriteBen;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.ui.widget.SingleChoice;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 记录填写
 */
public class InspectRecordWriteActivity extends BaseActivity
    implements BGASortableNinePhotoLayout.Delegate {
    private static final String LOG_TAG = "InspectRecordWriteActiv";
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.check_site)
    TextView mCheckSite;
    @BindView(R.id.check_rate)
    TextView mCheckRate;
    @BindView(R.id.state)
    TextView mState;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.letter_num)
    TextView mLetterNum;
    @BindView(R.id.photo)
    BGASortableNinePhotoLayout mPhoto;
    /**
     * 已经上传好的资源ID
     */
    private List<String> uploadedFileIds;
    private SingleChoice.SingleChoiceDialog statusPicker;
    /**
     * Set by launch and read by uploadPhoto and submitRecord; because it is static it is shared by
     * every instance, so each launch replaces the value for any screen still open.
     */
    private static ManagementMode inspectType;

    /**
     * Starts the screen for one inspection point. An empty or null inspectId shows a toast and
     * returns before anything is stored, so neither the static mode nor any activity changes. The
     * other strings go into the intent unchecked and are read back by initViews, uploadPhoto and
     * submitRecord.
     */
    public static void launch(ManagementMode inspectType, Context context, String projectId,
        String inspectId, String inspectName, String inspectRateStr) {
        if (TextUtils.isEmpty(inspectId)) {
            ToastUtils.show("巡检点id为空");
            return;
        }
        InspectRecordWriteActivity.inspectType = inspectType;
        Intent intent = new Intent(context, InspectRecordWriteActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("inspectId", inspectId);
        intent.putExtra("inspectName", inspectName);
        intent.putExtra("inspectRateStr", inspectRateStr);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_record_write;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("填写巡检记录");
        mCheckSite.setText(getIntent().getStringExtra("inspectName"));
        mCheckRate.setText(getIntent().getStringExtra("inspectRateStr"));
        // The picker must be built here because the container1 click and onStatusSelected use
        // statusPicker without a null check.
        setupStatusPicker();
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This listener only updates the counter text after each edit, with the total
                // fixed at 500 here; for example, 12 typed characters show "12/500".
                int defaultNum = 500;
                mLetterNum.setText(s.length() + "/"+defaultNum);
            }
        });
        mPhoto.setDelegate(this);
    }

    /**
     * The status text stays empty until onStatusSelected copies a choice into it, so empty text
     * means no status was picked; the toast then blocks the commit.
     */
    private boolean checkStateSelected() {
        String stateContent = mState.getText().toString();
        if (TextUtils.isEmpty(stateContent)) {
            showToast("请选择巡检状态");
            return false;
        }
        return true;
    }

    @OnClick({R.id.back, R.id.commit, R.id.container1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.container1:
                statusPicker.show();
                break;
            case R.id.commit:
                if (checkStateSelected()) {
                    // With photos attached, a fresh id list sized to the photo count is made and
                    // every upload starts at once; submitRecord runs from whichever upload
                    // callback completes the set, not from this loop. Example: 3 photos give 3
                    // uploads, and the third success submits.
                    List<String> selectedFiles = mPhoto.getData();
                    if (!selectedFiles.isEmpty()) {
                        uploadedFileIds = new ArrayList<>(selectedFiles.size());
                        for (int i = 0; i < selectedFiles.size(); i++) {
                            File file = new File(selectedFiles.get(i));
                            uploadPhoto(selectedFiles.size(), file);
                        }
                    } else {
                        // With no photos there is no upload round, and the record is submitted
                        // straight away.
                        submitRecord();
                    }
                }
                break;
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
        View view, int position, ArrayList<String> models) {
        showPhotoSourceDialog();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
        View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout,
        int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
        String model, ArrayList<String> models) {
        // Removing an item frees a slot, which raises the gallery limit computed in
        // requestAlbumPermission.
        mPhoto.removeItem(position);
    }

    /**
     * 上传一张图片  每上传一次都会去判断是不是所有图片都上传完毕了
     * 如果全部上传完毕就提交记录
     */
    private void uploadPhoto(final int totalCount, File file) {
        final String model;
        // QUALITY_CONTROL uploads under "quality"; every other mode, including null, uploads under
        // "security". The same word names the file, so every photo is sent as "quality.jpg" or
        // "security.jpg".
        if (inspectType == ManagementMode.QUALITY_CONTROL) {
            model = "quality";
        } else {
            model = "security";
        }
        FileUploadParam param = new FileUploadParam();
        param.file = file;
        param.filename = String.format("%s.jpg", model);
        param.model = model;
        param.projectJid = getIntent().getStringExtra("projectId");
        new OssUploader().upload(param,
            new OssUploader.OssUploadCallback() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable2(d);
                }

                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onError(Throwable error) {
                    showError(error);
                }

                @Override
                public void onSuccess2(OssUploadBean result) {
                    // Each success appends its id, and when the list size equals totalCount the
                    // record is submitted. An upload that reports onError adds nothing, so the
                    // count is never reached and no record is sent for that commit.
                    String fileId = result.getFileId();
                    uploadedFileIds.add(fileId);
                    if(totalCount == uploadedFileIds.size()){
                        submitRecord();
                    }
                    dismissLoading();
                }
            });
    }

    /**
     * 选择照片来源对话框
     */
    private void showPhotoSourceDialog() {
        // Both options close the dialog inside their handlers first, then go through a permission
        // request.
        new PictureSelectDialogs.PictureSelectDialog(this)
            .setOnClickListener(R.id.take_photo, this::requestCameraPermission)
            .setOnClickListener(R.id.select_photo, this::requestAlbumPermission)
            .show();
    }

    private void setupStatusPicker() {
        // Offers only states whose value is positive, in enum order. The only item marked as
        // selected in advance is the first enum constant, and only if its value is positive;
        // otherwise no item starts selected.
        CheckState[] states = CheckState.values();
        List<SingleChoice.ChoiceItem> items = new ArrayList<>(states.length);
        for (int i = 0; i < states.length; i++) {
            CheckState state = states[i];
            if (state.getValue() > 0) {
                items.add(new SingleChoice.ChoiceItem(state.getText(), i == 0));
            }
        }
        statusPicker = new SingleChoice.SingleChoiceDialog(this)
            .setItems(items);
        // The dialog's right-side view confirms the choice by calling onStatusSelected.
        statusPicker.getRightView().setOnClickListener(this::onStatusSelected);
    }

    /**
     * 提交记录
     */
    private void submitRecord() {
        showLoading();
        // Builds the request from the current form: the trimmed notes, the point id from the
        // intent, and the status text mapped back to its value by CheckState.getValue.
        InspectWriteBen ben = new InspectWriteBen();
        ben.setContent(mContent.getText().toString().trim());
        ben.setInspectionPointJid(getIntent().getStringExtra("inspectId"));
        ben.setStatus(CheckState.getValue(mState.getText().toString()));
        // A null or empty id list leaves the file list unset, and empty ids inside the list are
        // skipped rather than sent.
        if (uploadedFileIds != null && !uploadedFileIds.isEmpty()) {
            List<InspectWriteBen.FileBean> fileList = new ArrayList<>();
            for (String fileId : uploadedFileIds) {
                if (!TextUtils.isEmpty(fileId)) {
                    InspectWriteBen.FileBean fileBean = new InspectWriteBen.FileBean();
                    fileBean.setFileId(fileId);
                    fileList.add(fileBean);
                }
            }
            ben.setFileList(fileList);
        }
        ApiRequests.submitInspection(inspectType, ben)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new Observer<BaseResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable2(d);
                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                    // Code 0 means success: a toast, RESULT_OK reported to the caller, and the
                    // screen finishes. Any other code shows the server message and keeps the form,
                    // and a null response does nothing.
                    if (baseResponse != null) {
                        if (baseResponse.getCode() == 0) {
                            showToast("提交成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            showToast(baseResponse.getMsg());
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
     * 请求相机权限
     */
    private void requestCameraPermission(BaseDialog dialog, View view) {
        dialog.dismiss();
        String requestString;
        String[] permissions;
        // From Android 10 (API 29) only the camera permission is requested; earlier versions also
        // request external storage writes, with a matching explanation text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestString = "为了帮助您实现拍照功能，需要授予相机权限";
            permissions = new String[]{Manifest.permission.CAMERA};
        } else {
            requestString = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        PermissionHelper.requestPermissions(
            this,
            new PermissionRequestHelper(requestString),
            new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted(List permissionsGranted, boolean allGranted) {
                    // Forwards the raw result to PermissionCallbacks.notifyPermissionResult; the
                    // camera itself opens only from onPermissionsGranted.
                    PermissionCallbacks.notifyPermissionResult(this, permissionsGranted, allGranted);
                }

                @Override
                public void onPermissionsGranted(List<String> permissions, boolean all) {
                    // The camera opens only when all requested permissions were granted, so a
                    // partial grant does nothing here. Returned paths are appended to the photo
                    // layout.
                    if (all) {
                        new ImageSelector.Builder(InspectRecordWriteActivity.this)
                            .build()
                            .openCamera2(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> photos) {
                                    mPhoto.addMoreData((ArrayList<String>) photos);

                                }
                            });
                    }
                }
            },
            permissions
        );
    }

    /**
     * 请求访问相册中图片的权限
     */
    private void requestAlbumPermission(BaseDialog dialog, View view) {
        dialog.dismiss();
        String requestString;
        String[] permissions;
        requestString = "为了帮助您实现从相册选取照片功能，需要授予文件读写权限";
        // Only READ_MEDIA_IMAGES is requested, and unlike the camera path there is no version
        // branch.
        permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        PermissionHelper.requestPermissions(
            this,
            new PermissionRequestHelper(requestString),
            new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted(List permissionsGranted, boolean allGranted) {
                    PermissionCallbacks.notifyPermissionResult(this, permissionsGranted, allGranted);
                }

                @Override
                public void onPermissionsGranted(List<String> permissions, boolean all) {
                    if (all) {
                        new ImageSelector.Builder(InspectRecordWriteActivity.this)
                            .setSelectionMode2(2)
                            .setMaxSelectNum2(mPhoto.getMaxItemCount() - mPhoto.getItemCount())
                            .build()
                            .openGallery2(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> photos) {
                                    mPhoto.addMoreData((ArrayList<String>) photos);
                                }
                            });
                    }
                }
            },
            permissions
        );
    }

    private void onStatusSelected(View view) {
        // Copies the chosen item's text into the status view; this text is what checkStateSelected
        // tests and what submitRecord maps back to a value.
        mState.setText(statusPicker.getSelectedItem().getText());
        statusPicker.dismiss();
    }
}
