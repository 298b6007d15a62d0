/*
 * Records a spot-check outcome for one record: the user picks a result from a single-choice popup,
 * types remarks under a live x/500 counter, attaches photos from the camera or gallery, and
 * submits. start() rejects an empty data id, stores the management mode in a static field and
 * launches the screen for a result with projectId, dataId and person extras. On commit, the chosen
 * result is checked first. If photos are attached, they go through OssUploader and the returned
 * beans become the submitted file list; otherwise the submit runs with a null list. A response
 * with code 0 sets RESULT_OK and finishes.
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
import android.widget.TextView;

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
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.SamplingResultBean;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.ui.widget.SingleChoice;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the nine-photo grid delegate so that add and delete taps in the grid come back to
 * this activity through the setDelegate call in initViews.
 */
public class SamplingResultActivity extends BaseActivity implements
        BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "SamplingResultActivity";

    private SingleChoice.SingleChoiceDialog statePopup;
    private TextView stateView;
    private EditText contentEdit;
    private TextView letterNumView;
    private BGASortableNinePhotoLayout photoLayout;
    private RoundButton commitButton;
    // Set by start(); decides the upload model and the API used for submitting.
    private static ManagementMode moduleType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sampling_result;
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText("填写抽查结果");
        stateView = findViewById(R.id.state);
        stateView.setOnClickListener(this::onStateClick);
        contentEdit = findViewById(R.id.content);
        letterNumView = findViewById(R.id.letter_num);
        photoLayout = findViewById(R.id.photo);
        commitButton = findViewById(R.id.commit);
        TextView nameView = findViewById(R.id.name);
        String name = getIntent().getStringExtra("person");
        nameView.setText(name);

        // Validation comes before any upload, so an invalid result never triggers OSS traffic.
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStateValid()) {
                    List<String> images = photoLayout.getData();
                    // An empty photo list skips the upload step and submits with a null file list.
                    if (!images.isEmpty()) {
                        uploadImages(images);
                    } else {
                        submitResult(null);
                    }
                }
            }
        });


        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the counter text is updated, from the current length; for example, 12 typed
                // characters show "12/500".
                letterNumView.setText(editable.length() + "/500");
            }
        });
        // Without this, the add and delete callbacks below would never fire.
        photoLayout.setDelegate(this);

        initStatePopup();
    }

    @Override
    protected void initData() {

    }

    /**
     * Keeps only QualifyResult constants whose value is positive. The checked flag uses i, the
     * index into the full values() array, so only the first constant can start checked, and only
     * if its own value is positive; if values[0] has value 0, it is skipped and no item starts
     * checked.
     */
    private void initStatePopup() {
        List<SingleChoice.ChoiceItem> data = new ArrayList<>();
        QualifyResult[] values = QualifyResult.values();
        for (int i = 0; i < values.length; i++) {
            QualifyResult qualifyResult = values[i];
            if (qualifyResult.getValue() > 0) {
                SingleChoice.ChoiceItem item = new SingleChoice.ChoiceItem(qualifyResult.getText(), i == 0);
                data.add(item);
            }
        }
        statePopup = new SingleChoice.SingleChoiceDialog(this).setItems(data);
        // The dialog's right-hand view acts as the confirm button, which copies the selection into
        // stateView.
        statePopup.getRightView().setOnClickListener(this::onStateSelected);
    }

    /**
     * Each option's handler dismisses the dialog and then asks for the permissions that its picker
     * needs.
     */
    private void showPhotoDialog() {
        new PictureSelectDialogs.PictureSelectDialog(this)
                .setOnClickListener(R.id.take_photo, this::requestCameraPermission)
                .setOnClickListener(R.id.select_photo, this::requestAlbumPermission)
                .show();
    }

    private void requestCameraPermission(BaseDialog dialog, View v) {
        dialog.dismiss();
        String[] permissions;
        String rationale;
        // From Android Q (API 29) on, only CAMERA is requested; below that, WRITE_EXTERNAL_STORAGE
        // is added and the rationale text names both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.CAMERA};
            rationale = "为了帮助您实现拍照功能，需要授予相机权限";
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            rationale = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
        }
        PermissionHelper.requestPermissions(this, new PermissionRequestHelper(rationale), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Here "this" is the anonymous callback itself, not the activity, so the callback
                // object is what gets passed on.
                PermissionCallbacks.notifyPermissionResult(this, permissions, all);
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                // The camera opens only when every requested permission was granted; a partial
                // grant leaves the screen unchanged.
                if (all) {
                    new ImageSelector.Builder(SamplingResultActivity.this)
                            .build()
                            .openCamera2(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> paths) {
                                    // addMoreData takes an ArrayList, so the cast throws
                                    // ClassCastException if the selector returns another List
                                    // implementation.
                                    photoLayout.addMoreData((ArrayList<String>) paths);
                                }
                            });
                }
            }
        }, permissions);
    }

    private void requestAlbumPermission(BaseDialog dialog, View v) {
        dialog.dismiss();
        String rationale = "为了帮助您实现从相册选取照片功能，需要授予文件读写权限";
        // This path asks only for READ_MEDIA_IMAGES, whatever the SDK level, unlike the camera
        // path, which branches on Build.VERSION.
        PermissionHelper.requestPermissions(this, new PermissionRequestHelper(rationale), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                PermissionCallbacks.notifyPermissionResult(this, permissions, all);
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    // The gallery limit is the remaining free slots in the grid; for example, with
                    // a maximum of 9 and 3 photos already added, at most 6 can be picked.
                    new ImageSelector.Builder(SamplingResultActivity.this)
                            .setSelectionMode2(2)
                            .setMaxSelectNum2(photoLayout.getMaxItemCount() - photoLayout.getItemCount())
                            .build()
                            .openGallery2(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> paths) {
                                    photoLayout.addMoreData((ArrayList<String>) paths);
                                }
                            });
                }
            }
        }, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * The displayed text is the only record of the choice: isStateValid and submitResult later
     * turn this text back into a value.
     */
    private void onStateSelected(View v) {
        stateView.setText(statePopup.getSelectedItem().getText());
        statePopup.dismiss();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onStateClick(View v) {
        statePopup.show();
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        showPhotoDialog();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Log.d(TAG, "onClickDeleteNinePhotoItem() called with: sortableNinePhotoLayout = [" + sortableNinePhotoLayout + "], view = [" + view + "], position = [" + position + "], model = [" + model + "], models = [" + models + "]");
        // The item is removed by position, so the grid's data list, which is read at commit time,
        // no longer contains that path.
        photoLayout.removeItem(position);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Reordering is only logged; no state in this activity depends on the new order.
        Log.d(TAG, "onNinePhotoItemExchanged() called with: sortableNinePhotoLayout = [" + sortableNinePhotoLayout + "], fromPosition = [" + fromPosition + "], toPosition = [" + toPosition + "], models = [" + models + "]");
    }

    /**
     * The check fails whenever QualifyResult.getValue returns a negative number for the text
     * currently shown, so text that did not come from the popup can block the submit.
     */
    private boolean isStateValid() {
        String state = stateView.getText().toString();
        if (QualifyResult.getValue(state) < 0) {
            showToast("请选择抽查结果");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The entry point for this screen; reqCode comes back in the caller's onActivityResult, with
     * RESULT_OK set only after a successful submit.
     */
    public static void start(ManagementMode moduleType, Activity activity, String projectId, String dataId, String person, int reqCode) {
        // A null or empty dataId shows a toast and returns before moduleType is touched or
        // anything is launched.
        if (TextUtils.isEmpty(dataId)){
            ToastUtils.show("数据id为空");
            return;
        }
        SamplingResultActivity.moduleType = moduleType;
        Intent intent = new Intent(activity, SamplingResultActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("dataId", dataId);
        intent.putExtra("person", person);
        activity.startActivityForResult(intent, reqCode);
    }

    private void uploadImages(List<String> images) {
        String module;
        // QUALITY_CONTROL maps to "quality"; any other mode, including null, maps to "security".
        if (moduleType == ManagementMode.QUALITY_CONTROL) {
            module = "quality";
        } else {
            module = "security";
        }
        List<FileUploadParam> params = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i);
            File file = new File(path);
            FileUploadParam param = new FileUploadParam();
            param.file = file;
            // Every file gets the same name built from the module, for example "quality.jpg",
            // whatever its local path; only the file object differs.
            param.filename = String.format("%s.jpg", module);
            param.model = module;
            param.projectJid = getIntent().getStringExtra("projectId");
            params.add(param);
        }
        // OssUploader drives the callbacks: onSubscribeAll hands back the upload subscriptions,
        // onStart shows loading, and then either onSuccess with the uploaded beans or onError
        // follows.
        new OssUploader().uploadAll(params, new OssUploader.OssBatchCallback() {
            @Override
            public void onSubscribeAll(List<Disposable> disposables) {
                for (Disposable disposable : disposables) {
                    // Each upload subscription goes to addDisposable2, the same tracking that the
                    // submit request uses.
                    addDisposable2(disposable);
                }
            }

            @Override
            public void onSuccess(List<OssUploadBean> ossUploadBeans) {
                Log.d(TAG, "onSuccess() called with: ossUploadBeans = [" + ossUploadBeans + "]");
                // submitResult shows its own loading indicator before this dismissLoading call
                // runs.
                submitResult(ossUploadBeans);
                dismissLoading();
            }

            @Override
            public void onStart() {
                Log.d(TAG, "onStart() called");
                showLoading();
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }
        });
    }

    /**
     * Builds the request from the intent's dataId (sent as the security bill jid), the remark
     * text, the optional file list and the status value parsed from stateView. ApiRequests then
     * picks the endpoint from moduleType.
     */
    private void submitResult(List<OssUploadBean> ossUploadBeans) {
        showLoading();
        SamplingResultBean bean = new SamplingResultBean();
        bean.setSecurityBillJid(getIntent().getStringExtra("dataId"));
        bean.setContent(StringUtils.getText(contentEdit));
        bean.setFileList(ossUploadBeans);
        bean.setStatus(QualifyResult.getValue(stateView.getText().toString()));
        ApiRequests.addSpotCheck(moduleType, bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A null response is ignored. Code 0 means success: the result is set and
                        // the screen closes. Any other code shows the server's message and leaves
                        // the form open for another try.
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
                        // Loading is dismissed only on completion; the error path reports through
                        // showError instead.
                        dismissLoading();
                    }
                });

    }
}
