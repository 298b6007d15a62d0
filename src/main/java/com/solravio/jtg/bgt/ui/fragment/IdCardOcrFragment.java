/*
 * Collects a member's ID-card identity for certification: a head photo, plus the portrait and
 * national-emblem sides of the card read with Baidu OCR. Head photos from the camera or the album
 * are sent to the server as Base64. Card sides are taken in the OCR camera activity, come back
 * through onActivityResult and are recognized, and the fields read go into the shared
 * authenticateBean and the text views. Three pending flags, cleared by a successful upload, a
 * successful recognition or prefilled data from lazyLoad, decide whether enableReading passes.
 * When the host calls setListener, each of the three images is either reused from a stored URL or
 * uploaded to OSS, and the result is reported as a coded list.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.AuthResponse;
import com.solravio.jtg.bgt.entity.AuthenticateBean;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.CertificationData;
import com.solravio.jtg.bgt.entity.FailInfo;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.CacheFileUtils;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.helper.DrawableHelper;
import com.solravio.jtg.bgt.helper.ErrorMessages;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.FileUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.StringUtils;

import cn.calririo.BaseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import device4.CardReader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements CardReader, so the host can check readiness with enableReading, read the filled bean,
 * get the three local files and collect the uploaded image references through setListener.
 */
public class IdCardOcrFragment extends BaseFragment implements CardReader {
    /**
     * Request code for CameraActivity; onActivityResult acts only on results that carry this code.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_ALBUM = 2;
    private static final String TAG = "IdCardOcrFragment";
    /**
     * Read from the arguments in initViews. It supplies projectId for every upload, and authType,
     * phone and realPhoto for lazyLoad.
     */
    private CertificationData certificationData;
    //认证信息
    private AuthenticateBean authenticateBean;

