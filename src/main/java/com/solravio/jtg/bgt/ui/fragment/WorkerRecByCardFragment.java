/*
 * Identifies a worker from an ID-card photo within one project. Tapping the card image clears
 * earlier results and checks that no OCR init failure is recorded. After the permission grant it
 * opens the camera, then shows the front-side photo and sends it to OCR, which fills name and
 * idNumber. Tapping start uploads the photo, stores its URL in imageUrl and looks the person up
 * among the project's workers. A match opens the inspection web page; otherwise a dialog offers to
 * register the person and then open the page. The fields idNumber, name, imageFile and imageUrl
 * carry state between these asynchronous steps, so the order camera, OCR, upload, lookup must
 * hold.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FailInfo;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.WorkerResponse;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WebActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.FileUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class WorkerRecByCardFragment extends BaseFragment {

    private static final String TAG = "WorkerRecByCardFragment";

    /**
     * This must equal the request code PermissionListener passes to startActivityForResult,
     * written there as the literal 1, or onActivityResult ignores the photo.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * The project scope for the upload, the worker lookup and the registration request.
     */
    String projectId;

    /**
     * projectId is assigned straight onto the new instance rather than into the fragment's
     * arguments Bundle.
     */
    public static WorkerRecByCardFragment newInstance(String projectId) {
        WorkerRecByCardFragment workerRecognitionByCardFragment = new WorkerRecByCardFragment();
        workerRecognitionByCardFragment.projectId = projectId;
        return workerRecognitionByCardFragment;
    }

    @BindView(R.id.figure_side)
    ImageView mFigureSide;
    /**
     * These are the OCR results. Both are cleared before each new scan, and both must be non-empty
     * before start uploads the photo.
     */
    private String idNumber;
    private String name;
    /**
     * The captured photo passed to the uploader. It is set only from a front-side camera result.
     */
    private File imageFile;
    /**
     * The original-image URL of the uploaded photo. The upload callback sets it before the worker
     * lookup, and registration reuses it.
     */
    private String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_rec_by_card_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @SingleClick
    private void openOcr() {
        // When MyApplication holds a FailInfo under the key "OCRInit", its info is shown in a
        // dialog instead of requesting permissions, so the camera never opens.
        FailInfo ocrInit = MyApplication.getInstance().findFailInfo("OCRInit");
        if (ocrInit != null) {
            new AlertDialog.Builder(getContext()).setMessage("身份证识别鉴权失败，请稍后重试\n" + ocrInit.info).show();
        } else {
            // PermissionListener receives the outcome and starts the camera with REQUEST_CAMERA's
            // value only when all three permissions are granted.
            PermissionHelper.requestPermissions(this.getContext(),
                    new PermissionRequestHelper("为了帮助您实现选取照片和拍照功能，需要授予相机、文件读写权限"),
                    new PermissionListener(this),
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
        }
    }

    /**
     * 识别身份证照片中的姓名和身份证号
     */
    private void recognizeIdCard(String idCardSide, String filePath) {
        // On every onResult path, dismissLoading is called before returning.
        showLoading();
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // The call is asynchronous. The listener writes name and idNumber into the fragment fields
        // that the start button checks later.
        OCR.getInstance(activity).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                Log.d(TAG, "startForResult");
                if (result != null) {
                    String status = result.getImageStatus();
                    // If showBackOcrError returns false for the image status, processing stops
                    // without reading the fields. name and idNumber then stay null from the reset
                    // in onViewClicked, so start keeps refusing.
                    if (!StringUtils.showBackOcrError(WorkerRecByCardFragment.this, status)) {
                        Log.d(TAG, "mid");
                        dismissLoading();
                        return;
                    }
                    // A field missing from the result keeps its value null, and the start check
                    // then blocks the upload.
                    WordSimple name = result.getName();
                    if (name != null) {
                        WorkerRecByCardFragment.this.name = name.getWords();
                    }
                    WordSimple wordSimple = result.getIdNumber();
                    if (wordSimple != null) {
                        idNumber = wordSimple.getWords();
                    }
                    // Both values are shown even when one is null, so the user sees exactly what
                    // OCR read before tapping start.
                    showMessage("身份证号码：" + idNumber + "\n姓名：" + WorkerRecByCardFragment.this.name);
                } else {
                    showMessage("请重新扫描");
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
     * 检查人员是否在项目中
     */
    private void checkWorkerInProject() {
        showLoading();
        // Looks the worker up by id number, name and photo URL. imageUrl must already have been
        // set by the upload callback.
        ApiRequests.listWorkers(projectId, idNumber, name, imageUrl)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<WorkerResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<WorkerResponse>> response) {
                        List<WorkerResponse> workers = response.getData();
                        // When several workers match, only the first one returned is used.
                        if (ListUtil.isNotEmpty(workers)) {
                            WorkerResponse worker = workers.get(0);
                            String url = String.format("%s/inspection/inspectionDetails?projectId=%s&workerId=%s", "https://platform.example/#", projectId, worker.getWorkerId());
                            // The stored hais_token, or an empty string when none is stored, goes
                            // to WebActivity as the "token" extra.
                            Intent intent = new Intent().putExtra("token",
                                    (String) MmkvStore.getInstance(requireContext()).getGeneralValue("hais_token", "")
                            );
                            WebActivity.startWithIntent(requireContext(), url, "现场检查", intent);
                        } else {
                            // No worker was found. The user can decline, or choose to register the
                            // person through openInspectionByCard.
                            new DoubleButtonDialogs.DoubleButtonBuilder(requireContext())
                                    .setContentText("当前人员未在此项目，识别失败。是否录入检测报告?")
                                    .setCancelText("不纳入").setEnsureText("纳入")
                                    .setOnClickListener(R.id.tv_cancel, (dialog, view) -> dialog.dismiss())
                                    .setOnClickListener(R.id.tv_ensure, (dialog, view) -> {
                                        openInspectionByCard();
                                        dialog.dismiss();
                                    }).show();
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
     * 上传身份证照片，成功后检查人员是否在项目中
     */
    private void uploadIdCardImage(File imageFile) {
        // The photo is uploaded under the fixed name idCard.jpg, with model idCard and the current
        // project id.
        FileUploadParam param = new FileUploadParam();
        param.file = imageFile;
        param.filename = String.format("%s.jpg", "idCard");
        param.model = "idCard";
        param.projectJid = projectId;
        OssUploader uploader = new OssUploader();
        uploader.upload(param, new OssUploader.OssUploadCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                WorkerRecByCardFragment.this.addDisposable2(d);
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess2(OssUploadBean ossUploadBean) {
                // The original-size URL is stored first, because checkWorkerInProject reads
                // imageUrl from the field rather than taking it as a parameter.
                imageUrl = OssImageUrl.getOriginalUrl(ossUploadBean.getUrl());
                checkWorkerInProject();
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }
        });
    }

    /**
     * 将人员录入项目后打开现场检查页面
     */
    private void openInspectionByCard() {
        showLoading();
        // Registers the person with the uploaded photo URL, id number and name. On success, the
        // response data becomes the workerId in the page URL.
        ApiRequests.registerWorkerFace(projectId, imageUrl, null, idNumber, name)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // A successful response with empty data is handled like a failure: the
                        // server message is shown and no page opens.
                        if (response.isSuccess() && !TextUtils.isEmpty(response.getData())) {
                            // This is the same URL shape as the lookup page, but the path is
                            // inspectionDetails1.
                            String url = String.format("%s/inspection/inspectionDetails1?projectId=%s&workerId=%s", "https://platform.example/#", projectId, response.getData());
                            Intent intent = new Intent().putExtra("token",
                                    (String) MmkvStore.getInstance(requireContext()).getGeneralValue("hais_token", "")
                            );
                            WebActivity.startWithIntent(requireContext(), url, "现场检查", intent);
                        } else {
                            String msg = response.getMsg();
                            showMessage(msg);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled captures are ignored, leaving the placeholder image
        // and cleared OCR values in place.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CAMERA) {
            if (data != null) {
                // Only an ID-card-front content type is processed. An empty type is ignored
                // silently, and any other type asks the user to photograph an ID card.
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                Log.d(TAG, "onActivityResult() called with: requestCode = [" + contentType);
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        // The photo is read from the fixed figure file that PermissionListener
                        // gave the camera as its output path.
                        String filePath = FileUtil.getFigurePicFile(activity).getAbsolutePath();
                        this.imageFile = new File(filePath);
                        // Shows the captured photo in place of the placeholder before OCR runs.
                        mFigureSide.setImageBitmap(BitmapFactory.decodeFile(filePath));
                        recognizeIdCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else {
                        showMessage("请拍摄身份证");
                    }
                }
            } else {
                showMessage("请重新扫描");
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.figure_side, R.id.start})
    public void onViewClicked(View view) {
        // Both ids are wired by WorkerRecByCardFragment_ViewBinding, whose debouncing listeners
        // call this method.
        switch (view.getId()) {
            case R.id.figure_side:
                // Old results are cleared first, so a failed or cancelled new scan blocks start
                // instead of letting it reuse stale values.
                idNumber = null;
                name = null;
                mFigureSide.setImageResource(R.mipmap.a008_sfzzm_normal);
                openOcr();
                break;
            case R.id.start:
                // Both OCR values are required. imageFile is always set by then, because
                // recognition runs only after a camera result has assigned it.
                if (TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(name)) {
                    showMessage("身份证号或姓名识别失败，请重新扫描");
                } else {
                    uploadIdCardImage(imageFile);
                }
                break;
        }
    }
}
