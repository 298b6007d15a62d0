/*
 * Runs a camera QR scanner screen that can also decode a code from a picked gallery photo, then
 * sends the decoded text to another screen or to a server call. Camera frames go through the ZXing
 * analyzer into onScanResultCallback, which stops scanning, marks the code's centre and calls
 * handleResult. Picked photos go through onActivityResult and parsePhoto to ML Kit, whose first
 * barcode reaches the same handleResult on the UI thread. handleResult reads the text as JSON, or
 * else as a URL or plain text, and then starts another activity and finishes or makes a request.
 * Requests share a counted loading dialog and register their subscriptions in a lazily created
 * CompositeDisposable that onDestroy disposes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.king.camera.scan.CameraScan;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.calendar.constant.TimeUnit2;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.InspectorInfoResponse;
import com.solravio.jtg.bgt.entity.ScanQRCodeBean;
import com.solravio.jtg.bgt.helper.ErrorMessages;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.helper.UrlChecker;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.WaitDialog;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.StringUtils;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import action.HandlerAction;
import action.HandlerActions;

import app.mvp.DisposableHelper;
import app.mvp.DisposableHost;
import app.mvp.ToastHelper;
import app.mvp.ToastView;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫描 基于zxing库
 */
public class ScanActivity extends com.king.zxing.BarcodeCameraScanActivity implements ToastView, DisposableHost, HandlerAction {

    private static final String TAG = "ScanActivity";

    /**
     * Request code for the gallery pick started by the photo button; onActivityResult matches it
     * to run parsePhoto.
     */
    public static final int REQUEST_PICK_PHOTO = 1;

    /**
     * Single background thread used by runOnWorkerThread.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Number of loads not yet dismissed; showLoadingMessage raises it, dismissLoading lowers it
     * but never below zero, and the dialog closes only when the last load ends.
     */
    private int loadingCount;
    /**
     * Stays null until the first showLoadingMessage call creates it; showPendingLoading only runs
     * after that.
     */
    private WaitDialog.Builder loadingDialog;
    /**
     * Backing field for getDisposables, created on first call.
     */
    io.reactivex.disposables.CompositeDisposable disposable;

    /**
     * Logs the exception and toasts its message, leaving the screen open; used when the image
     * can't be read and when ML Kit decoding fails.
     */
    private void handleFailure(Exception e) {
        Log.d(TAG, "onFailure() called with: e = [" + e + "]");
        showText(e.getMessage());
    }

    /**
     * Runs 300 ms after showLoadingMessage and shows the dialog only if a load is still counted,
     * so requests that finish within that delay never flash it.
     */
    private void showPendingLoading() {
        if (loadingCount > 0 && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Decodes barcodes from the picked image URI; success goes to onBarcodesFound and failure to
     * handleFailure, both reported asynchronously.
     */
    private void parsePhoto(Intent data) {
        try {
            Uri photo = data.getData();
            com.king.mlkit.vision.barcode.BarcodeDecoder
                    .process(com.king.mlkit.vision.barcode.BarcodeDecoder.fromFilePath(this, photo), 256)
                    .addOnSuccessListener(barcodes -> onBarcodesFound(barcodes))
                    .addOnFailureListener(e -> handleFailure(e));

        } catch (IOException e) {
            // fromFilePath throws IOException when the image can't be opened; the error is toasted
            // and scanning stays available.
            e.printStackTrace();
            Log.d(TAG, "parsePhoto() called with: data = [" + data + "]");
            handleFailure(e);
        }
    }

    /**
     * 启动扫描界面 需要先检查是否有相机权限
     * @param context Context
     */
    public static void startScanActivity(final Context context) {
        // Opens the screen only when the camera request returns with every permission granted; a
        // denial is only logged and nothing opens.
        PermissionHelper.requestPermissions(context, new PermissionRequestHelper("为了帮助您实现扫码功能，需要授予相机权限"), new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], never = [" + never + "]");
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    Intent intent = new Intent(context, ScanActivity.class);
                    context.startActivity(intent);
                }
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat_scan;
    }

    /**
     * Limits decoding to QR codes, and also accepts vertical codes and codes with inverted
     * luminance.
     */
    @Nullable
    @Override
    public com.king.camera.scan.analyze.Analyzer<Result> createAnalyzer() {
        /**
         * 设置分析器
         */
        com.king.zxing.DecodeConfig config = new com.king.zxing.DecodeConfig()
                .setHints(com.king.zxing.DecodeFormatManager.QR_CODE_HINTS)
                .setSupportVerticalCode(true)
                .setSupportLuminanceInvert(true);

        return new com.king.zxing.analyze.MultiFormatAnalyzer(config);
    }

    @Override
    public void initCameraScan(@NonNull CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);
        // Plays a beep on each successful camera decode.
        cameraScan.setPlayBeep(true);
    }

