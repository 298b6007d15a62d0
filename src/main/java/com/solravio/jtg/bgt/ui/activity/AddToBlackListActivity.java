/*
 * Lets the user state a reason and attach evidence photos, then adds a worker to a blacklist on
 * the server. A caller opens it through start, which puts projectId and userId into the intent;
 * both extras are read back during upload and submission. Tapping commit runs validateInput and
 * shows a confirmation dialog. After confirmation, every photo is uploaded through OssUploader,
 * and only when the batch succeeds is an AddBlackBean posted with the reason, the userId and the
 * upload results. A server code of 0 sets RESULT_OK and closes the screen, so the caller learns of
 * success in its activity result; the photo grid reports taps back through the Delegate methods,
 * which open a camera-or-album dialog behind permission requests.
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AddBlackBean;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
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
 * Implements the grid's Delegate so add, delete and reorder taps on mPhoto come back to this
 * activity; setDelegate in initViews connects them.
 */
public class AddToBlackListActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    private static final String TAG = "AddToBlackListActivity";

    /**
     * These views are filled by AddToBlackListActivity_ViewBinding from the annotated ids and set
     * back to null when it unbinds.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.letter_num)
    TextView mLetterNum;
    @BindView(R.id.photo)
    BGASortableNinePhotoLayout mPhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_to_black_list;
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets the title, registers this activity as the grid delegate and keeps the character counter
     * in step with the reason field.
     */
    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("加入黑名单");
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
                // The counter shows the current untrimmed length over 100, e.g. 37 typed
                // characters, spaces included, show 37/100; this listener only displays the count.
                mLetterNum.setText(s.length() + "/100");
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, which toasts one message: empty reason,
     * reason shorter than 20 characters, then no photo.
     */
    private boolean validateInput() {
        // Trimming makes a reason of only spaces count as empty, and leading or trailing spaces do
        // not count toward the 20.
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写理由说明");
            return false;
        }
        // Length counts chars, so 19 Chinese characters fail and 20 pass; e.g. "  abc  " trims to
        // length 3 and is rejected.
        if (content.length() < 20) {
            showToast("理由应不少于20个字");
            return false;
        }
        // At least one photo is required because the submission sends only files uploaded from
        // this grid.
        if (mPhoto.getData().isEmpty()) {
            showToast("请上传相关证据图片");
            return false;
        }
        return true;
    }

    /**
     * Only workerId is checked: an empty one toasts and opens nothing, while projectId is passed
     * as given, even if null. The outcome reaches the caller's onActivityResult under requestCode.
     */
    public static void start(Activity context, String projectId, String workerId, int requestCode) {
        if (TextUtils.isEmpty(workerId)) {
            ToastUtils.show("民工id为空");
            return;
        }
        Intent intent = new Intent(context, AddToBlackListActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("userId", workerId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Wired to the back and commit views by the view binding; with invalid input, commit shows
     * only the validation toast.
     */
    @OnClick({R.id.back, R.id.commit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.commit) {
            if (validateInput()) {
                // Nothing is uploaded until the user confirms; cancel just closes the dialog and
                // keeps the entered reason and photos.
                DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(this);
                builder.setMessage("加入黑名单以后，该工人去您所在公司的其他项目入职时，系统会提示该工人为“黑名单”用户，确定添加到黑名单吗?");
                builder.setCancelText("取消");
                builder.setCancelListener(v -> dismissConfirmDialog(builder, v));
                builder.setConfirmText("确定");
                builder.setConfirmListener(v -> uploadPhotosAndSubmit(builder, v));
                builder.show();
            }
        }
    }

    private static void dismissConfirmDialog(DoubleButtonDialogs.DoubleButtonBuilder builder, View view) {
        builder.dismiss();
    }

    /**
     * Closes the dialog, then builds one upload parameter per photo path, in the order
     * mPhoto.getData returns them, and uploads them as one batch.
     */
    private void uploadPhotosAndSubmit(DoubleButtonDialogs.DoubleButtonBuilder builder, View view) {
        builder.dismiss();
        List<FileUploadParam> infos = new ArrayList<>();
        for (String data : mPhoto.getData()) {
            FileUploadParam param = new FileUploadParam();
            param.file = new File(data);
            param.filename = String.format("%s.jpg", "black");
            param.model = "black";
            // projectJid comes from the projectId extra set by start; every parameter shares the
            // same filename and model, and only the file differs.
            param.projectJid = this.getIntent().getStringExtra("projectId");
            infos.add(param);
        }
        OssUploader uploader = new OssUploader();
        uploader.uploadAll(infos, new OssUploader.OssBatchCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<OssUploadBean> response) {
                // The list delivered by the batch uploader goes unchanged into the request as its
                // files.
                submitBlackList(response);
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                // On an upload failure the loading indicator is hidden and no blacklist request is
                // sent; no message is shown from here.
                dismissLoading();
            }

            @Override
            public void onSubscribeAll(List<Disposable> disposables) {
                // Each upload subscription goes to addDisposable2, the same place submitBlackList
                // registers its own request subscription.
                for (Disposable disposable : disposables) {
                    AddToBlackListActivity.this.addDisposable2(disposable);
                }
            }
        });
    }


    /**
     * Sends the reason as typed, without the trim used in validateInput, together with the userId
     * extra and the uploaded file list.
     */
    private void submitBlackList(List<OssUploadBean> files) {
        showLoading();
        AddBlackBean bean = new AddBlackBean();
        bean.setReason(mContent.getText().toString());
        bean.setUserJid(getIntent().getStringExtra("userId"));
        bean.setFiles(files);
        ApiRequests.addBlacklist(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A null response changes nothing on screen. Code 0 is the only success
                        // path that sets RESULT_OK and finishes. Any other code passes the server
                        // message to showToast.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("提交成功");
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hides the loading indicator when the request stream completes normally.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is passed to showError.
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered the same way as the upload subscriptions.
                        addDisposable2(d);
                    }
                });
    }

    /**
     * Opened from the grid's add tile; each button routes to a method that dismisses the dialog
     * before asking for permissions.
     */
    private void showPhotoDialog() {
        PictureSelectDialogs.PictureSelectDialog dialog = new PictureSelectDialogs.PictureSelectDialog(this)
                .setOnClickListener(R.id.take_photo, this::takePhoto)
                .setOnClickListener(R.id.select_photo, this::selectPhotoFromAlbum);
        dialog.show();
    }

    /**
     * Requests the permissions for the running Android version, then opens the camera and appends
     * the returned photo paths to the grid.
     */
    private void takePhoto(BaseDialog baseDialog, View view) {
        baseDialog.dismiss();
        String[] permissions;
        String message;
        // From Android 10 on, taking a photo no longer needs the storage permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.CAMERA};
            message = "为了帮助您实现拍照功能，需要授予相机权限";
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            message = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
        }
        PermissionHelper.requestPermissions(this, new PermissionRequestHelper(message), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List list, boolean all) {
                // Hands the raw permission result, together with this callback, to
                // PermissionCallbacks.notifyPermissionResult.
                PermissionCallbacks.notifyPermissionResult(this, list, all);
            }

            @Override
            public void onPermissionsGranted(List<String> list, boolean all) {
                // A partial grant does nothing: the camera opens only when every requested
                // permission was granted.
                if (all) {
                    new ImageSelector.Builder(AddToBlackListActivity.this).build()
                            .openCamera2(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> data) {
                                    // The cast requires the selector to deliver an ArrayList; any
                                    // other List type would throw ClassCastException here.
                                    mPhoto.addMoreData((ArrayList<String>) data);
                                }
                            });
                }
            }
        }, permissions);
    }


    /**
     * Asks for READ_MEDIA_IMAGES and, when it is granted, opens the gallery limited to the grid's
     * free slots, appending the chosen paths.
     */
    private void selectPhotoFromAlbum(BaseDialog baseDialog, View view) {
        baseDialog.dismiss();
        PermissionHelper.requestPermissions(
                this,
                new PermissionRequestHelper("为了帮助您实现从相册选取照片功能，需要授予文件读写权限"),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(List list, boolean all) {
                        PermissionCallbacks.notifyPermissionResult(this, list, all);
                    }

                    @Override
                    public void onPermissionsGranted(List<String> list, boolean all) {
                        // As in takePhoto, the gallery opens only when all requested permissions
                        // were granted.
                        if (all) {
                            // The selection cap is the grid's remaining room: with space for 9
                            // items and 3 already added, up to 6 can be picked.
                            new ImageSelector.Builder(AddToBlackListActivity.this)
                                    .setSelectionMode2(2)
                                    .setMaxSelectNum2(mPhoto.getMaxItemCount() - mPhoto.getItemCount())
                                    .build()
                                    .openGallery2(new ImageSelector.SimpleResultCallback() {
                                        @Override
                                        public void onPathsAvailable(List<String> data) {
                                            mPhoto.addMoreData((ArrayList<String>) data);
                                        }
                                    });
                        }
                    }
                },
                Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The add tile is the only grid tap that opens anything.
        showPhotoDialog();
    }

    /**
     * Tapping an existing photo is ignored.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Log.d(TAG, "onClickDeleteNinePhotoItem() called with: sortableNinePhotoLayout = [" + sortableNinePhotoLayout + "], view = [" + view + "], position = [" + position + "], model = [" + model + "], models = [" + models + "]");
        // Removes the tapped photo by its position, so it is no longer uploaded on commit.
        mPhoto.removeItem(position);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Only logged; uploads follow whatever order mPhoto.getData returns at commit time.
        Log.d(TAG, "onNinePhotoItemExchanged() called with: sortableNinePhotoLayout = [" + sortableNinePhotoLayout + "], fromPosition = [" + fromPosition + "], toPosition = [" + toPosition + "], models = [" + models + "]");
    }
}
