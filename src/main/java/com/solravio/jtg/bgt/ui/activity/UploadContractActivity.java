/*
 * Keeps uploadedImages, the list of uploaded image records, in step with the thumbnail grid
 * mPhoto, so that position i in one is the same image as position i in the other, and submits that
 * list as the contract files. The grid is filled in one of two ways: initData loads the images
 * already on the server, or the user picks from camera or gallery. The picking path goes through a
 * permission request, ImageSelector, uploadFiles and OssUploader before the list and the grid both
 * grow. The grid's delete and drag callbacks apply the same change to the list. The upload button
 * refuses an empty list and chooses the endpoint from firstTime; on code 0 it returns RESULT_OK to
 * the caller and closes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.PaperContractResponse;
import com.solravio.jtg.bgt.entity.UploadContractBean;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects contract images for one worker on one project and submits them. With firstTime false it
 * first loads the images already on file and later saves through continueContractUpload. Otherwise it
 * starts with an empty grid and submits through uploadContract.
 */
public class UploadContractActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "UploadContractActivity";

    @BindView(R.id.photo)
    BGASortableNinePhotoLayout mPhoto;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Worker id from the "worker_id" extra, stored for the submit methods; the project id is
     * instead read from the intent each time it is needed.
     */
    private String workerJid;
    /**
     * Defaults to true when the extra is absent, so a caller that does not pass it gets the empty
     * grid and the uploadContract path.
     */
    private boolean firstTime;

    /**
     * Records sent as the file list on submit. Their order and count must match the grid's items,
     * because the delete and drag callbacks address both by the same position; adding to one
     * without the other would shift every later index.
     */
    private List<OssUploadBean> uploadedImages = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_contract;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("上传档案资料");
        // Routes the grid's add, delete, tap and drag events back to the four delegate methods
        // below.
        mPhoto.setDelegate(this);
        workerJid = getIntent().getStringExtra("worker_id");
        // Read before initData runs its request, so the branch there sees the caller's choice.
        firstTime = getIntent().getBooleanExtra("firstTime", true);
    }

    @Override
    protected void initData() {
        // Only the editing path loads existing images; with firstTime true the grid starts empty
        // and no request is made.
        if (!firstTime) {
            showLoading();
            // Fetches the contract already on file for this project and worker; the showLoading
            // above is paired with dismissLoading in onComplete.
            ApiRequests.getPaperContract(getIntent().getStringExtra("project_id"),getIntent().getStringExtra("worker_id"))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<PaperContractResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Passed to addDisposable2, as every subscription in this class is.
                            addDisposable2(d);
                        }

                        @Override
                        public void onNext(PaperContractResponse response) {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    PaperContractResponse.DataBean data = response.getData();
                                    // A null data object or file list leaves the grid and
                                    // uploadedImages as they were.
                                    if (data != null && data.getFileList() != null) {
                                        ArrayList<String> imageUrls = new ArrayList<>();
                                        // Cleared before the refill so that a repeated load does
                                        // not leave the old records in front of the new ones.
                                        uploadedImages.clear();
                                        for (OssUploadBean bean : data.getFileList()) {
                                            // Entries with an empty url are dropped from both
                                            // lists together, keeping them the same length; for
                                            // example, three files with the second url empty give
                                            // two records and two thumbnails.
                                            if (!TextUtils.isEmpty(bean.getUrl())) {
                                                uploadedImages.add(bean);
                                                // The grid shows a thumbnail URL derived from the
                                                // full url, while uploadedImages keeps the whole
                                                // record for submit.
                                                imageUrls.add(OssImageUrl.getThumbnailUrl(bean.getUrl()));
                                            }
                                        }
                                        // setData replaces whatever the grid held, matching the
                                        // list that was just cleared.
                                        mPhoto.setData(imageUrls);
                                    }
                                } else {
                                    // A non-zero code only shows the server message; the grid is
                                    // not changed.
                                    showToast(response.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // RxJava ends a stream with either onError or onComplete, never both,
                            // so a failure is reported here and not through onComplete.
                            showError(e);
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }
                    });
        }
    }

    @OnClick({R.id.back, R.id.upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.upload:
                // When ListUtil does not report the list as non-empty, the user is prompted to add
                // contract images and nothing is sent.
                if (!ListUtil.isNotEmpty(uploadedImages)) {
                    showToast("请添加合同的图片");
                    return;
                }
                // Only records are sent here, because each image was already uploaded in
                // uploadFiles; firstTime picks uploadContract for a new contract and saveContract
                // otherwise.
                if (firstTime) {
                    uploadContract(uploadedImages);
                } else {
                    saveContract(uploadedImages);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the picked files as one OssUploader batch. On success it appends the returned
     * records to uploadedImages and their thumbnails to the grid, both in response order, so the
     * new items line up; onError only reports, so a failed batch leaves the list and the grid
     * unchanged.
     */
    private void uploadFiles(List<File> files) {
        List<FileUploadParam> params = new ArrayList<>(files.size());
        FileUploadParam param;
        for (File file: files) {
            param = new FileUploadParam();
            param.file = file;
            // The format call has a fixed argument, so every file is named "contract.jpg" and gets
            // the model "contract".
            param.filename = String.format("%s.jpg", "contract");
            param.model = "contract";
            // The project id is read from the launch intent for each file.
            param.projectJid = getIntent().getStringExtra("project_id");
            params.add(param);
        }
        new OssUploader().uploadAll(params, new OssUploader.OssBatchCallback() {
            @Override
            public void onSubscribeAll(List<Disposable> disposables) {
                // Every per-file Disposable is handed to addDisposable2, like the single-request
                // subscriptions.
                for (Disposable disposable: disposables) {
                    addDisposable2(disposable);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                showError(throwable);
            }

            @Override
            public void onStart() {
                // The loader shown when the batch starts is dismissed in onSuccess below.
                showLoading();
            }

            @Override
            public void onSuccess(List<OssUploadBean> response) {
                // Appending to the list and then adding the thumbnails in the same loop order
                // keeps grid position and list index pointing at the same image.
                uploadedImages.addAll(response);
                ArrayList<String> imageUrls = new ArrayList<>();
                for (OssUploadBean bean: response) {
                    // New uploads take their thumbnail from getSuffixUrl, whereas images loaded in
                    // initData use getUrl.
                    imageUrls.add(OssImageUrl.getThumbnailUrl(bean.getSuffixUrl()));
                }
                mPhoto.addMoreData(imageUrls);
                dismissLoading();
            }
        });
    }

    /**
     * Offers camera or gallery; each option's handler dismisses the dialog itself before it asks
     * for permissions.
     */
    private void showPhotoChooser() {
        new PictureSelectDialogs.PictureSelectDialog(this)
                .setOnClickListener(R.id.take_photo, (dialog, view) -> {
                    onTakePhoto(dialog, view);
                })
                .setOnClickListener(R.id.select_photo, (dialog, view) -> {
                    onSelectPhoto(dialog, view);
                })
                .show();
    }

    /**
     * 拍照的选项
     *
     * @param dialog dialog
     * @param view 被点击的控件
     */
    private void onTakePhoto(BaseDialog dialog, View view) {
        dialog.dismiss();
        String[] permissions;
        String rationale;
        // From Android 10 (Q) only the camera permission is requested; older versions also ask for
        // external storage write access, and the rationale text names both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.CAMERA};
            rationale = "为了帮助您实现拍照功能，需要授予相机权限";
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            rationale = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
        }
        PermissionHelper.requestPermissions(this, new PermissionRequestHelper(rationale), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean allGranted) {
                // The camera opens only when every requested permission was granted; a partial
                // grant does nothing.
                if (allGranted) {
                    new ImageSelector.Builder(UploadContractActivity.this)
                            // 上传图片不需要裁剪
                            .setCropEnabled(false)
                            .build()
                            .openCamera2(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> paths) {
                                    // Each returned path becomes a File and the batch goes to
                                    // uploadFiles; the grid and the list grow only after that
                                    // upload succeeds.
                                    List<File> files = new ArrayList<>();
                                    for (String path : paths) {
                                        files.add(new File(path));
                                    }
                                    uploadFiles(files);
                                }
                            });
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
            }
        }, permissions);
    }

    /**
     * 选择相册的选项
     *
     * @param dialog dialog
     * @param view 被点击的控件
     */
    private void onSelectPhoto(BaseDialog dialog, View view) {
        dialog.dismiss();
        PermissionHelper.requestPermissions(this, new PermissionRequestHelper("为了帮助您实现从相册选取照片功能，需要授予文件读写权限"), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean allGranted) {
                if (allGranted) {
                    // The picker's limit is the grid's free slots; for example, with a maximum of
                    // 9 and 3 images shown, at most 6 can be picked.
                    new ImageSelector.Builder(UploadContractActivity.this)
                            .setCropEnabled(false)
                            .setSelectionMode2(2)
                            .setMaxSelectNum2(mPhoto.getMaxItemCount() - mPhoto.getItemCount())
                            .build()
                            .openGallery2(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> paths) {
                                    // Same hand-off to uploadFiles as the camera path.
                                    List<File> files = new ArrayList<>();
                                    for (String path : paths) {
                                        files.add(new File(path));
                                    }
                                    uploadFiles(files);
                                }
                            });
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
            }
        }, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the grid's add cell opens the camera or gallery chooser.
        showPhotoChooser();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes from the list and then from the grid at the same position; this relies on both
        // having the same length and order.
        uploadedImages.remove(position);
        mPhoto.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // A null layout is ignored; otherwise the preview opens on the grid's thumbnail URLs,
        // starting at the tapped position.
        if (sortableNinePhotoLayout == null) {
            return;
        }
        PreviewImageActivity.start(this, sortableNinePhotoLayout.getData(), position);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Mirrors a drag in the grid by removing the item at fromPosition and inserting it at
        // toPosition. For example, moving [A,B,C,D] from 0 to 2 gives [B,C,D] after the remove and
        // [B,C,A,D] after the insert.
        uploadedImages.add(toPosition, uploadedImages.remove(fromPosition));
    }

    /**
     * These extra keys must match the ones read in initViews, initData and the submit methods.
     * The caller receives RESULT_OK only after a successful submit.
     */
    public static void start(Activity activity, String projectId, String userId, boolean firstTime, int requestCode) {
        Intent intent = new Intent(activity, UploadContractActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("worker_id", userId);
        intent.putExtra("firstTime", firstTime);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFromFragment(Fragment fragment, String projectId, String userId, boolean firstTime, int requestCode) {
        // Same three extras as start; because the launch goes through the fragment, the result is
        // delivered to that fragment's onActivityResult.
        Intent intent = new Intent(fragment.getContext(), UploadContractActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("worker_id", userId);
        intent.putExtra("firstTime", firstTime);
        fragment.startActivityForResult(intent, requestCode);
    }

    private void uploadContract(List<OssUploadBean> files) {
        // The loader is dismissed in onComplete once the request finishes.
        showLoading();
        UploadContractBean uploadContractBean = new UploadContractBean();
        uploadContractBean.setFileList(files);
        uploadContractBean.setProjectJid(getIntent().getStringExtra("project_id"));
        uploadContractBean.setWorkerJid(workerJid);
        // saveContract sends the same type value.
        uploadContractBean.setType(15);
        ApiRequests.uploadContract(uploadContractBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // A null response does nothing, so the screen stays open for another try.
                        if (objectBaseResponse != null) {
                            if (objectBaseResponse.getCode() == 0) {
                                showToast("上传成功");
                                // setResult must come before finish for the caller to receive
                                // RESULT_OK.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showToast(objectBaseResponse.getMsg());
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
     * Submit for an existing contract through continueContractUpload. The body and result handling are
     * the same as in uploadContract.
     */
    private void saveContract(List<OssUploadBean> files) {
        UploadContractBean uploadContractBean = new UploadContractBean();
        uploadContractBean.setFileList(files);
        uploadContractBean.setProjectJid(getIntent().getStringExtra("project_id"));
        uploadContractBean.setWorkerJid(workerJid);
        uploadContractBean.setType(15);
        ApiRequests.continueContractUpload(uploadContractBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse != null) {
                            if (objectBaseResponse.getCode() == 0) {
                                showToast("上传成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showToast(objectBaseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after any completed request, whatever code the response carried.
                        dismissLoading();
                    }
                });
    }
}
