/*
 * Collects a trial application: an optional photo from the camera or gallery, a company or crew
 * name, and a person's name, then submits it. Tapping the apply view runs validateInput, and only
 * if it passes does submitApplyInfo build an ApplyTryOutBean from type, projectJid and both text
 * fields. If a photo was chosen, it is uploaded through OssUploader first, and the returned suffix
 * URL is set on the bean before requestTryOut sends it. photoFile is the shared state: the picker
 * callbacks set it, and both validation and submission read it. On a success code a one-button
 * dialog sets RESULT_OK and finishes the host activity.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.luck.picture.lib.config.SelectModeConfig;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.ApplyTryOutBean;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class CompleteApplyInfoFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_name)
    EditText mEtName;

    /**
     * Set only by the camera or gallery result callbacks. While it is null, validation requires
     * both text fields and submission skips the upload.
     */
    private File photoFile;
    /**
     * Only 1 and 2 are handled. Any other value keeps the layout's default texts and shows no
     * toast when validation fails, though validation still returns false. The value is also sent
     * in the bean.
     */
    private int type;
    private String projectJid;

    /**
     * Stores type and projectJid directly on the new instance. initViews, validation and
     * submission read them later.
     */
    public static CompleteApplyInfoFragment newInstance(int type, String projectJid) {
        CompleteApplyInfoFragment fragment = new CompleteApplyInfoFragment();
        fragment.type = type;
        fragment.projectJid = projectJid;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complete_apply_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Type 1 and type 2 get their own title, label and hint. Other values leave the layout
        // text unchanged.
        if (type == 1) {
            mTvTitle.setText("上传营业执照或名片");
            mTvCompanyName.setText("企业名称");
            mEtCompanyName.setHint("请输入企业名称");
        } else if (type == 2) {
            mTvTitle.setText("上传名片");
            mTvCompanyName.setText("施工队名称");
            mEtCompanyName.setHint("请输入施工队名称");
        }
    }

    @OnClick({R.id.image, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                showPhotoPicker();
                break;
            case R.id.tv_apply:
                // Submission waits for validation. validateInput shows its own toast whenever it
                // returns false.
                if (validateInput()) {
                    submitApplyInfo();
                }
                break;
            default:
        }
    }

    /**
     * Copies both text fields as typed, without trimming. Empty fields are sent as empty strings,
     * which validation allows only when a photo is present.
     */
    private void submitApplyInfo() {
        ApplyTryOutBean applyBean = new ApplyTryOutBean();
        applyBean.setType(type);
        applyBean.setProjectJid(projectJid);
        applyBean.setCorpName(mEtCompanyName.getText().toString());
        applyBean.setUserName(mEtName.getText().toString());

        // With a photo, the request is sent from the upload's success callback, so the bean
        // already carries the URL. The upload always uses the name trialPeriod.jpg and the model
        // trialPeriod, whatever the picked file is called.
        if (photoFile != null) {
            FileUploadParam param = new FileUploadParam();
            param.file = photoFile;
            param.filename = String.format("%s.jpg", "trialPeriod");
            param.model = "trialPeriod";
            param.projectJid = projectJid;
            new OssUploader().upload(param, new OssUploader.OssUploadCallback() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // The upload subscription goes to addDisposable2, the same as the submit
                    // request's.
                    addDisposable2(d);
                }

                @Override
                public void onSuccess2(OssUploadBean bean) {
                    applyBean.setUrl(bean.getSuffixUrl());
                    requestTryOut(applyBean);
                    dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    // On upload failure the application is never sent. The throwable goes to
                    // showError.
                    showError(e);
                }
            });
        } else {
            requestTryOut(applyBean);
        }
    }

    /**
     * Shows loading and sends the bean through ApiRequests.applyTryOut on the schedulers from
     * RxSchedulers. dismissLoading runs from onComplete.
     */
    private void requestTryOut(ApplyTryOutBean bean) {
        showLoading();
        ApiRequests.applyTryOut(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        // A null response is ignored, with no dialog and no toast.
                        if (response != null) {
                            // Code 0 is success. Any other code shows the server's message through
                            // showToast.
                            if (response.getCode() == 0) {
                                SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(activity);
                                builder.setContentTextLegacy("试用期间，部分功能模块无法使用，请谅解！");
                                builder.setEnsureTextLegacy("我知道了");
                                builder.setEnsureClickListenerLegacy(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // RESULT_OK tells the activity that started this screen
                                        // that the application went through; then the activity is
                                        // finished.
                                        builder.dismiss();
                                        activity.setResult(Activity.RESULT_OK);
                                        finishActivity();
                                    }
                                });
                                builder.show();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers either onError or onComplete, so dismissLoading in
                        // onComplete runs only when the stream completes.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * 校验输入信息
     */
    private boolean validateInput() {
        // Passes with a photo, or with both text fields filled. Any filled field must also pass
        // its format check, even when a photo is present.
        String companyName = mEtCompanyName.getText().toString();
        String name = mEtName.getText().toString();
        // All three inputs empty means nothing was supplied, so the type-specific prompt is shown.
        if (photoFile == null && TextUtils.isEmpty(companyName) && TextUtils.isEmpty(name)) {
            if (type == 1) {
                showToast("请上传营业执照或名片,或者输入企业名称及您的姓名");
            } else if (type == 2) {
                showToast("请上传名片，或者输入施工队名称及您的姓名");
            }
            return false;
        }
        // A non-empty company name needs at least 4 characters and must not be all digits. For
        // example, "abc" fails on length, "12345" fails as digits only, and "abcd" passes. length
        // counts UTF-16 units.
        if (!TextUtils.isEmpty(companyName)
                && (companyName.length() < 4 || TextUtils.isDigitsOnly(companyName))) {
            if (type == 1) {
                showToast("请输入正确的企业名称");
            } else if (type == 2) {
                showToast("请输入正确的施工队名称");
            }
            return false;
        }
        // The person's name is checked with StringUtils.isValidName, but only when it is
        // non-empty.
        if (!TextUtils.isEmpty(name) && !StringUtils.isValidName(name)) {
            showToast("请输入正确的姓名");
            return false;
        }
        // A photo alone is enough. For example, a photo with both fields empty returns true here.
        if (photoFile != null) {
            return true;
        }

        // Without a photo, both fields are needed. For example, a company name with an empty
        // person's name falls through to the prompt below.
        if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(name)) {
            return true;
        }

        if (type == 1) {
            showToast("请上传营业执照或名片,或者输入企业名称及您的姓名");
        } else if (type == 2) {
            showToast("请上传名片，或者输入施工队名称及您的姓名");
        }
        return false;
    }

    /**
     * Offers two actions, take a photo or pick one. Each handler dismisses the dialog before
     * asking for permissions.
     */
    private void showPhotoPicker() {
        new PictureSelectDialogs.PictureSelectDialog(getContext())
                .setViewClickListener(R.id.take_photo, (dialog, view) -> takePhoto(dialog, view))
                .setViewClickListener(R.id.select_photo, (dialog, view) -> pickFromAlbum(dialog, view))
                .show();
    }

    private void takePhoto(BaseDialog dialog, View view) {
        dialog.dismiss();

        final String[] permissions;
        final String rationale;
        // On API 29 and above only CAMERA is requested. Below that, WRITE_EXTERNAL_STORAGE is
        // added and the rationale text changes to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.CAMERA};
            rationale = "为了帮助您实现拍照功能，需要授予相机权限";
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            rationale = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
        }

        // onGranted forwards the result to PermissionCallbacks.notifyPermissionResult, passing
        // this same callback. The camera opens only from onPermissionsGranted, and only when all
        // requested permissions were granted.
        PermissionHelper.requestPermissions(getContext(),
                new PermissionRequestHelper(rationale),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PermissionCallbacks.notifyPermissionResult(this, permissions, all);
                    }

                    @Override
                    public void onPermissionsGranted(List<String> permissions, boolean all) {
                        if (all) {
                            ImageSelector.Builder builder = new ImageSelector.Builder(requireContext());
                            builder.build().openCamera2(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> paths) {
                                    // mImage is null once the bindings are cleared, so a late
                                    // result is then dropped without touching photoFile. Only the
                                    // first path is used.
                                    if (mImage != null) {
                                        String path = paths.get(0);
                                        photoFile = new File(path);
                                        mImage.setImageBitmap(BitmapFactory.decodeFile(path));
                                    }
                                }
                            });
                        }
                    }
                },
                permissions);
    }

    private void pickFromAlbum(BaseDialog dialog, View view) {
        dialog.dismiss();
        // Only READ_MEDIA_IMAGES is requested here, on every API level.
        PermissionHelper.requestPermissions(getContext(),
                new PermissionRequestHelper("为了帮助您实现从相册选取照片功能，需要授予文件读写权限"),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PermissionCallbacks.notifyPermissionResult(this, permissions, all);
                    }

                    @Override
                    public void onPermissionsGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // SINGLE selection mode means one picked image is expected, matching
                            // the use of the first path below.
                            ImageSelector.Builder builder = new ImageSelector.Builder(requireContext())
                                    .setSelectionMode2(SelectModeConfig.SINGLE);
                            builder.build().openGallery2(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> paths) {
                                    // This follows the same rule as the camera result: it is
                                    // skipped after unbind and only the first path is kept.
                                    if (mImage != null) {
                                        String path = paths.get(0);
                                        photoFile = new File(path);
                                        mImage.setImageBitmap(BitmapFactory.decodeFile(path));
                                    }
                                }
                            });
                        }
                    }
                },
                Manifest.permission.READ_MEDIA_IMAGES);
    }


    /**
     * Left empty; all setup happens in initViews.
     */
    @Override
    protected void lazyLoad() {

    }
}
