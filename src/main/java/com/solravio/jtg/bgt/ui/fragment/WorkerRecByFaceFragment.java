/*
 * Lets the user photograph a face, upload it, and look up which worker in the project it belongs
 * to. Tapping the image clears faceUrl, then asks for camera permission, captures a photo and
 * uploads it. A successful upload sets faceUrl and shows the photo. Tapping start proceeds only
 * once faceUrl is set. A returned worker id opens the inspection details page; an empty one offers
 * a dialog that registers the face and opens the inspectionDetails1 page. Each request registers
 * its disposable through addDisposable2 and shows loading while it runs.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WebActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 人脸识别工人
 */

public class WorkerRecByFaceFragment extends BaseFragment {

    /**
     * Holds the URL from the last successful upload. It is null until uploadFacePhoto succeeds and
     * is reset to null whenever a new capture starts, so it decides whether start may run
     * recognition.
     */
    private String faceUrl;

    /**
     * Set only by newInstance and sent with every request and every details URL built here.
     */
    String projectId;

    @BindView(R.id.figure_side)
    ImageView figureSide;

    /**
     * The id is written straight into the field of the new instance rather than into a Bundle.
     */
    public static WorkerRecByFaceFragment newInstance(String projectId) {
        WorkerRecByFaceFragment fragment = new WorkerRecByFaceFragment();
        fragment.projectId = projectId;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_rec_by_face_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Sends projectId and faceUrl for recognition and branches only on the returned data, not on a
     * success flag. For example, data "w1" opens inspectionDetails with workerId=w1; null or ""
     * shows the dialog instead.
     */
    private void identifyWorkerByFace() {
        showLoading();
        ApiRequests.recognizeWorkerByFace(projectId, faceUrl)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        String workerId = response.getData();
                        if (!TextUtils.isEmpty(workerId)) {
                            // The value stored under "hais_token" (default "") is read from
                            // MmkvStore on each call and passed to WebActivity as the "token"
                            // extra.
                            WebActivity.startWithIntent(requireContext(),
                                    String.format("%s/inspection/inspectionDetails?projectId=%s&workerId=%s",
                                            "https://web.example/#", projectId, workerId)
                                    , "现场检查", new Intent().putExtra("token",
                                            (String) MmkvStore.getInstance(requireContext()).getGeneralValue("hais_token", "")));
                        } else {
                            // Cancel only closes the dialog. Ensure registers the photo as a new
                            // worker in this project.
                            new DoubleButtonDialogs.DoubleButtonBuilder(requireContext())
                                    .setContentText("当前人员未在此项目，识别失败。是否录入检测报告?")
                                    .setCancelText("不纳入")
                                    .setEnsureText("纳入")
                                    .setButtonClick(R.id.tv_cancel, (dialog, view) -> dialog.dismiss())
                                    .setButtonClick(R.id.tv_ensure, (dialog, view) -> {
                                        // Registration starts before the dismiss, and its result
                                        // arrives asynchronously after the dialog has closed.
                                        checkFaceAndOpenInspection();
                                        dialog.dismiss();
                                    }).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under RxJava's Observer contract, onComplete does not follow onError, so
                        // this path ends with showError alone.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading started in identifyWorkerByFace is hidden here once the single
                        // response has been delivered.
                        dismissLoading();
                    }
                });
    }

    /**
     * Registers the current faceUrl with the project, passing null for the other three arguments.
     * Success opens inspectionDetails1 rather than inspectionDetails. A false success flag or
     * empty data shows the server message as a toast instead.
     */
    private void checkFaceAndOpenInspection() {
        showLoading();
        ApiRequests.registerWorkerFace(projectId, null, faceUrl, null, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (!response.isSuccess() || TextUtils.isEmpty(response.getData())) {
                            showToast(response.getMsg());
                        } else {
                            String workerId = response.getData();
                            WebActivity.startWithIntent(requireContext(),
                                    String.format("%s/inspection/inspectionDetails1?projectId=%s&workerId=%s",
                                            "https://web.example/#", projectId, workerId)
                                    , "现场检查", new Intent().putExtra("token",
                                            (String) MmkvStore.getInstance(requireContext()).getGeneralValue("hais_token", "")));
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
     * Both ids are wired to this method by the generated binding through a debouncing listener.
     */
    @OnClick({R.id.figure_side, R.id.start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.figure_side:
                // Clearing the URL and restoring the placeholder icon before capturing means start
                // is rejected until the new photo finishes uploading, even if capture never
                // completes.
                faceUrl = null;
                figureSide.setImageResource(R.mipmap.face_rec_icon);
                requestCameraPermission();
                break;
            case R.id.start:
                // For example, a null or "" faceUrl shows the "take a face photo" toast and sends
                // no request.
                if (TextUtils.isEmpty(faceUrl)) {
                    showToast("请拍摄人脸照片");
                } else {
                    identifyWorkerByFace();
                }
                break;
        }
    }

    /**
     * Android Q and later request CAMERA alone. Older versions add the two storage-related
     * permissions and use the longer rationale text.
     */
    private void requestCameraPermission() {
        String[] permissions;
        String rationale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.CAMERA};
            rationale = "为了帮助您实现拍照功能，需要授予相机权限";
        } else {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            rationale = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
        }
        PermissionRequestHelper permissionRequestHelper =
                new PermissionRequestHelper(rationale);

        // onDenied does nothing, so a refusal leaves the image at its placeholder and faceUrl
        // null.
        PermissionHelper.requestPermissions(requireContext(),
                permissionRequestHelper,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }

                    @Override
                    public void onPermissionsGranted(List<String> permissions, boolean all) {
                        // The camera opens only when all requested permissions were granted, not
                        // just some of them.
                        if (all) {
                            ImageSelector.Builder builder = new ImageSelector.Builder(requireContext());
                            // Cropping is disabled, so the path reported by the camera result is
                            // uploaded as captured.
                            ImageSelector imageSelector = builder.setCropEnabled(false).build();
                            imageSelector.openCamera2(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> paths) {
                                    List<File> files = new ArrayList<>();
                                    for (String path : paths) {
                                        files.add(new File(path));
                                    }
                                    // Only the first captured path is uploaded; any further
                                    // entries are converted to File objects but not used.
                                    uploadFacePhoto(files.get(0));
                                }
                            });
                        }
                    }
                }, permissions);
    }

    /**
     * Uploads the photo named "face.jpg" under model "face" with the project id. onStart shows
     * loading and onSuccess2 hides it after storing the URL.
     */
    private void uploadFacePhoto(File file) {
        FileUploadParam fileUpload = new FileUploadParam();
        fileUpload.file = file;
        fileUpload.filename = String.format("%s.jpg", "face");
        fileUpload.model = "face";
        fileUpload.projectJid = projectId;
        new OssUploader().upload(fileUpload, new OssUploader.OssUploadCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess2(OssUploadBean ossUploadBean) {
                // The uploaded URL passes through OssImageUrl.getOriginalUrl before being stored.
                // Glide then loads it as a bitmap into figureSide, showing the same placeholder
                // while loading and on error.
                faceUrl = OssImageUrl.getOriginalUrl(ossUploadBean.getUrl());
                Glide.with(requireContext())
                        .asBitmap()
                        .load(faceUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.placeholder_l)
                                .error(R.mipmap.placeholder_l))
                        .into(figureSide);
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The upload error goes to showError, and faceUrl stays null from the earlier
                // reset.
                showError(e);
            }
        });
    }
}