    @BindView(R.id.id_card_info_container)
    FrameLayout mIdCardInfoContainer;
    @BindView(R.id.figure_state)
    TextView mFigureState;
    @BindView(R.id.national_side)
    ImageView mNationalSide;
    @BindView(R.id.national_state)
    TextView mNationalState;
    @BindView(R.id.container)
    ScrollView mContainer;
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.head_state)
    TextView mHeadState;
    @BindView(R.id.nation)
    TextView mNation;
    @BindView(R.id.idcard)
    TextView mIdcard;
    @BindView(R.id.birthday)
    TextView mBirthday;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.expiration_date)
    TextView mExpirationDate;
    @BindView(R.id.identity_authority)
    TextView mIdentityAuthority;
    @BindView(R.id.figure_side)
    ImageView mFigureSide;

    /**
     * Local head photo, set only after the server accepts it in uploadHeadPhoto; uploadAvatar
     * sends it when no realPhoto URL is stored.
     */
    private File headFile;
    /**
     * Capture of the national-emblem side; getBackImageFile returns it and setListener uploads it
     * with code 2.
     */
    private File nationalFile;
    /**
     * Capture of the portrait side; getAvatarFile returns it and setListener uploads it with code
     * 1.
     */
    private File figureFile;
    /**
     * Each pending flag starts true, so enableReading refuses until the head photo and both card
     * sides are provided or prefilled by lazyLoad. A new capture or photo sets its flag back to
     * true.
     */
    private boolean headPending = true;
    private boolean figurePending = true;
    private boolean nationalPending = true;
    /**
     * Set to false once lazyLoad finds an existing open-account record; enableReading then asks
     * the user to re-upload rather than to take a photo.
     */
    private boolean firstSubmit = true;
    /**
     * 待上传服务器文件集合
     */
    private List<DeviceItem> serverImageList;

    /**
     * 前端展示校验数据提示
     */
    private void showVerifyPrompt() {
        // Prompts only when all three pending flags are clear, then scrolls to the bottom so the
        // filled fields can be checked. Passing false keeps enableReading from showing its own
        // toast for a missing part.
        if (enableReading(false)) {
            showToast("请核对信息");
            mContainer.fullScroll(View.FOCUS_DOWN);
        }

    }

    public IdCardOcrFragment() {
    }

    /**
     * Thin wrapper over uploadIdCardImage, used by setListener for the two card sides.
     */
    private void uploadIdCard(File srcFile, boolean isBack, ReaderCallback listener) {
        uploadIdCardImage(srcFile, isBack, listener);
    }

    /**
     * 填充身份证信息
     */
    private void fillIdInfo() {
        mName.setText(authenticateBean.getName());
        String sex = authenticateBean.getSex();
        // Sex is stored as a numeric type string; a null or non-numeric value makes parseInt
        // throw, which keeps the UNLIMITED type.
        int type = GenderType.UNLIMITED.getType();
        try {
            type = Integer.parseInt(sex);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        mSex.setText(GenderType.getValueByType(type));
        mNation.setText(authenticateBean.getNation());
        String idCard = authenticateBean.getIdentityCard();
        String birthday = null;
        // Characters 6 to 13 of the ID number hold the birth date as yyyyMMdd. For example, an
        // 18-digit number with 19900101 there shows 1990年01月01日. A number of 14 characters or
        // fewer leaves the birthday blank.
        if (idCard != null && idCard.length() > 14) {
            birthday = DateUtil.reformatDate(idCard.substring(6, 14), "yyyyMMdd", "yyyy年MM月dd日");
        }
        mIdcard.setText(idCard);
        mBirthday.setText(birthday);
        mAddress.setText(authenticateBean.getDomicileAddress());
        String expirationDate = authenticateBean.getIdentityExpirationDate();
        String start = null;
        String end = null;
        if (!TextUtils.isEmpty(expirationDate)) {
            // The stored value is start,end in yyyy-MM-dd, as written by recognizeIdCard or
            // lazyLoad. Any other number of parts leaves both null and clears the view.
            String[] items = expirationDate.split(",");
            if (items.length == 2) {
                start = items[0];
                end = items[1];
            }
            if (!TextUtils.isEmpty(start)) {
                start = DateUtil.reformatDate(start, "yyyy-MM-dd", "yyyy.MM.dd");
            }
            // The long-term marker 长期 is shown as it is instead of being parsed as a date. For
            // example, 2015-03-01,长期 shows 2015.03.01-长期, and 2015-03-01,2035-03-01 shows
            // 2015.03.01-2035.03.01.
            if (!TextUtils.isEmpty(end) && !"长期".equals(end)) {
                end = DateUtil.reformatDate(end, "yyyy-MM-dd", "yyyy.MM.dd");
            }
        }
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            mExpirationDate.setText(start + "-" + end);
        } else {
            mExpirationDate.setText(null);
        }
        mIdentityAuthority.setText(authenticateBean.getIdentityAuthority());
    }

    /**
     * Returns the bean being filled. It is created in lazyLoad, so this is null before that runs,
     * and setListener reads it directly.
     */
    @Override
    public AuthenticateBean getAuthenticateBean() {
        return authenticateBean;
    }

    private void requestPhotoChoice(boolean isCertification, boolean defaultCamera) {
        if (!isCertification) {
            // For the ID-card sides, the camera opens from onPermissionsGranted when all is
            // true; a denial only logs. defaultCamera selects the portrait side when true.
            PermissionHelper.requestPermissions(getContext(), new PermissionRequestHelper("为了帮助您实现选取照片和拍照功能，需要授予相机、文件读写权限"), new PermissionHelper.PermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], never = [" + never + "]");
                }

                @Override
                public void onPermissionsGranted(List<String> permissions, boolean all) {
                    if (all) {
                        startIdCardCamera(defaultCamera);
                    }
                }
            }, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } else {
            // For the head photo, the dialog's two buttons lead to takePhoto and pickFromAlbum,
            // and each of them dismisses the dialog first.
            PictureSelectDialogs.PictureSelectDialog dialog = new PictureSelectDialogs.PictureSelectDialog(getContext());
            dialog.setOnClickListener(R.id.take_photo, this::takePhoto)
                    .setOnClickListener(R.id.select_photo, this::pickFromAlbum).show();
        }
    }

    private void takePhoto(BaseDialog dialog, View view) {
        dialog.dismiss();
        String[] permissions;
        String promptMsg;
        // From Android 10 (Q) only CAMERA is requested. Older releases also request
        // WRITE_EXTERNAL_STORAGE, with a prompt that names both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.CAMERA};
            promptMsg = "为了帮助您实现拍照功能，需要授予相机权限";
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            promptMsg = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
        }
        PermissionHelper.requestPermissions(getContext(), new PermissionRequestHelper(promptMsg), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedList, boolean allGranted) {
                // Passes the raw grant result on to PermissionCallbacks; the capture itself starts
                // only from onPermissionsGranted when all permissions are granted.
                PermissionCallbacks.notifyPermissionResult(this, grantedList, allGranted);
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    new ImageSelector.Builder(getContext()).build()
                            .openCameraWithIntercept(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> resultList) {
                                    super.onPathsAvailable(resultList);
                                    // Only the first returned path is used. Marking the head as
                                    // pending and hiding its status before the upload keeps
                                    // enableReading false until the server accepts the new photo.
                                    LocalMedia media = LocalMedia.generateLocalMedia(requireContext(), resultList.get(0));
                                    headPending = true;
                                    mHeadState.setVisibility(View.GONE);
                                    // When the media was cut, the crop width and height are sent;
                                    // otherwise the original size is sent.
                                    uploadHeadPhoto(media.getAvailablePath(), media.isCut() ? media.getCropImageWidth() : media.getWidth(),
                                            media.isCut() ? media.getCropImageHeight() : media.getHeight());
                                }
                            });
                }
            }
        }, permissions);
    }

    /**
     * Same flow as takePhoto, but it opens the gallery in single-select mode and asks only for
     * READ_MEDIA_IMAGES.
     */
    private void pickFromAlbum(BaseDialog dialog, View view) {
        dialog.dismiss();
        PermissionHelper.requestPermissions(getContext(), new PermissionRequestHelper("为了帮助您实现从相册选取照片功能，需要授予文件读写权限"), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedList, boolean allGranted) {
                PermissionCallbacks.notifyPermissionResult(this, grantedList, allGranted);
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    ImageSelector.Builder builder = new ImageSelector.Builder(requireContext());
                    builder.setSelectionMode2(SelectModeConfig.SINGLE).build()
                            .openGallery2(new ImageSelector.SimpleResultCallback() {
                                @Override
                                public void onPathsAvailable(List<String> resultList) {
                                    LocalMedia media = LocalMedia.generateLocalMedia(requireContext(), resultList.get(0));
                                    headPending = true;
                                    mHeadState.setVisibility(View.GONE);
                                    uploadHeadPhoto(media.getAvailablePath(), media.isCut() ? media.getCropImageWidth() : media.getWidth(),
                                            media.isCut() ? media.getCropImageHeight() : media.getHeight());
                                }
                            });
                }
            }
        }, Manifest.permission.READ_MEDIA_IMAGES);

    }

    /**
     * Reads the whole file and sends it as one Base64 string without line breaks, together with
     * its width and height. The photo becomes the head photo only when the response code is 0.
     */
    private void uploadHeadPhoto(String path, int width, int height) {
        final File file = new File(path);
        showLoading();
        final String base64 = Base64Utils.encodeToString(CacheFileUtils.readBytes(file), Base64.NO_WRAP);
        ApiRequests.uploadImage(base64, width, height)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A null response changes nothing. A non-zero code shows the server
                        // message and leaves headPending true, as the caller set it.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ImageLoader.loadPlain(activity, path, mHeadImg);
                                headFile = file;
                                headPending = false;
                                Log.d("CertificationActivity", "onNext() called with: headFile:" + headFile.hashCode() + "Obj：" + IdCardOcrFragment.this);
                                // Clearing the stored realPhoto URL makes setListener upload the
                                // new headFile instead of reusing the old URL.
                                authenticateBean.setRealPhoto(null);
                                // Prompts only if both card sides are also done.
                                showVerifyPrompt();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator shown before the request is dismissed when the
                        // stream completes.
                        dismissLoading();
                    }
                });
    }

    private boolean isHeadFileMissing() {
        return getFrontImageFile() == null;
    }

    /**
     * 基本信息为空
     */
    private boolean isBasicInfoEmpty() {
        // True when any one of the five portrait-side fields is null or empty.
        return TextUtils.isEmpty(authenticateBean.getName())
                || TextUtils.isEmpty(authenticateBean.getSex())
                || TextUtils.isEmpty(authenticateBean.getNation())
                || TextUtils.isEmpty(authenticateBean.getDomicileAddress())
                || TextUtils.isEmpty(authenticateBean.getIdentityCard());
    }

    /**
     * 证件信息为空
     */
    private boolean isIssueInfoEmpty() {
        // True when the validity period or the issuing authority, both read from the
        // national-emblem side, is null or empty.
        return TextUtils.isEmpty(authenticateBean.getIdentityExpirationDate())
                || TextUtils.isEmpty(authenticateBean.getIdentityAuthority());
    }

    /**
     * Data must come in through here, because initViews reads it back under the same
     * certificationData key.
     */
    public static IdCardOcrFragment newInstance(@NonNull CertificationData data) {
        IdCardOcrFragment idCardOcrFragment = new IdCardOcrFragment();
        Bundle args = new Bundle();
        args.putSerializable("certificationData", data);
        idCardOcrFragment.setArguments(args);
        return idCardOcrFragment;
    }

    private void startIdCardCamera(boolean defaultFigureSide) {
        // When ClickThrottle reports a fast click, nothing opens.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // A failure stored under OCRInit shows a dialog with its info, and the camera is not
        // opened.
        FailInfo failInfo = MyApplication.getInstance().findFailInfo("OCRInit");
        if (failInfo != null) {
            new AlertDialog.Builder(activity)
                    .setMessage("身份证识别鉴权失败，请稍后重试\n" + failInfo.info)
                    .show();
            return;
        }
        // onActivityResult reads contentType from the returned intent to pick the side, and
        // rebuilds the same output path from FileUtil.
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath",
                defaultFigureSide ? FileUtil.getFigurePicFile(activity).getAbsolutePath() : FileUtil.getNationalPicFile(activity).getAbsolutePath());
        intent.putExtra("contentType",
                defaultFigureSide ? "IDCardFront" : "IDCardBack");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    /**
     * 证件文字识别
     *
     * @param idCardSide 证件正反面
     * @param filePath   证件路径
     */
    private void recognizeIdCard(final String idCardSide, String filePath) {
        // Loading is dismissed at the end of onResult, including on the early return when the
        // image status is rejected.
        showLoading();
        // 身份证拍照识别
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(this.activity).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                Log.d(TAG, "startForResult");
                if (result != null) {
                    String backImageStatus = result.getImageStatus();
                    // StringUtils.showBackOcrError decides from the image status whether to go on.
                    // When it returns false, nothing is read, the pending flag stays set and the
                    // method returns early.
                    if (StringUtils.showBackOcrError(IdCardOcrFragment.this, backImageStatus)) {
                        if (TextUtils.equals(idCardSide, "front")) {
                            // 人像面
                            WordSimple wordSimple = result.getName();
                            if (wordSimple != null) {
                                authenticateBean.setName(wordSimple.getWords());
                            }
                            wordSimple = result.getGender();
                            if (wordSimple != null) {
                                // Any gender text other than the MAN value is stored as WOMAN's
                                // type, written as a string.
                                if (GenderType.MAN.getValue().equals(wordSimple.getWords())) {
                                    authenticateBean.setSex(String.valueOf(GenderType.MAN.getType()));
                                } else {
                                    authenticateBean.setSex(String.valueOf(GenderType.WOMAN.getType()));
                                }
                            }
                            wordSimple = result.getIdNumber();
                            if (wordSimple != null) {
                                String idNumber = wordSimple.getWords();
                                authenticateBean.setIdentityCard(idNumber);
                            }
                            wordSimple = result.getAddress();
                            if (wordSimple != null) {
                                authenticateBean.setDomicileAddress(wordSimple.getWords());
                            }
                            wordSimple = result.getEthnic();
                            if (wordSimple != null) {
                                authenticateBean.setNation(wordSimple.getWords());
                            }
                            // Cleared even if some fields were not read; those fields then show
                            // blank.
                            figurePending = false;
                        } else if (TextUtils.equals(idCardSide, "back")) {
                            // 国徽
                            WordSimple startDate = result.getSignDate();
                            WordSimple endDate = result.getExpiryDate();
                            // Both dates must be read for the period to be set. For example,
                            // 20150301 and 20350301 store 2015-03-01,2035-03-01 with valid type 0.
                            // An expiry of 长期 is kept as the word and sets type 2.
                            if (startDate != null && endDate != null && !TextUtils.isEmpty(startDate.getWords()) &&
                                    !TextUtils.isEmpty(endDate.getWords())) {
                                String start = DateUtil.reformatDate(startDate.getWords(), "yyyyMMdd", "yyyy-MM-dd");
                                String end;
                                if (TextUtils.equals(endDate.getWords(), "长期")) {
                                    end = endDate.getWords();
                                    authenticateBean.setIdentityValidType("2");
                                } else {
                                    end = DateUtil.reformatDate(endDate.getWords(), "yyyyMMdd", "yyyy-MM-dd");
                                    authenticateBean.setIdentityValidType("0");
                                }
                                authenticateBean.setIdentityExpirationDate(start + "," + end);
                            }
                            WordSimple issueAuthority = result.getIssueAuthority();
                            if (issueAuthority != null) {
                                authenticateBean.setIdentityAuthority(issueAuthority.getWords());
                            }
                            nationalPending = false;
                        }
                        // fillIdInfo redraws every field from the bean, so values already read
                        // from the other side stay visible.
                        fillIdInfo();
                        showVerifyPrompt();
                    } else {
                        Log.d(TAG, "mid");
                        dismissLoading();
                        return;
                    }
                } else {
                    // A null result only asks for a rescan and leaves the pending flag set.
                    showToast("请重新扫描");
                }
                Log.d(TAG, "end");
                dismissLoading();
            }

            @Override
            public void onError(OCRError error) {
                showError(error);
            }
        });
    }


    /**
     * 上传用户头像
     *
     * @param readerCallback 上传回调
     */
    private void uploadAvatar(final ReaderCallback readerCallback) {
        // Uploads headFile under the avatar model for the project. On success it appends a code 0
        // entry holding the returned suffix URL to the shared serverImageList and reports the
        // whole list.
        FileUploadParam param = new FileUploadParam();
        param.file = getFrontImageFile();
        param.filename = String.format("%s.jpg", "avatar");
        param.model = "avatar";
        param.projectJid = certificationData.projectId;

        OssUploader uploader = new OssUploader();
        uploader.upload(param, new OssUploader.OssUploadCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable t) {
                readerCallback.onError(ErrorMessages.getErrorMessage(t));
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onSuccess2(OssUploadBean bean) {
                if (bean == null) {
                    readerCallback.onError("未知异常ossUploadBean == null");
                    return;
                }
                DeviceItem item = new DeviceItem();
                item.name = bean.getSuffixUrl();
                item.code = 0;
                serverImageList.add(item);
                readerCallback.onDevicesFound(serverImageList);
            }
        });
    }


    /**
     * 上传身份证图片
     */
    private void uploadIdCardImage(File srcFile, boolean isBack, ReaderCallback listener) {
        // Same as uploadAvatar but under the idcard model; isBack selects code 1, otherwise the
        // code is 2.
        FileUploadParam param = new FileUploadParam();
        param.file = srcFile;
        param.filename = String.format("%s.jpg", "idcard");
        param.model = "idcard";
        param.projectJid = certificationData.projectId;

        OssUploader uploader = new OssUploader();
        uploader.upload(param, new OssUploader.OssUploadCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable t) {
                listener.onError(ErrorMessages.getErrorMessage(t));
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onSuccess2(OssUploadBean bean) {
                if (bean == null) {
                    listener.onError("未知异常ossUploadBean == null");
                    return;
                }
                DeviceItem item = new DeviceItem();
                item.name = bean.getSuffixUrl();
                if (isBack) {
                    item.code = 1;
                } else {
                    item.code = 2;
                }
                // serverImageList is created in setListener; if it is absent, the error callback
                // fires instead of adding the entry.
                if (serverImageList == null) {
                    listener.onError("未知异常，mServerImageList==null");
                    return;
                }
                serverImageList.add(item);
                // The callback receives the whole list so far, not only this entry.
                listener.onDevicesFound(serverImageList);
            }
        });
    }

    @Override
    public void setListener(ReaderCallback readerCallback) {
        // Starts a fresh list on each call.
        serverImageList = new ArrayList<>();

        // For each of the three images, a stored URL is reused and reported at once; otherwise the
        // local file is uploaded and reported when OSS answers. onDevicesFound can therefore fire
        // up to three times, each time with the growing list. Uploaded entries arrive in whatever
        // order the uploads finish, and the codes 0 (head), 2 (identityFront) and 1 (identityBack)
        // tell them apart.
        String realPhoto = getAuthenticateBean().getRealPhoto();
        String identityFront = getAuthenticateBean().getIdentityFront(); // 正面
        String identityBack = getAuthenticateBean().getIdentityBack(); //背面

        if (!TextUtils.isEmpty(realPhoto)) {
            DeviceItem item = new DeviceItem();
            item.name = realPhoto;
            item.code = 0;
            serverImageList.add(item);
            readerCallback.onDevicesFound(serverImageList);
        } else {
            uploadAvatar(readerCallback);
        }

        if (!TextUtils.isEmpty(identityFront)) {
            DeviceItem item = new DeviceItem();
            item.name = identityFront;
            item.code = 2;
            serverImageList.add(item);

            readerCallback.onDevicesFound(serverImageList);
        } else {
            // With no identityFront URL, the national-emblem capture from getBackImageFile is
            // uploaded with code 2, the same code used for identityFront.
            uploadIdCard(getBackImageFile(), false, readerCallback);
        }

        if (!TextUtils.isEmpty(identityBack)) {
            DeviceItem item = new DeviceItem();
            item.name = identityBack;
            item.code = 1;
            serverImageList.add(item);

            readerCallback.onDevicesFound(serverImageList);
        } else {
            // With no identityBack URL, the portrait-side capture from getAvatarFile is uploaded
            // with code 1, matching identityBack. A new portrait capture clears identityBack in
            // onActivityResult.
            uploadIdCard(getAvatarFile(), true, readerCallback);
        }
    }

    @Override
    public File getFrontImageFile() {
        return headFile;
    }

    @Override
    public File getBackImageFile() {
        return nationalFile;
    }

    @Override
    public File getAvatarFile() {
        return figureFile;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_id_card_ocr;
    }

    @Override
    protected void lazyLoad() {
        // Makes a new bean on each load, so any fields read earlier are dropped.
        authenticateBean = new AuthenticateBean();
        // For an uncertified user with a default photo, that photo counts as done: headPending is
        // cleared and its URL is kept as realPhoto, so setListener reuses it without uploading.
        if (TextUtils.equals(CertificationStatus.UNCERTIFIED.getKey(), certificationData.authType)) {
            // 后台查不到用户认证记录的情况下，如果存在默认用户头像，则加载默认头像
            if (!TextUtils.isEmpty(certificationData.realPhoto)) {
                headPending = false;
                authenticateBean.setRealPhoto(certificationData.realPhoto);
                Glide.with(this).asBitmap()
                        .load(OssImageUrl.getOriginalUrl(certificationData.realPhoto))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.head_pic)
                                .error(R.mipmap.head_pic))
                        .into(mHeadImg);
            }
        } else {
            //网络请求开通状态的认证信息
            String phone = certificationData.phone;
            showLoading();
            // An empty or null phone is sent as an empty string.
            ApiRequests.getOpenAccountAuth(TextUtils.isEmpty(phone) ? "" : phone)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<BaseResponse<AuthResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable2(d);
                        }

                        @Override
                        public void onNext(BaseResponse<AuthResponse> response) {
                            AuthResponse authResponse = response.getData();
                            if (authResponse != null) {
                                // Only a record in the OPENACCOUNT state prefills the form; any
                                // other state leaves the bean empty and all flags pending.
                                if (TextUtils.equals(CertificationStatus.OPENACCOUNT.getKey(), authResponse.getAuthType())) {
                                    firstSubmit = false;
                                    // 开通失败、补充失败填充原有信息
                                    authenticateBean.setName(authResponse.getName());
                                    authenticateBean.setNation(authResponse.getNation());
                                    authenticateBean.setSex(authResponse.getSex());
                                    authenticateBean.setIdentityCard(authResponse.getIdentityCard());
                                    authenticateBean.setDomicileAddress(authResponse.getDomicileAddress());
                                    authenticateBean.setIdentityExpirationDate(authResponse.getIdentityExpirationDate());
                                    authenticateBean.setIdentityAuthority(authResponse.getIdentityAuthority());
                                    authenticateBean.setRealPhoto(authResponse.getRealPhoto());
                                    authenticateBean.setIdentityBack(authResponse.getIdentityBack());
                                    authenticateBean.setIdentityFront(authResponse.getIdentityFront());
                                    authenticateBean.setIdentityValidType(authResponse.getIdentityValidType());

                                    // identityBack is shown on the portrait-side view and
                                    // identityFront on the national-side view, matching the codes
                                    // setListener uses.
                                    Glide.with(activity).asBitmap()
                                            .apply(new RequestOptions().placeholder(R.mipmap.icon_tx_normal))
                                            .load(OssImageUrl.getOriginalUrl(authResponse.getRealPhoto())).into(mHeadImg);
                                    Glide.with(activity).asBitmap()
                                            .apply(new RequestOptions().placeholder(R.mipmap.a008_sfzzm_normal))
                                            .load(OssImageUrl.getOriginalUrl(authResponse.getIdentityBack())).into(mFigureSide);
                                    Glide.with(activity).asBitmap()
                                            .apply(new RequestOptions().placeholder(R.mipmap.national_side))
                                            .load(OssImageUrl.getOriginalUrl(authResponse.getIdentityFront())).into(mNationalSide);

                                    // The fail type says what must be redone: 1 is the head photo,
                                    // 2 is both card sides, 3 is all three, and any other value
                                    // marks all as passed. For example, 2 leaves headPending false
                                    // and sets figurePending and nationalPending true.
                                    int failType = authResponse.getAuthFailType();
                                    Drawable failIcon = ContextCompat.getDrawable(activity, R.mipmap.icon_bz_qx_normal);
                                    Drawable passIcon = ContextCompat.getDrawable(activity, R.mipmap.icon_dbz_pass_normal);

                                    headPending = failType == 1 || failType == 3;
                                    mHeadState.setVisibility(headPending ? View.VISIBLE : View.GONE);
                                    mHeadState.setText(headPending ? "请重新上传" : null);
                                    DrawableHelper.applyDrawable(mHeadState, headPending ? failIcon : passIcon, 0);

                                    figurePending = failType == 2 || failType == 3;
                                    mFigureState.setVisibility(figurePending ? View.VISIBLE : View.GONE);
                                    mFigureState.setText(figurePending ? "请重新上传" : null);
                                    DrawableHelper.applyDrawable(mFigureState, figurePending ? failIcon : passIcon, 0);

                                    // The national side has no fail type of its own and follows
                                    // the portrait side.
                                    nationalPending = figurePending;
                                    mNationalState.setVisibility(nationalPending ? View.VISIBLE : View.GONE);
                                    mNationalState.setText(nationalPending ? "请重新上传" : null);
                                    DrawableHelper.applyDrawable(mNationalState, nationalPending ? failIcon : passIcon, 0);

                                    fillIdInfo();
                                    dismissLoading();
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
    }

    @Override
    protected void initViews() {
        super.initViews();
        // certificationData is kept in the arguments only by newInstance, so an instance made
        // through the no-arg constructor gets here and closes the activity.
        certificationData = getArguments() == null ? null
                : (CertificationData) getArguments().getSerializable("certificationData");
        if (certificationData == null) {
            showToast("IdCardOcrFragment certificationData==null");
            finishActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // 身份证拍照返回
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                Log.d(TAG, "onActivityResult() called with: requestCode = [" + contentType);
                if (!TextUtils.isEmpty(contentType)) {
                    // IDCardFront is the portrait side. Its flag, every field it supplies and the
                    // identityBack URL are cleared before recognition, so nothing from an older
                    // capture survives a failed read.
                    if ("IDCardFront".equals(contentType)) {
                        final String figurePath = FileUtil.getFigurePicFile(activity).getAbsolutePath();
                        Log.d(TAG, "onActivityResult() called with: figurePath = " + figurePath);
                        figureFile = new File(figurePath);
                        figurePending = true;
                        mFigureState.setVisibility(View.GONE);
                        mFigureSide.setImageResource(R.mipmap.a008_sfzzm_normal);
                        authenticateBean.setIdentityBack(null);
                        authenticateBean.setName(null);
                        mName.setText(null);
                        authenticateBean.setSex(null);
                        mSex.setText(null);
                        authenticateBean.setIdentityCard(null);
                        mIdcard.setText(null);
                        mBirthday.setText(null);
                        authenticateBean.setDomicileAddress(null);
                        mAddress.setText(null);
                        authenticateBean.setNation(null);
                        mNation.setText(null);
                        // The capture is loaded by path with both Glide caches skipped, so a
                        // cached image for that path cannot stand in for the new capture.
                        RequestOptions requestOptions = new RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                        Glide.with(activity).asBitmap().load(figurePath).apply(requestOptions).into(mFigureSide);
                        recognizeIdCard("front", figurePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        final String nationalPath = FileUtil.getNationalPicFile(activity).getAbsolutePath();
                        nationalFile = new File(nationalPath);
                        nationalPending = true;
                        mNationalState.setVisibility(View.GONE);
                        mNationalSide.setImageResource(R.mipmap.national_side);
                        authenticateBean.setIdentityFront(null);
                        authenticateBean.setIdentityValidType(null);
                        authenticateBean.setIdentityExpirationDate(null);
                        mExpirationDate.setText(null);
                        authenticateBean.setIdentityAuthority(null);
                        mIdentityAuthority.setText(null);

                        RequestOptions requestOptions = new RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                        Glide.with(activity).asBitmap().load(nationalPath).apply(requestOptions).into(mNationalSide);
                        recognizeIdCard("back", nationalPath);
                    } else {
                        // Any other content type only asks the user to photograph the ID card.
                        showToast("请拍摄身份证");
                    }
                }
            } else {
                showToast("请重新扫描");
            }
        }
    }

    @OnClick({R.id.national_side, R.id.figure_side, R.id.head_img})
    public void onViewClicked(View view) {
        // The national side opens the OCR camera for the back, the figure side opens it for the
        // front, and the head image opens the photo dialog.
        switch (view.getId()) {
            case R.id.national_side:
                requestPhotoChoice(false, false);
                break;
            case R.id.figure_side:
                requestPhotoChoice(false, true);
                break;
            case R.id.head_img:
                requestPhotoChoice(true, false);
                break;
        }
    }

    @Override
    public boolean enableReading(boolean showToast) {
        // Checks run in a fixed order (head, then portrait, then national), and only the first
        // missing part is reported. firstSubmit picks between the take-a-photo and the re-upload
        // wording.
        if (headPending) {
            if (showToast) {
                showToast("请上传一寸照");
            }
            return false;
        } else if (figurePending) {
            if (showToast) {
                showToast(firstSubmit ? "请拍摄组员身份证人像面" : "请重新上传身份证人像面");
            }
            return false;
        } else if (nationalPending) {
            if (showToast) {
                showToast(firstSubmit ? "请拍摄组员身份证国徽面" : "请重新上传身份证国徽面");
            }
            return false;
        }
        return true;
    }
}
