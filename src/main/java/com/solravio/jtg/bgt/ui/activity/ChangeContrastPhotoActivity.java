/*
 * Screen that lets the user replace either of two comparison photos, taking each from the gallery
 * or the camera. Tapping one of the two image views records which slot is targeted in
 * firstSelected and opens a source dialog. The chosen button dismisses the dialog and requests the
 * needed runtime permissions through PermissionHelper. ImageSelector opens only once every
 * permission is granted. The first returned path is loaded as a thumbnail into the slot that
 * firstSelected names when the result arrives, so that flag is the state shared between the click
 * handler and both result callbacks.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.utils.ImageLoader;

import java.util.List;

public class ChangeContrastPhotoActivity extends BaseActivity {

    private static final String TAG = "ChangeContrastPhotoActi";
    @BindView(R.id.iv_first)
    ImageView mIvFirst;
    @BindView(R.id.iv_second)
    ImageView mIvSecond;
    @BindView(R.id.tv_sync)
    TextView mTvSync;
    @BindView(R.id.title)
    TextView mTitle;

    // true when the picked image goes to the first view, false for the second
    private boolean firstSelected;

    /**
     * Album button handler for the source dialog: it dismisses the dialog first, then asks for
     * READ_MEDIA_IMAGES with the explanatory tip carried by PermissionRequestHelper.
     */
    private void chooseFromAlbum(BaseDialog dialog, View v) {
        dialog.dismiss();
        PermissionRequestHelper requestHelper = new PermissionRequestHelper("为了帮助您实现从相册选取照片功能，需要授予文件读写权限");
        PermissionHelper.requestPermissions(this, requestHelper, new PermissionHelper.PermissionCallback() {

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], " +
                        "never = [" + never + "]");
                // Only a permanent refusal (never == true) leads to the settings dialog; a
                // one-time denial only logs.
                if (never) {
                    // Not cancelable, so the user has to choose refuse or settings; the two
                    // lambdas route to the helpers below.
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.title_dialog)
                            .setMessage("为了能正常使用我们的产品，请前往设置中开启以下权限：\n读写手机存储\n相机")
                            .setCancelable(false)
                            .setNegativeButton(R.string.refuse, (dialog, which) -> onRefuse(dialog, which))
                            .setPositiveButton(R.string.setting, (dialog, which) -> onOpenSettings(dialog, which))
                            .create()
                            .show();
                }
            }

            private void onRefuse(DialogInterface dialog, int which) {
                dialog.dismiss();
                showToast("没有获取权限，该功能无法使用");
            }

            // The settings result is not observed here, so after granting there the user has to
            // tap the photo again to start selection.
            private void onOpenSettings(DialogInterface dialog, int which) {
                PermissionHelper.openPermissionSettings(activity);
                dialog.dismiss();
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                // The gallery opens only when all requested permissions were granted; a partial
                // grant does nothing.
                if (all) {
                    new ImageSelector.Builder(ChangeContrastPhotoActivity.this)
                            .setSelectionMode2(1)
                            .build()
                            .openGallery2(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> paths) {
                                    // Only the first path is used; an empty list would throw
                                    // IndexOutOfBoundsException at get(0).
                                    String path = paths.get(0);
                                    // firstSelected is read when the result arrives, not when the
                                    // picker opened, so it reflects the image view tapped last.
                                    if (firstSelected) {
                                        ImageLoader.loadThumbnail(activity, path, mIvFirst);
                                    } else {
                                        ImageLoader.loadThumbnail(activity, path, mIvSecond);
                                    }
                                }
                            });
                }
            }
        }, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * Launches the screen with a bare intent; this activity reads no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeContrastPhotoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Wires the dialog's take_photo and select_photo buttons to takePhoto and chooseFromAlbum;
     * each handler receives the dialog so it can dismiss it.
     */
    private void showPhotoSourceDialog() {
        new PictureSelectDialogs.PictureSelectDialog(this)
                .setButtonClickListener(R.id.take_photo, (dialog, v) -> takePhoto(dialog, v))
                .setButtonClickListener(R.id.select_photo, (dialog, v) -> chooseFromAlbum(dialog, v))
                .show();
    }

    private void takePhoto(BaseDialog dialog, View v) {
        dialog.dismiss();
        String[] permissions;
        String permissionTip;
        // From Android 10 (Q) only CAMERA is requested. Older versions add WRITE_EXTERNAL_STORAGE,
        // and the tip text changes to match; for example, an API 28 device asks for both in one
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{
                    Manifest.permission.CAMERA
            };
            permissionTip = "为了帮助您实现拍照功能，需要授予相机权限";
        } else {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            permissionTip = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
        }
        PermissionRequestHelper requestHelper = new PermissionRequestHelper(permissionTip);
        PermissionHelper.requestPermissions(this, requestHelper, new PermissionHelper.PermissionCallback() {
            // Forwards the result to PermissionCallbacks.notifyPermissionResult with this callback
            // as receiver; the camera itself is launched in onPermissionsGranted below.
            @Override
            public void onGranted(List<String> permissions, boolean never) {
                PermissionCallbacks.notifyPermissionResult(this, permissions, never);
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                // As with the album, the camera opens only if every permission in the array was
                // granted.
                if (all) {
                    new ImageSelector.Builder(ChangeContrastPhotoActivity.this)
                            .build()
                            .openCamera2(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> paths) {
                                    // Same slot rule as the album result: the first path goes to
                                    // whichever view firstSelected names now.
                                    String path = paths.get(0);
                                    if (firstSelected) {
                                        ImageLoader.loadThumbnail(activity, path, mIvFirst);
                                    } else {
                                        ImageLoader.loadThumbnail(activity, path, mIvSecond);
                                    }
                                }
                            });
                }
            }
        }, permissions);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_contrast_photo;
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("更换对比照");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.iv_first, R.id.iv_second, R.id.tv_sync})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.iv_first: {
                // The dialog is shown before the flag is set. This works because show() returns at
                // once, and the flag is read only later, in the picker callbacks.
                showPhotoSourceDialog();
                firstSelected = true;
                break;
            }

            case R.id.iv_second: {
                showPhotoSourceDialog();
                firstSelected = false;
                break;
            }
        }
    }
}
