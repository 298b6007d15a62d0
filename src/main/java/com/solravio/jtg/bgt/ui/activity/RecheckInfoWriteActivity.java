/*
 * Collects a recheck result for one record (free text, photos and a chosen result status), sends
 * it to the server and returns RESULT_OK to the caller on success. The static start method stores
 * the management mode in a static field and puts the project id, record id and person into the
 * Intent, which later steps read back. Commit opens a confirm dialog that leads to
 * onConfirmSubmit. With no photos it submits at once; otherwise it starts one upload per photo,
 * and each upload success appends a file id to fileIds, so the success that makes the count reach
 * the photo count calls submitRecheck. Photos enter the nine-photo layout from the camera or the
 * gallery, each behind a permission request.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.hjq.toast.ToastUtils;
import com.kproduce.roundcorners.RoundButton;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.calendar.constant.QualifyResult;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssFileBean;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.RecheckBean;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.ui.widget.SingleChoice;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecheckInfoWriteActivity extends BaseActivity implements
        BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "RecheckInfoWriteActivit";

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.letter_num)
    TextView mLetterNum;
    @BindView(R.id.photo)
    BGASortableNinePhotoLayout mPhoto;
    @BindView(R.id.recheck_state)
    TextView mRecheckState;
    @BindView(R.id.commit)
    RoundButton mCommit;

    /**
     * Built once in initStatePicker during initViews. onViewClicked shows it without a null check,
     * and its right button copies the selected label into mRecheckState.
     */
    private SingleChoice.SingleChoiceDialog statePicker;
    /**
     * Static, so every instance shares it, and it holds whatever the last start call passed; it
     * decides subtitle visibility, the submit endpoint and the upload model name.
     */
    private static ManagementMode qualityType;
    /**
     * Null until the first confirmed submit. Ids are added in the order uploads
     * finish, not the order photos appear in the layout.
     */
    private List<String> fileIds;

    /**
     * Returns after a toast, without launching, when dataId is null or empty; qualityType is
     * assigned only after that check passes.
     */
    public static void start(
            ManagementMode type,
            Activity activity,
            String projectId,
            String dataId,
            String person,
            int startActivityCode
    ) {
        if (TextUtils.isEmpty(dataId)) {
            ToastUtils.show("数据id为空");
            return;
        }
        // Must be set before the activity is created, because initViews and uploadPhoto read it
        // instead of an Intent extra.
        qualityType = type;
        Intent merge = new Intent(activity, RecheckInfoWriteActivity.class);
        merge.putExtra("projectId", projectId);
        merge.putExtra("dataId", dataId);
        merge.putExtra("person", person);
        activity.startActivityForResult(merge, startActivityCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rechec_info_write;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("填写复检结果");
        mSubtitle.setText("审核流程");
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));

        // The audit-flow subtitle is hidden only for QUALITY_SAFETY_MANAGEMENT; in every other
        // mode it stays visible and opens the audit list.
        mSubtitle.setVisibility(qualityType == ManagementMode.QUALITY_SAFETY_MANAGEMENT ? View.GONE : View.VISIBLE);
        mSubtitle.setOnClickListener(view -> {
            openAuditList(view);
        });
        mName.setText(getIntent().getStringExtra("person"));

        // Must run before any click on recheck_state, since onViewClicked calls statePicker.show()
        // directly.
        initStatePicker();
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only shows a counter: typing 12 characters displays "12/500". The watcher itself
                // does not limit the input.
                mLetterNum.setText(editable.length() + "/500");
            }
        });
        // Routes the layout's add, delete, click and exchange callbacks to the overrides below.
        mPhoto.setDelegate(this);
    }

    private void openAuditList(View view) {
        // Passes null as the third argument and the record id taken from the launching Intent.
        AuditListActivity.start(this, qualityType, null, getIntent().getStringExtra("dataId"));
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        showPhotoPickerDialog();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Log.d(TAG, "onClickDeleteNinePhotoItem() called with: sortableNinePhotoLayout = [" + sortableNinePhotoLayout + "], view = [" + view + "], position = [" + position + "], model = [" + model + "], models = [" + models + "]");
        // Removing the item from the layout means the list read by getData at submit time no
        // longer contains that path.
        mPhoto.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        Log.d(TAG, "onNinePhotoItemExchanged() called with: sortableNinePhotoLayout = [" + sortableNinePhotoLayout + "], fromPosition = [" + fromPosition + "], toPosition = [" + toPosition + "], models = [" + models + "]");
    }

    @OnClick({R.id.back, R.id.recheck_state, R.id.commit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.recheck_state:
                statePicker.show();
                break;
            case R.id.commit:
                // Submission continues only when a valid result is chosen. The dialog's ensure
                // button leads to onConfirmSubmit, and its cancel button only closes the dialog.
                if (checkRecheckState()) {
                    DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
                    builder.setContentText("请核实您的信息是否准确无误，提交后APP内不支持修改，如果需要修改请登录PC端修改。");
                    builder.setCancelClickListener(view -> dismissDialog(builder, view));
                    builder.setEnsureClickListener(view -> onConfirmSubmit(builder, view));
                    builder.show();
                }
                break;
        }
    }

    /**
     * Closes the dialog first. Then it resets fileIds to a fresh list on every confirmed submit,
     * so ids from an earlier attempt are not carried over.
     */
    private void onConfirmSubmit(DoubleButtonDialogs.DoubleButtonBuilder builder, View view) {
        builder.dismiss();
        ArrayList<String> datas = mPhoto.getData();
        if (!datas.isEmpty()) {
            // photos are uploaded first; the result is submitted once every upload has returned its file id
            fileIds = new ArrayList<>(datas.size());
            for (int i = 0; i < datas.size(); i++) {
                String filePath = datas.get(i);
                // All uploads start together, and each one receives the total so its callback can
                // tell when the last id has arrived. With 3 photos, the first two successes only
                // add ids, and the third calls submitRecheck.
                uploadPhoto(datas.size(), new File(filePath));
            }
        } else {
            fileIds = new ArrayList<>();
            submitRecheck();
        }
    }

    private static void dismissDialog(DoubleButtonDialogs.DoubleButtonBuilder builder, View view) {
        builder.dismiss();
    }

    /**
     * Builds a RecheckBean from the Intent's record id, the trimmed text, the uploaded file ids
     * and the selected status. It then posts it through the endpoint chosen by qualityType.
     */
    private void submitRecheck() {
        showLoading();
        RecheckBean submitBean = new RecheckBean();
        submitBean.setSecurityBillJid(getIntent().getStringExtra("dataId"));
        submitBean.setContent(mContent.getText().toString().trim());
        // With no ids, no file list is set. Empty ids are skipped, so the list sent can be shorter
        // than the number of photos.
        if (fileIds != null && !fileIds.isEmpty()) {
            List<OssFileBean> fileList = new ArrayList<>();
            for (String fileId : fileIds) {
                if (!TextUtils.isEmpty(fileId)) {
                    OssFileBean ossFileBean = new OssFileBean();
                    ossFileBean.setFileId(fileId);
                    fileList.add(ossFileBean);
                }
            }
            submitBean.setFileList(fileList);
        }
        // The status is looked up from the displayed label text with the same
        // QualifyResult.getValue mapping that checkRecheckState uses.
        submitBean.setStatus(QualifyResult.getValue(mRecheckState.getText().toString()));
        ApiRequests.submitRecheck(qualityType, submitBean).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the subscription with the base class through addDisposable2.
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            // Code 0 counts as success: the caller gets RESULT_OK and the screen
                            // closes. Any other code shows the server message and leaves the form
                            // open. A null response shows nothing.
                            if (baseResponse.getCode() == 0) {
                                showToast("提交成功");
                                setResult(RESULT_OK);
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
                        // The loading indicator is dismissed here on normal completion; the error
                        // path calls only showError.
                        dismissLoading();
                    }
                });
    }

    /**
     * Offers only QualifyResult constants whose value is above 0. An item starts checked only when
     * its index in values() is 0, so if the first constant's value is 0 or below, no item is
     * preselected.
     */
    private void initStatePicker() {
        QualifyResult[] values = QualifyResult.values();
        List<SingleChoice.ChoiceItem> items = new ArrayList<>(values.length);
        for (int i = 0; i < values.length; i++) {
            QualifyResult result = values[i];
            if (result.getValue() > 0) {
                items.add(new SingleChoice.ChoiceItem(result.getText(), i == 0));
            }
        }
        statePicker = new SingleChoice.SingleChoiceDialog(this)
                .setItems(items);
        // The dialog's right view works as its confirm button.
        statePicker.getRightView().setOnClickListener(view -> onRecheckStatePicked(view));
    }

    private void onRecheckStatePicked(View view) {
        // Stores the label text, not the enum; checkRecheckState and submitRecheck map it back
        // with getValue.
        mRecheckState.setText(statePicker.getSelectedItem().getText());
        statePicker.dismiss();
    }

    private boolean checkRecheckState() {
        // Any displayed text for which getValue returns a negative number blocks the commit with a
        // toast.
        if (QualifyResult.getValue(mRecheckState.getText().toString()) < 0) {
            showToast("请选择复检结果");
            return false;
        }
        return true;
    }

    /**
     * Offers two choices, take photo and pick from album, and each one closes the dialog before
     * asking for permissions.
     */
    private void showPhotoPickerDialog() {
        new PictureSelectDialogs.PictureSelectDialog(this)
                .setOnClickListener(R.id.take_photo, (dialog, view) -> takePhoto(dialog, view))
                .setOnClickListener(R.id.select_photo, (dialog, view) -> openAlbum(dialog, view))
                .show();
    }

    private void takePhoto(BaseDialog dialog, View view) {
        dialog.dismiss();
        String[] permissions;
        String rational;
        // From Android 10 (Q) on, only CAMERA is requested. Earlier versions also request
        // WRITE_EXTERNAL_STORAGE, and the rationale text differs to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.CAMERA};
            rational = "为了帮助您实现拍照功能，需要授予相机权限";
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            rational = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
        }
        PermissionHelper.requestPermissions(
                this,
                new PermissionRequestHelper(rational),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(List permission, boolean isAllGranted) {
                        // Forwards the raw grant result to
                        // PermissionCallbacks.notifyPermissionResult.
                        PermissionCallbacks.notifyPermissionResult(this, permission, isAllGranted);
                    }

                    @Override
                    public void onPermissionsGranted(List permissions, boolean all) {
                        // The camera opens only from this callback and only when all were
                        // granted.
                        if (all) {
                            new ImageSelector.Builder(RecheckInfoWriteActivity.this)
                                    .build()
                                    .openCamera2(new ImageSelector.SimpleResultCallback() {
                                        @Override
                                        public void onPathsAvailable(List selectedFilePathList) {
                                            // The paths the callback returns are cast to
                                            // ArrayList<String> and added after the photos already
                                            // in the layout.
                                            mPhoto.addMoreData((ArrayList<String>) selectedFilePathList);
                                        }
                                    });
                        }
                    }
                },
                permissions
        );
    }

    private void openAlbum(BaseDialog dialog, View view) {
        dialog.dismiss();
        String tip = "为了帮助您实现从相册选取照片功能，需要授予文件读写权限";
        PermissionHelper.requestPermissions(
                this,
                new PermissionRequestHelper(tip),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(List permission, boolean isAllGranted) {
                        PermissionCallbacks.notifyPermissionResult(this, permission, isAllGranted);
                    }

                    @Override
                    public void onPermissionsGranted(List permissions, boolean all) {
                        // The gallery opens only when every requested permission was granted.
                        if (all) {
                            new ImageSelector.Builder(RecheckInfoWriteActivity.this)
                                    .setSelectionMode2(2)
                                    .setMaxSelectNum2(mPhoto.getMaxItemCount() - mPhoto.getItemCount())
                                    .build()
                                    .openGallery2(new ImageSelector.SimpleResultCallback() {
                                        @Override
                                        public void onPathsAvailable(List selectedFilePathList) {
                                            mPhoto.addMoreData((ArrayList<String>) selectedFilePathList);
                                        }
                                    });
                        }
                    }
                },
                Manifest.permission.READ_MEDIA_IMAGES
        );
    }

    /**
     * Maps qualityType to a model name: QUALITY_CONTROL gives "quality", QUALITY_SAFETY_MANAGEMENT
     * gives "qualitySafety", and any other mode gives "security". The upload filename is that name
     * plus ".jpg", for example "quality.jpg", whatever the source file is called.
     */
    private void uploadPhoto(int totalCount, File file) {
        String model;
        if (qualityType == ManagementMode.QUALITY_CONTROL) {
            model = "quality";
        } else if (qualityType == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
            model = "qualitySafety";
        } else {
            model = "security";
        }
        FileUploadParam param = new FileUploadParam();
        param.file = file;
        param.filename = String.format("%s.jpg", model);
        param.model = model;
        param.projectJid = getIntent().getStringExtra("projectId");

        OssUploader uploader = new OssUploader();
        // A new uploader is created per photo, and each upload's onStart calls showLoading.
        uploader.upload(param, new OssUploader.OssUploadCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable2(disposable);
            }

            @Override
            public void onSuccess2(OssUploadBean bean) {
                String fileId = bean.getFileId();
                fileIds.add(fileId);
                // submitRecheck runs once, when the count first equals totalCount. An upload that
                // ends in onError adds no id, so from these callbacks the count then stays below
                // the total and no submission starts.
                if (totalCount == fileIds.size()) {
                    submitRecheck();
                }
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                showError(throwable);
            }
        });
    }
}
