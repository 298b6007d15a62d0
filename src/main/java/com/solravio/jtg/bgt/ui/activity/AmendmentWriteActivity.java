/*
 * Lets a user write a rectification record with text and photos and submit it for one data item
 * identified by the launching intent. start checks the data id, stores the project mode in a
 * static field and launches for result; initViews, uploadPhoto and submit all read that static
 * mode, so the screen must be opened through start. On commit the user must have at least one
 * photo and confirm a dialog. Each photo is then uploaded, its file id collected in fileIds, and
 * once all uploads have reported success the record is posted. A successful response returns
 * RESULT_OK to the caller and closes the screen.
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
import com.solravio.jtg.bgt.entity.AmendmentBean;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssFileBean;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 整改填写页面
 */
public class AmendmentWriteActivity extends BaseActivity
    implements BGASortableNinePhotoLayout.Delegate {

    private static final String TAG = "AmendmentWriteActivity";

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.commit)
    RoundButton mCommit;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.name)
    TextView mName;
    /**
     * Source of the local photo paths that commit checks and uploads.
     */
    @BindView(R.id.photo)
    BGASortableNinePhotoLayout mPhoto;
    @BindView(R.id.letter_num)
    TextView mLetter;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.content)
    EditText mContent;


    /**
     * Set by start before the activity is launched and read by the instance afterwards; being
     * static, it is shared by every instance and replaced on each start call.
     */
    private static ManagementMode projectType;

    /**
     * Created afresh in confirmSubmit, sized to the photo count, and filled by upload callbacks;
     * it stays null when no upload ran, which submit checks for.
     */
    private List<String> fileIds;


    /**
     * Bound as the subtitle's click handler; passes a null third argument and the data id from the
     * launching intent.
     */
    private void openAuditList(View view) {
        AuditListActivity.start(this, projectType, null, getIntent().getStringExtra("dataId"));
    }

    /**
     * Cancel handler for the confirm dialog: closes it without submitting.
     */
    private static void dismissDialog(DoubleButtonDialogs.DoubleButtonBuilder builder, View view) {
        builder.dismiss();
    }


    /**
     * Confirm handler: resets fileIds and starts one upload per selected path at once, passing the
     * total so the last successful callback knows to submit. With three photos, fileIds begins
     * empty and submit fires after the third onSuccess.
     */
    private void confirmSubmit(DoubleButtonDialogs.DoubleButtonBuilder builder, View view) {
        builder.dismiss();

        ArrayList<String> data = mPhoto.getData();
        if (!data.isEmpty()) {
            fileIds = new ArrayList<>(data.size());
            for (int i = 0; i < data.size(); i++) {
                uploadPhoto(data.size(), new File(data.get(i)));
            }
        } else {
            // With no photos, posts the text-only record directly.
            submit();
        }

    }

    /**
     * Commit needs at least one photo. With none, an escaped message goes to showToast and false
     * is returned.
     */
    private boolean hasPhotos() {
        List<String> paths = mPhoto.getData();
        if (paths.isEmpty()) {
            showToast("\u8bf7\u81f3\u5c11\u4e0a\u4f20\u4e00\u5f20\u6574\u6539\u7167\u7247");
            return false;
        }
        return true;
    }


    /**
     * Launch entry point. An empty or null dataId shows a toast and returns without starting
     * anything. Otherwise the mode goes to the static field, and the ids and person name go into
     * extras that initViews, uploadPhoto and submit read back; the result comes back to the caller
     * under requestCode.
     */
    public static void start(ManagementMode projectType, Activity activity, String projectId,
                             String dataId, String person, int requestCode) {
        if (TextUtils.isEmpty(dataId)) {
            ToastUtils.show("\u6570\u636eid\u4e3a\u7a7a");
            return;
        }
        AmendmentWriteActivity.projectType = projectType;
        Intent intent = new Intent(activity, AmendmentWriteActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("dataId", dataId);
        intent.putExtra("person", person);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Chooses the upload model from the mode: QUALITY_CONTROL gives quality,
     * QUALITY_SAFETY_MANAGEMENT gives qualitySafety, and any other mode, including null, gives
     * security. The filename is the model plus .jpg, so every photo is sent under the same name,
     * for example quality.jpg.
     */
    private void uploadPhoto(final int total, final File file) {
        String model;
        if (projectType == ManagementMode.QUALITY_CONTROL) {
            model = "quality";
        } else if (projectType == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
            model = "qualitySafety";
        } else {
            model = "security";
        }
        FileUploadParam param = new FileUploadParam();
        param.file = file;
        param.filename = String.format("%s.jpg", model);
        param.model = model;
        param.projectJid = getIntent().getStringExtra("projectId");
        OssUploader ossUploader = new OssUploader();
        // Each upload gets its own uploader and callback; the subscription is handed to
        // addDisposable2.
        ossUploader.upload(param, new OssUploader.OssUploadCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(OssUploadBean ossUploadBean) {
                String fileId = ossUploadBean.getFileId();
                // Ids are appended in the order the success callbacks arrive.
                fileIds.add(fileId);
                // submit once every selected photo has been uploaded
                if (total == fileIds.size()) {
                    submit();
                }
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                showError(throwable);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }
        });
    }


    /**
     * Builds the request from the intent's data id, the trimmed text and fileIds, skipping empty
     * ids; when fileIds is null or empty no file list is set. The call runs through the shared
     * scheduler transformer, and its subscription goes to addDisposable2.
     */
    private void submit() {
        showLoading();
        AmendmentBean bean = new AmendmentBean();
        bean.setSecurityBillJid(getIntent().getStringExtra("dataId"));
        bean.setContent(mContent.getText().toString().trim());
        if (fileIds != null && !fileIds.isEmpty()) {
            List<OssFileBean> list = new ArrayList<>();
            for (String fileId : fileIds) {
                if (!TextUtils.isEmpty(fileId)) {
                    OssFileBean ossFileBean = new OssFileBean();
                    ossFileBean.setFileId(fileId);
                    list.add(ossFileBean);
                }
            }
            bean.setFileList(list);
        }
        ApiRequests.submitRectification(projectType, bean)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new Observer<BaseResponse>() {
                @Override
                public void onNext(BaseResponse response) {
                    // A null response is ignored. Code 0 means success: a toast, RESULT_OK for the
                    // caller of start, and the screen closes. Any other code shows the server's
                    // message and leaves the form as it was.
                    if (response != null) {
                        if (response.getCode() == 0) {
                            showToast("\u63d0\u4ea4\u6210\u529f");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                }

                @Override
                public void onComplete() {
                    // Loading is hidden on normal completion; the error path hands the throwable
                    // to showError instead.
                    dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    showError(e);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable2(d);
                }
            });
    }


    /**
     * Offers camera or album; each option is handled by the matching method reference, which
     * receives the dialog so it can close it.
     */
    private void showPhotoSourceDialog() {
        new PictureSelectDialogs.PictureSelectDialog(this)
            .setOnClickListener(R.id.take_photo, this::takePhoto)
            .setOnClickListener(R.id.select_photo, this::pickFromAlbum)
            .show();
    }

    private void takePhoto(BaseDialog dialog, View view) {
        dialog.dismiss();

        String[] permissions;
        String rationale;
        // From Android 10 (Q) on, only the camera permission is requested; older versions also
        // need write access to external storage, with a separate rationale string for each case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.CAMERA};
            rationale = "\u4e3a\u4e86\u5e2e\u52a9\u60a8\u5b9e\u73b0\u62cd\u7167\u529f\u80fd\uff0c\u9700\u8981\u6388\u4e88\u76f8\u673a\u6743\u9650";
        } else {
            permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            rationale = "\u4e3a\u4e86\u5e2e\u52a9\u60a8\u5b9e\u73b0\u62cd\u7167\u529f\u80fd\uff0c\u9700\u8981\u6388\u4e88\u76f8\u673a\u548c\u6587\u4ef6\u8bfb\u5199\u6743\u9650";
        }

        PermissionRequestHelper helper = new PermissionRequestHelper(rationale);
        PermissionHelper.requestPermissions(this, helper, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedList, boolean allGranted) {
                // The picker starts only when every requested permission is granted; a partial
                // grant does nothing.
                if (allGranted) {
                    new ImageSelector.Builder(AmendmentWriteActivity.this)
                        .compress()
                        .startCamera(new ImageSelector.SimpleResultCallback() {
                            @Override
                            public void onResult(List<String> images) {
                                // The cast assumes the callback delivers an ArrayList; any other
                                // List type throws ClassCastException here.
                                mPhoto.addMoreData((ArrayList<String>) images);
                            }
                        });
                }
            }

            @Override
            public void onDenied(List<String> deniedList, boolean neverAskAgain) {
                // Delegates to the interface's default denial handling.
                PermissionHelper.PermissionCallback.super.onDenied(deniedList, neverAskAgain);
            }
        }, permissions);
    }

    private void pickFromAlbum(BaseDialog dialog, View view) {
        dialog.dismiss();
        // Album selection asks only for the image media permission.
        PermissionRequestHelper helper = new PermissionRequestHelper("\u4e3a\u4e86\u5e2e\u52a9\u60a8\u5b9e\u73b0\u4ece\u76f8\u518c\u9009\u53d6\u7167\u7247\u529f\u80fd\uff0c\u9700\u8981\u6388\u4e88\u6587\u4ef6\u8bfb\u5199\u6743\u9650");
        PermissionHelper.requestPermissions(this, helper, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedList, boolean allGranted) {
                if (allGranted) {
                    new ImageSelector.Builder(AmendmentWriteActivity.this)
                        .selectMode(2)
                        .maxCount(mPhoto.getMaxItemCount() - mPhoto.getItemCount())
                        .compress()
                        .startAlbum(new ImageSelector.SimpleResultCallback() {
                            @Override
                            public void onResult(List<String> images) {
                                mPhoto.addMoreData((ArrayList<String>) images);
                            }
                        });
                }
            }

            @Override
            public void onDenied(List<String> deniedList, boolean neverAskAgain) {
                PermissionHelper.PermissionCallback.super.onDenied(deniedList, neverAskAgain);
            }
        }, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amendant_write;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("\u586b\u5199\u6574\u6539\u8bb0\u5f55");
        mSubtitle.setText("\u5ba1\u6838\u6d41\u7a0b");
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        // The audit link is hidden in QUALITY_SAFETY_MANAGEMENT mode and shown for every other
        // mode.
        mSubtitle.setVisibility(projectType == ManagementMode.QUALITY_SAFETY_MANAGEMENT ?
            View.GONE : View.VISIBLE);
        mSubtitle.setOnClickListener(this::openAuditList);
        mName.setText(getIntent().getStringExtra("person"));
        // Registers this activity as the photo grid's delegate so add, delete and exchange events
        // reach the callbacks below.
        mPhoto.setDelegate(this);
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live character count against 500, for example 12/500 after twelve
                // characters; this code only displays the figure.
                mLetter.setText(s.length() + "/500");
            }
        });
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the grid's add cell opens the photo source choice.
        showPhotoSourceDialog();
    }

    @OnClick({R.id.back, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // Commit first requires a photo, then a confirmation dialog; only the dialog's
                // ensure button leads to uploading and submitting.
                if (hasPhotos()) {
                    DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
                    builder.setContentText("\u8bf7\u6838\u5b9e\u60a8\u7684\u4fe1\u606f\u662f\u5426\u51c6\u786e\u65e0\u8bef\uff0c\u63d0\u4ea4\u540eAPP\u5185\u4e0d\u652f\u6301\u4fee\u6539\uff0c\u5982\u679c\u9700\u8981\u4fee\u6539\u8bf7\u767b\u5f55PC\u7aef\u4fee\u6539\u3002");
                    builder.setCancelClickListener(v -> dismissDialog(builder, v));
                    builder.setEnsureClickListener(v -> confirmSubmit(builder, v));
                    builder.show();
                }
                break;
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        Log.d(TAG, "onNinePhotoItemExchanged() called with: sortableNinePhotoLayout = [" + sortableNinePhotoLayout + "], fromPosition = [" + fromPosition + "], toPosition = [" + toPosition + "], models = [" + models + "]");
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Log.d(TAG, "onClickDeleteNinePhotoItem() called with: sortableNinePhotoLayout = [" + sortableNinePhotoLayout + "], view = [" + view + "], position = [" + position + "], model = [" + model + "], models = [" + models + "]");
        // Deletion removes the path from the grid, so it is no longer uploaded on commit.
        mPhoto.removeItem(position);
    }
}
