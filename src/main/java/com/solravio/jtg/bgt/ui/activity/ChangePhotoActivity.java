/*
 * Lets the user replace a worker's contrast photo and returns RESULT_OK to the caller once the
 * server accepts the new one. initData fetches the current photo URL by projectWorkerId and shows
 * it. Tapping the image opens a camera-or-album dialog. After permissions are granted, the picker
 * result is sent as Base64 to uploadImage, and only an accepted image is kept in photoFile. Submit
 * either pushes photoFile to OSS first and sends the returned URL, or resends the loaded URL. In
 * both cases it goes through changeContrastPhoto with workerId.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ContrastPhotoResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.CacheFileUtils;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.utils.ImageLoader;

import cn.calririo.BaseDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class ChangePhotoActivity extends BaseActivity {

    private static final int MAX_COUNT = 2;

    private static final String TAG = "ChangePhotoActivity";

    /**
     * Both ids come from intent extras in initViews. projectWorkerId selects the current photo in
     * initData, and workerId is sent with the chosen URL in changeContrastPhoto.
     */
    private String projectWorkerId;
    private String workerId;

    /**
     * Set only when the image is tapped. Both picker callbacks upload a result only while this is
     * true.
     */
    private boolean pickingPhoto;

    /**
     * Non-null only after uploadImage answered with code 0. submitPhoto uses it to choose between
     * an OSS upload and resending originalPhotoUrl.
     */
    private File photoFile;
    /**
     * Filled by initData only when the server returns a non-empty imgUrl1. If this and photoFile
     * are both empty, submission is blocked with a toast.
     */
    private String originalPhotoUrl;
    /**
     * The URL that changeContrastPhoto sends. It is assigned just before every call, either from
     * the OSS result or from originalPhotoUrl.
     */
    private String avatarUrl;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_first)
    RoundImageView mIvFirst;
    @BindView(R.id.state)
    RoundTextView mState;

    /**
     * Sends avatarUrl and workerId to uploadWorkerImage. On code 0 it toasts, sets RESULT_OK and
     * finishes, so the activity that called start gets the result under its requestCode. Other
     * codes show the server message and keep the screen open. A null response does nothing.
     * Loading is dismissed in onComplete, and errors go to showError.
     */
    private void changeContrastPhoto() {
        showLoading();
        ApiRequests.uploadWorkerImage(avatarUrl, workerId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.getCode() == 0) {
                                showToast("更换对比照成功");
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
                        dismissLoading();
                    }
                });
    }

    /**
     * Reads the whole file into memory, Base64-encodes it and sends it with the given size to
     * uploadImage. The image view and photoFile change only on code 0, so a rejected photo leaves
     * the previous choice in place.
     */
    private void uploadPhoto(final String path, int width, int height, final int requestCode) {
        showLoading();
        byte[] bytes = CacheFileUtils.readBytes(new File(path));
        // NO_WRAP keeps the encoded string on a single line, with no inserted newlines.
        String imgBase64 = Base64Utils.encodeToString(bytes, Base64.NO_WRAP);
        ApiRequests.uploadImage(imgBase64, width, height)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.getCode() == 0) {
                                // Setting photoFile only here means submitPhoto never uploads an
                                // image the server rejected.
                                photoFile = new File(path);
                                ImageLoader.loadHeadImage(activity, path, mIvFirst);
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
     * Builds a path under the external storage root and creates it together with any missing
     * parent folders. The mkdirs result is not checked, so an existing folder is fine.
     */
    private String getCompressDir() {
        String compressDir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        new File(compressDir).mkdirs();
        return compressDir;
    }

    /**
     * Binds the dialog's two buttons to takePhoto and pickFromAlbum through method references with
     * the (BaseDialog, View) signature.
     */
    private void showPhotoSourceDialog() {
        new PictureSelectDialogs.PictureSelectDialog(this)
                .setOnViewClickListener(R.id.take_photo, this::takePhoto)
                .setOnViewClickListener(R.id.select_photo, this::pickFromAlbum)
                .show();
    }

    private void takePhoto(BaseDialog dialog, View v) {
        dialog.dismiss();
        String message;
        String[] permissions;
        // From Android 10 (Q) the camera permission is requested alone. Older versions also
        // request external storage write access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            message = "为了帮助您实现拍照功能，需要授予相机权限";
            permissions = new String[]{Manifest.permission.CAMERA};
        } else {
            message = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        PermissionRequestHelper request = new PermissionRequestHelper(message);
        // onGranted only forwards the result to PermissionCallbacks. The camera opens from
        // onPermissionsGranted, and only when every requested permission was granted.
        PermissionHelper.requestPermissions(this, request, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean isAllGranted) {
                PermissionCallbacks.notifyPermissionResult(this, granted, isAllGranted);
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    new ImageSelector.Builder(ChangePhotoActivity.this)
                            .enableCrop()
                            .openCamera(new ImageSelector.SimpleResultCallback() {

                                @Override
                                public void onPathsAvailable(List<String> paths) {
                                    // Only the first returned path is used. Cropped media sends
                                    // its crop size instead of the source size, so a 600x600 crop
                                    // of a 3000x4000 shot sends 600 and 600.
                                    if (pickingPhoto) {
                                        LocalMedia media = LocalMedia.generateLocalMedia(ChangePhotoActivity.this, paths.get(0));
                                        uploadPhoto(media.getAvailablePath(), media.isCut() ? media.getCropImageWidth() : media.getWidth(),
                                                media.isCut() ? media.getCropImageHeight() : media.getHeight(), 153);
                                    }
                                }
                            });
                }
            }
        }, permissions);
    }

    /**
     * Requests READ_MEDIA_IMAGES on every Android version and opens a gallery limited to one image
     * with cropping. The upload path is the same as in takePhoto.
     */
    private void pickFromAlbum(BaseDialog dialog, View v) {
        dialog.dismiss();
        PermissionRequestHelper request = new PermissionRequestHelper("为了帮助您实现从相册选取照片功能，需要授予文件读写权限");
        PermissionHelper.requestPermissions(this, request, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean isAllGranted) {
                PermissionCallbacks.notifyPermissionResult(this, granted, isAllGranted);
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    new ImageSelector.Builder(ChangePhotoActivity.this)
                            .setMaxSelectNum(1)
                            .enableCrop()
                            .openGallery(new ImageSelector.SimpleResultCallback() {

                                @Override
                                public void onPathsAvailable(List<String> paths) {
                                    if (pickingPhoto) {
                                        LocalMedia media = LocalMedia.generateLocalMedia(ChangePhotoActivity.this, paths.get(0));
                                        uploadPhoto(media.getAvailablePath(), media.isCut() ? media.getCropImageWidth() : media.getWidth(),
                                                media.isCut() ? media.getCropImageHeight() : media.getHeight(), 153);
                                    }
                                }
                            });
                }
            }
        }, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * The extra keys set here must match those read in initViews and submitPhoto. It launches for
     * a result so that RESULT_OK from changeContrastPhoto reaches the caller.
     */
    public static void start(Activity activity, String projectId, String workerId, String projectWorkerId, int requestCode) {
        Intent intent = new Intent(activity, ChangePhotoActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("workerId", workerId);
        intent.putExtra("projectWorkerId", projectWorkerId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_photo;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("更换对比照");
        // projectId is not cached here. submitPhoto reads it from the intent when it builds the
        // OSS upload.
        workerId = getIntent().getStringExtra("workerId");
        projectWorkerId = getIntent().getStringExtra("projectWorkerId");
        Calendar.getInstance();
    }

    @Override
    protected void initData() {
        // Only code 0 with a non-empty imgUrl1 changes state. Any other reply leaves
        // originalPhotoUrl null, so submit stays blocked until a photo is chosen.
        ApiRequests.getContrastPhoto(projectWorkerId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ContrastPhotoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ContrastPhotoResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ContrastPhotoResponse.DataBean data = response.getData();
                                if (data != null && !TextUtils.isEmpty(data.getImgUrl1())) {
                                    originalPhotoUrl = data.getImgUrl1();
                                    ImageLoader.loadThumbnail(activity, data.getImgUrl1(), mIvFirst);
                                }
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

    // Without a new photo, the current contrast photo URL is submitted again.
    private void submitPhoto() {
        if (photoFile != null) {
            // The upload always uses the file name avatar.jpg and the model avatar, with the
            // project id taken from the launching intent.
            FileUploadParam fileUploadParam = new FileUploadParam();
            fileUploadParam.file = photoFile;
            fileUploadParam.filename = String.format("%s.jpg", "avatar");
            fileUploadParam.model = "avatar";
            fileUploadParam.projectJid = getIntent().getStringExtra("projectId");
            new OssUploader().upload(fileUploadParam, new OssUploader.OssUploadCallback() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable2(d);
                }

                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onSuccess2(OssUploadBean data) {
                    // The OSS suffix URL becomes avatarUrl and is then sent by
                    // changeContrastPhoto. This chains the two requests so the worker is only
                    // updated after the file is stored.
                    avatarUrl = data.getSuffixUrl();
                    changeContrastPhoto();
                    dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    showError(e);
                }
            });
        } else {
            avatarUrl = originalPhotoUrl;
            changeContrastPhoto();
        }
    }


    /**
     * All three views come through here via the generated binding, which debounces the clicks.
     */
    @OnClick({R.id.back, R.id.btn_submit, R.id.iv_first})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                // Submission needs either a newly accepted photo or a photo loaded from the
                // server.
                if (photoFile == null && TextUtils.isEmpty(originalPhotoUrl)) {
                    showToast("请选择或拍摄照片");
                } else {
                    submitPhoto();
                }
                break;
            case R.id.iv_first:
                showPhotoSourceDialog();
                // Dialog show returns at once, so the flag is already true by the time the user
                // picks a button.
                pickingPhoto = true;
                break;
        }
    }
}
