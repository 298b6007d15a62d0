/*
 * Photographs the front of a worker's ID card and extracts the name and ID number through an OCR
 * service for the DeviceHandle methods. A tap on the photo first shows a consent notice, and
 * confirming it calls openOcr. openOcr checks for a recorded OCR init failure, asks for camera and
 * storage permissions and launches the camera with a fixed output file. onActivityResult previews
 * that file, clears the previous name and number and starts recognizeIdCard, whose asynchronous
 * callback fills userName and idNumber. isConnected accepts only when a photo was taken and both
 * values were extracted.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.FailInfo;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.FileUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import device4.DeviceHandle;

import java.io.File;
import java.util.List;

public class RecognitionByScanFragment extends BaseFragment implements DeviceHandle {

    private static final String TAG = "RecognitionByScanFragme";
    /**
     * Matched in onActivityResult to pick out the camera's result; other codes are ignored there.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    @BindView(R.id.figure_side)
    ImageView mFigureSide;

    /**
     * Null until the notice is first built. It stays non-null after Confirm, so later taps skip
     * the notice and go straight to openOcr, while Cancel resets it to null so the notice appears
     * again.
     */
    private BaseDialog dialog;
    /**
     * Set only when a front-side photo comes back, and isConnected's first check depends on it.
     */
    private File imageFile;
    /**
     * Written by the OCR callback and reset to null before each new recognition.
     */
    private String userName;
    private String idNumber;

    public static RecognitionByScanFragment newInstance() {
        Bundle bundle = new Bundle();
        RecognitionByScanFragment fragment = new RecognitionByScanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recognition_by_scan_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick(R.id.figure_side)
    public void onViewClicked() {
        if (dialog == null) {
            // Not cancelable, so the notice closes only through its Cancel or Confirm button.
            dialog = new DoubleButtonDialogs.DoubleButtonBuilder(requireContext())
                    .setCancelable(false)
                    .setTitle("身份信息采集告知")
                    .setContent("管理员须知：收集工人身份证、人脸信息规则:\n" +
                            "1、用途：用工实名备案、考勤核验，防范虚假用工\n" +
                            "2、存储：本地临时采集证件影像，通过合规第三方识别接口解析身份信息，第三方不留存证件原图；解析后加密存储至自有用工平台\n" +
                            "3、使用：信息仅用于内部用工管理，不用于广告推送；仅为完成证件文字识别，临时向合规第三方识别服务商传输证件影像，第三方仅实时解析、不留存数据；\n" +
                            "4、工人权利：可拨打4000000000申请查询、删除本人证件影像\n" +
                            "5、重要要求：拍摄前务必取得工人本人知情同意")
                    .setCancelText("取消").setOnClickListener(R.id.tv_cancel, this::onCancelClick)
                    .setConfirmText("确认").setOnClickListener(R.id.tv_ensure, this::onEnsureClick)
                    .show();
        } else {
            openOcr();
        }
    }

    @SingleClick
    private void openOcr() {
        // A failure recorded under the key OCRInit blocks the camera, and its info text is
        // appended to the message shown.
        FailInfo failInfo = MyApplication.getInstance().findFailInfo("OCRInit");
        if (failInfo != null) {
            new AlertDialog.Builder(getContext())
                    .setMessage("身份证识别鉴权失败，请稍后重试\n" + failInfo.info)
                    .show();
        } else {
            PermissionHelper.requestPermissions(getContext(),
                    new PermissionRequestHelper("为了帮助您实现选取照片和拍照功能，需要授予相机、文件读写权限"),
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], never = [" + never + "]");
                        }

                        @Override
                        public void onPermissionsGranted(List<String> permissions, boolean all) {
                            // The camera starts only when every requested permission was granted;
                            // a partial grant does nothing, and a denial is only logged.
                            if (all) {
                                // 自定义ocr界面
                                Intent intent = new Intent(activity, CameraActivity.class);
                                // This must be the same file onActivityResult reads back, and both
                                // take it from FileUtil.getFigurePicFile.
                                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getFigurePicFile(activity).getAbsolutePath());
                                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                            }
                        }
                    }, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    private void recognizeIdCard(String side, String filePath) {
        // Paired with the dismissLoading calls on both paths of onResult.
        showLoading();
        // 识别参数设置
        IDCardParams param = new IDCardParams();
        // 设置本地图片文件对象
        // 设置是身份证正面还是反面
        param.setImageFile(new File(filePath));
        param.setIdCardSide(side);
        // Asks the service to detect the orientation of the card image.
        param.setDetectDirection(true);
        param.setImageQuality(20);
        // 调用身份证识别服务
        OCR.getInstance(activity).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                Log.d(TAG, "startForResult");
                // A null result leaves userName and idNumber null, as onActivityResult set them,
                // and asks for a rescan.
                if (result != null) {
                    String imageStatus = result.getImageStatus();
                    // Fields are read only when showBackOcrError returns true for the image
                    // status; on false the loader is dismissed and the method returns early. Each
                    // field is assigned only if the service returned it, so a missing name leaves
                    // userName null and isConnected later rejects it.
                    if (StringUtils.showBackOcrError(RecognitionByScanFragment.this, imageStatus)) {
                        WordSimple wordSimple = result.getName();
                        if (wordSimple != null) {
                            userName = wordSimple.getWords();
                        }
                        WordSimple wordSimpleId = result.getIdNumber();
                        if (wordSimpleId != null) {
                            idNumber = wordSimpleId.getWords();

                        }
                        // String concatenation prints "null" for a field that was not returned.
                        showToast("身份证号码：" + idNumber + "\n姓名：" + userName);
                    } else {
                        Log.d(TAG, "mid");
                        dismissLoading();
                        return;
                    }
                } else {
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

    @Override
    public boolean isConnected() {
        // Checks run in order: photo, ID number, name. The first failure is reported through
        // showToast.
        if (imageFile == null) {
            showToast("请扫描身份证");
            return false;
        } else {
            // imageFile stays set after a failed recognition, so these two checks catch a photo
            // whose fields were not extracted.
            if (TextUtils.isEmpty(idNumber)) {
                showToast("身份证号码提取失败，请重试");
                return false;
            }
            if (TextUtils.isEmpty(userName)) {
                showToast("姓名提取失败，请重试");
                return false;
            }
        }
        return true;
    }

    @Override
    public String getName() {
        // May be null until a recognition returns a name.
        return userName;
    }

    @Override
    public String getAddress() {
        // Returns the extracted ID number, possibly null, under the DeviceHandle getAddress
        // method.
        return idNumber;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 身份证拍照结果回调
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            if (data != null){
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                Log.d(TAG, "onActivityResult() called with: requestCode = [" + contentType);
                // An empty content type does nothing. Only the front-side type proceeds, and any
                // other type asks the user to photograph the ID card.
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        String filePath = FileUtil.getFigurePicFile(activity).getAbsolutePath();
                        imageFile = new File(filePath);
                        mFigureSide.setImageBitmap(BitmapFactory.decodeFile(filePath));
                        // Cleared before recognition so values from an earlier scan cannot pass
                        // isConnected if this one fails.
                        idNumber = null;
                        userName = null;
                        recognizeIdCard("front", filePath);
                    } else {
                        showToast("请拍摄身份证");
                    }
                }
            }else {
                showToast("请重新扫描");
            }
        }

    }

    private void onCancelClick(BaseDialog alertDialog, View view) {
        // Dismisses through the field and nulls it, so the next tap on the photo rebuilds and
        // shows the notice.
        dialog.dismiss();
        dialog = null;
    }

    private void onEnsureClick(BaseDialog alertDialog, View view) {
        // The dialog field is kept, so later taps on the photo go straight to openOcr.
        alertDialog.dismiss();
        openOcr();
    }
}