    /**
     * Turns analysis, the scanner animation and the camera back on and shows the flashlight and
     * photo buttons; the rescan choice in checkInspectorRecord uses it.
     */
    private void startScanning() {
        getCameraScan().setAnalyzeImage(true);
        // 显示扫描框
        viewfinderView.showScanner();
        getCameraScan().startCamera();
        findViewById(R.id.iv_flashlight).setVisibility(View.VISIBLE);
        findViewById(R.id.photo).setVisibility(View.VISIBLE);
    }

    /**
     * Turns analysis off before stopping the camera so no further frames give results while one is
     * being handled, and hides the flashlight and photo buttons.
     */
    private void stopScanning() {
        Log.d(TAG, "stopScan() called" + Thread.currentThread().getName());
        getCameraScan().setAnalyzeImage(false);
        getCameraScan().stopCamera();
        findViewById(R.id.iv_flashlight).setVisibility(View.GONE);
        findViewById(R.id.photo).setVisibility(View.GONE);
    }

    @Override
    public void initUI() {
        super.initUI();
        // 设置取景框样式
        viewfinderView.setViewfinderStyle(1);

        // The photo button opens the system image picker; its result returns through
        // onActivityResult with REQUEST_PICK_PHOTO.
        findViewById(R.id.exit).setOnClickListener(this::onExitClick);
        findViewById(R.id.photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");

                startActivityForResult(intent, REQUEST_PICK_PHOTO);
            }
        });
        findViewById(R.id.iv_flashlight).setOnClickListener(this::toggleFlashlight);
    }

    @Override
    public void onScanResultFailure() {
        super.onScanResultFailure();
    }

    private void onExitClick(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent is ignored, and the scanner stays as it was.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO:
                    parsePhoto(data);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onScanResultCallback(@NonNull com.king.camera.scan.AnalyzeResult<Result> result) {
        // Scanning stops first so one code is handled only once; the handling path later finishes
        // the activity or, through the rescan dialog, restarts scanning.
        stopScanning();
        drawResultPoint(result);
        handleResult(result.getResult().getText());
    }

    /**
     * Marks the decoded code at the average of its result points, mapped from image pixels to
     * viewfinder pixels. For points (10,10), (50,10) and (10,50), both sums are 70, both averages
     * are 23.33, and the cast gives (23,23) before the transform. With no points, nothing is
     * drawn.
     */
    private void drawResultPoint(com.king.camera.scan.AnalyzeResult<Result> result) {
        int imageWidth = result.getImageWidth();
        int imageHeight = result.getImageHeight();

        ResultPoint[] points = result.getResult().getResultPoints();
        if (points.length > 0) {
            float pointX = 0;
            float pointY = 0;
            for (ResultPoint point : points) {
                pointX += point.getX();
                pointY += point.getY();
            }
            Point point = com.king.camera.scan.util.PointUtils.transform((int) (pointX / points.length), (int) (pointY / points.length), imageWidth, imageHeight, viewfinderView.getWidth(), viewfinderView.getHeight());
            viewfinderView.showResultPoints(Collections.singletonList(point));
        }
    }

    private void handleFirstBarcode(List<com.google.mlkit.vision.barcode.common.Barcode> barcodes) {
        handleResult(barcodes.get(0).getRawValue());
    }

    /**
     * Only the first barcode is used, and it is passed to the UI thread because handleResult
     * starts activities and shows dialogs. An empty list shows a "not found" toast and keeps the
     * screen open.
     */
    private void onBarcodesFound(List<com.google.mlkit.vision.barcode.common.Barcode> barcodes) {
        Log.d(TAG, "onSuccess() called with: barcodes = [" + barcodes + "]");
        if (ListUtil.isNotEmpty(barcodes)) {
            runOnUiThread(() -> handleFirstBarcode(barcodes));

        } else {
            showText("未找到二维码");
        }
    }

    /**
     * Empty text toasts and finishes. A JSON object is dispatched by its page field, and text that
     * Gson rejects falls into the catch, which handles URLs and plain text. Every branch finishes
     * right away except the two server lookups, which finish from their callbacks or reopen the
     * scanner.
     */
    private void handleResult(final String result) {
        Log.d(TAG, "handleResult() called with: result = [" + result + "]" + Thread.currentThread().getName());
        if (TextUtils.isEmpty(result)) {
            showText("无扫描结果");
            finish();
        } else {
            try {
                ScanQRCodeBean resultBean = new Gson().fromJson(result, ScanQRCodeBean.class);

                // For a JSON inspection code, the whole raw text, not just the id, goes to the
                // text result screen.
                if ("inspection".equals(resultBean.getPage())) {
                    TextScanResultActivity.start(this, result);
                    finish();
                } else if (TextUtils.equals("product", resultBean.getPage())) {
                    // A product code needs a non-empty id for the write-off screen; otherwise it
                    // toasts and finishes.
                    if (TextUtils.isEmpty(resultBean.getId())) {
                        showText("id为空，请重新扫描");
                        finish();
                    } else {
                        ProductWriteOffActivity.start(this, resultBean.getId());
                        finish();
                    }
                } else if (TextUtils.equals("dyc_smdl", resultBean.getPage())) {
                    // Reads the saved token under key token3, defaulting to empty, and sends it
                    // with the code's id; the activity stays open until the request answers.
                    String token = (String) MyApplication.getInstance().getSpUtils().getValue("token3", "");
                    Log.d(TAG, "handleResult() called with: token = [" + token + "]");
                    submitScanResult(resultBean.getId(), token);
                } else {
                    showText("暂无法处理该二维码");
                    finish();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Not a JSON object: a URL whose page parameter is inspection goes to the server
                // lookup, any other URL opens in the web screen, and other text opens the text
                // result screen.
                if (UrlChecker.getInstance().isUrl(result)) {
                    if (TextUtils.equals(StringUtils.getUrlParam(result, "page"), "inspection")) {
                        try {
                            // type must parse as an int to choose the ManagementMode; if it
                            // doesn't, the catch below toasts and finishes.
                            checkInspectorRecord(StringUtils.getUrlParam(result, "id"), Integer.parseInt(StringUtils.getUrlParam(result, "type")));
                        } catch (NumberFormatException ex) {
                            showText("暂无法处理该二维码");
                            finish();
                        }
                    } else {
                        WebActivity.start12(this, result, "扫描结果");
                        finish();
                    }
                } else {
                    TextScanResultActivity.start(this, result);
                    finish();
                }
            }
        }
    }

    /**
     * Any server answer toasts either success (code 0) or the server message and then finishes; an
     * error toasts a readable message and finishes.
     */
    private void submitScanResult(String id, String token) {
        showLoading();
        ApiRequests.registerUuidToken(id, token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets release() in onDestroy dispose it if
                        // the screen closes before the answer arrives.
                        addDisposable3(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            showText("扫码成功");
                        } else {
                            showText(response.getMsg());
                        }
                        // The loading count is lowered in onComplete, not here.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showText(ErrorMessages.getErrorMessage(e));
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * 获取稽查任务
     */
    private void checkInspectorRecord(String id, int type) {
        showLoading();
        // The mode is mapped once from type and reused for the request and for whichever screen is
        // opened.
        final ManagementMode mode = ManagementMode.getState(type);
        ApiRequests.getInspectorInfo(mode, id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InspectorInfoResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable3(d);
                    }

                    @Override
                    public void onNext(InspectorInfoResponse response) {
                        // Code 0 opens the record form for the returned task, code 1 asks whether
                        // to rescan, code 2 opens the monthly records for this id, and any other
                        // code is handled as an error.
                        if (response.getCode() == 0) {
                            InspectorInfoResponse.DataBean data = response.getData();
                            // The frequency label is the frequency followed by its unit text and
                            // "/次", for example frequency 2 with unit text U gives "2U/次"; no
                            // project id is passed from this screen.
                            if (data != null) {
                                //跳转到添加页面
                                InspectRecordWriteActivity.launch(
                                        mode,
                                        ScanActivity.this,
                                        null,
                                        data.getJid(),
                                        data.getName(),
                                        String.format("%s/次", data.getFrequency() + TimeUnit2.getUnit(data.getFrequencyType()))
                                );
                                finish();
                            } else {
                                showText("暂无法处理该二维码");
                                finish();
                            }
                        } else if (response.getCode() == 1) {
                            final DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(ScanActivity.this);
                            // Cancel closes the screen. Rescan turns back on the analysis and
                            // camera that onScanResultCallback stopped. Neither button changes the
                            // loading count; onComplete does.
                            new DoubleButtonDialogs.DoubleButtonBuilder(ScanActivity.this).setContentText(response.getMsg())
                                    .setEnsureText("重新扫描")
                                    .setOnClickListener(R.id.tv_cancel, (dialog, view) -> {
                                        dialog.dismiss();
                                        finish();
                                    })
                                    .setOnClickListener(R.id.tv_ensure, (dialog, view) -> {
                                        dialog.dismiss();
                                        viewfinderView.showScanner();// 继续显示扫描界面
                                        startScanning();// 开始扫描
                                    })
                                    .show();
                        } else if (response.getCode() == 2) {
                            InspectRecordMonthlyActivity.start(mode, ScanActivity.this, id);
                            finish();
                        } else {
                            // Other codes reuse onError, so the server message is toasted, loading
                            // is dismissed and the screen finishes. dismissLoading stops at zero,
                            // so a later onComplete can't make the count negative.
                            onError(new Exception(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showText(ErrorMessages.getErrorMessage(e));
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    private void toggleFlashlight(View view) {
        toggleTorchState();
        // Mirrors the torch toggle in the button's selected flag.
        view.setSelected(!view.isSelected());
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks, including the delayed dialog show, are removed before teardown, and
        // release() then disposes any open requests so their callbacks don't run on a destroyed
        // screen.
        removeCallbacks();
        super.onDestroy();
        release();
    }

    /**
     * The ToastView, DisposableHost and HandlerAction methods below pass this activity to shared
     * helpers.
     */
    @Override
    public void showText(CharSequence text) {
        ToastHelper.showToastText(this, text);
    }

    @Override
    public void showResId(int resId) {
        ToastHelper.showToastRes(this, resId);
    }

    @Override
    public void showObject(Object object) {
        ToastHelper.showToastObject(this, object);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        DisposableHelper.addDisposable(this, disposable);
    }

    @Override
    public void release() {
        DisposableHelper.disposeIfActive(this);
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        // Created on first call and reused afterwards.
        if (this.disposable == null) {
            this.disposable = new io.reactivex.disposables.CompositeDisposable();
        }
        return this.disposable;
    }

    @Override
    public Handler getHandler() {
        return HandlerActions.getHandler(this);
    }

    @Override
    public void removeCallbacks() {
        HandlerActions.removeCallbacks(this);
    }

    @Override
    public boolean post(Runnable r) {
        return HandlerActions.post(this, r);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return HandlerActions.postDelayed(this, r, delayMillis);
    }

    @Override
    public boolean postAtTime(Runnable r, long delayMillis) {
        return HandlerActions.postAtTime(this, r, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        HandlerActions.removeCallbacks(this, r);
    }

    /**
     * Alias of addDisposable used by the request observers.
     */
    public void addDisposable3(Disposable disposable) {
        addDisposable(disposable);
    }

    private void runOnWorkerThread(Runnable runnable) {
        executor.execute(runnable);
    }

    public void showLoading() {
        showLoadingMessage("加载中");
    }

    /**
     * Each call raises loadingCount by one and schedules a show 300 ms later, so each call needs
     * exactly one matching dismissLoading to bring the count back to zero.
     */
    public void showLoadingMessage(String message) {
        if (loadingDialog == null) {
            loadingDialog = new WaitDialog.Builder(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(false);
        postDelayed(() -> showPendingLoading(), 300L);
        loadingCount++;
    }

    /**
     * Two overlapping loads raise the count to 2. The first dismissLoading only drops it to 1, and
     * the second closes the dialog and drops it to 0.
     */
    public void dismissLoading() {
        if (loadingCount == 1 && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadingCount > 0) {
            loadingCount--;
        }
    }
}
