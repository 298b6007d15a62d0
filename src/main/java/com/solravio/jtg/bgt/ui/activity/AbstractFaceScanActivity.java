/*
 * Shows a camera preview in a SurfaceView, passes each preview frame to a FaceDetectHelper, and
 * hands the highest-scoring captured face to subclasses as a base64 string through onFaceCaptured.
 * initViews builds the surface and registers this activity as its callback. surfaceChanged and
 * onResume then call startPreview, which opens the camera, sets rotation and preview size, and
 * registers this activity for preview frames. onPreviewFrame builds the helper once the round
 * overlay has a radius, and the helper reports back through onDetectCompletion or
 * onLivenessCompletion. A success sets mIsCompletion to drop later frames and calls onPause, which
 * releases the camera and the helper; subclasses choose the theme, the camera facing and liveness
 * mode through the three use* hooks.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.calririo.BaseDialog;

import facedetect.FaceDetectHelper;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.IDetectStrategyCallback;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.stat.Ast;
import com.baidu.idl.face.platform.ui.FaceSDKResSettings;
import com.baidu.idl.face.platform.ui.utils.BrightnessUtils;
import com.baidu.idl.face.platform.ui.utils.CameraPreviewUtils;
import com.baidu.idl.face.platform.ui.utils.CameraUtils;
import com.baidu.idl.face.platform.ui.utils.VolumeUtils;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundOldView;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.baidu.idl.face.platform.utils.APIUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.FailInfo;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Descrip: 人脸扫描
 */
public abstract class AbstractFaceScanActivity extends BaseActivity
        implements SurfaceHolder.Callback,
        Camera.ErrorCallback,
        VolumeUtils.VolumeCallback,
        Camera.PreviewCallback,
        ILivenessViewCallback,
        IDetectStrategyCallback,
        ILivenessStrategyCallback {
    private static final String TAG = "AbstractFaceScanActivit";

    protected View mRootLayout;

    private FrameLayout mSurfaceLayout;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private int mPreviewWidth;
    private int mPreviewHeight;

    // 屏幕宽高
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    private boolean mUseFrontCamera;
    /**
     * Set in startPreview to the camera rotation plus 180 for the back camera, and given to a
     * newly built FaceDetectHelper as its preview degree.
     */
    private int mDisplayDegree;
    /**
     * True when the music stream volume is above zero; initViews and volumeChanged refresh it, and
     * it is passed unchanged to FaceDetectHelper.setSoundEnable.
     */
    protected volatile boolean mMute;
    /**
     * Filled in startPreview with the preview width and height swapped, and passed to
     * setupStrategy when the helper is built.
     */
    private Rect mPreviewRect = new Rect();
    private FaceDetectHelper mFaceDetectHelper;
    private BroadcastReceiver mVolumeReceiver;
    private String mScanId;
    //图像采集圆形View
    private FaceDetectRoundOldView mSurfaceRoundView;
    /**
     * Set once a capture succeeds so that onPreviewFrame and onLivenessCompletion ignore
     * everything that follows; onPause clears it.
     */
    private volatile boolean mIsCompletion = false;
    private Camera mCamera;
    private Camera.Parameters mCameraParameters;
    /**
     * Index of the camera that openCamera actually opened; getCameraRotation reads its CameraInfo,
     * so it must be set before the rotation is computed.
     */
    private int mCameraId;
    private FaceConfig mFaceConfig;

    /**
     * The status argument is ignored; only the message reaches the overlay.
     */
    private void showTip(FaceStatusNewEnum status, String msg) {
        mSurfaceRoundView.setTipText(msg);
    }

    /**
     * 根据设置选项打开相应的摄像头
     *
     * @return 相机句柄
     */
    private Camera openCamera() {
        Camera camera;
        // 获取摄像头的总数
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            // 没有相机
            return null;
        }
        // 是否找到了前置
        int index = 0;
        // Linear scan for the first camera whose facing matches mUseFrontCamera; if none matches,
        // index ends equal to numCameras and camera 0 is opened as a fallback.
        while (index < numCameras) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            // 是否是想要打开的摄像头
            if (cameraInfo.facing == (mUseFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)) {
                break;
            }
            index++;
        }
        if (index < numCameras) {
            // 找到前置了
            camera = Camera.open(index);
            mCameraId = index;
        } else {
            // 如果没找到前置
            camera = Camera.open(0);
            mCameraId = 0;
        }
        return camera;
    }

    /**
     * 根据当前设置装配活体动作
     */
    private List<LivenessTypeEnum> buildLivenessTypes() {
        // Fixed order Eye then Mouth; onPreviewFrame may shuffle this list and trims it to the
        // configured random count.
        List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
        livenessTypeList.add(LivenessTypeEnum.Eye);
        livenessTypeList.add(LivenessTypeEnum.Mouth);
        return livenessTypeList;
    }

    /**
     * 修改屏幕亮度
     */
    private void increaseBrightness() {
        int brightness = BrightnessUtils.getScreenBrightness(this);
        // Raises the current screen brightness by 100 units on top of its present value.
        BrightnessUtils.setBrightness(this, brightness + 100);
    }

    private void releaseResources() {
        if (mCamera != null) {
            try {
                // Callbacks are detached before stopPreview so no further frame or error reaches
                // this activity. The finally block releases the camera even when stopPreview
                // throws.
                mCamera.setErrorCallback(null);
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CameraUtils.releaseCamera(mCamera);
                mCamera = null;
            }
        }

        if (mSurfaceHolder != null) {
            // Detaching here means a later startPreview must add the callback again, which it
            // does.
            mSurfaceHolder.removeCallback(this);
        }

        if (mFaceDetectHelper != null) {
            // Resetting and nulling the helper makes the next preview frame build a fresh one with
            // the current rotation and camera.
            mFaceDetectHelper.reset();
            mFaceDetectHelper = null;
        }
    }

    /**
     * 获取相机方向
     *
     * @param context 上下文
     * @return 相机方向
     */
    private int getCameraRotation(Context context) {
        int rotation = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                rotation = 0;
                break;
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 270;
                break;
            default:
                break;
        }

        // Used only when APIUtils.hasGingerbread is false; for example, a display rotation of 90
        // gives 270.
        int degrees = (0 - rotation + 360) % 360;

        if (APIUtils.hasGingerbread()) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraId, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Front camera, mirrored: with sensor orientation 270 and display rotation 0, this
                // gives 270, and the next line turns it into (360-270)%360 = 90.
                degrees = (cameraInfo.orientation + rotation) % 360;
                degrees = (360 - degrees) % 360;
            } else {
                // Back camera: with sensor orientation 90 and display rotation 90, the result is
                // (90-90+360)%360 = 0.
                degrees = (cameraInfo.orientation - rotation + 360) % 360;
            }
        }

        return degrees;
    }

    /**
     * 相机自动对焦
     *
     * @param autoFocusCallback 自动对焦的回调
     * @return 是否能对焦
     */
    private boolean tryAutoFocus(Camera.AutoFocusCallback autoFocusCallback) {
        try {
            // Any exception from autoFocus is caught and reported as false instead of being passed
            // on to the touch handler.
            mCamera.autoFocus(autoFocusCallback);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void dismissAndFinish(BaseDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_scan;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A FailInfo recorded under "FaceScan" means the face SDK is not ready, so a
        // non-cancelable dialog is shown whose button closes the activity. Returning early leaves
        // mSurfaceView and mSurfaceRoundView null, and onResume and startPreview test those fields
        // before using them.
        FailInfo failInfo = MyApplication.getInstance().findFailInfo("FaceScan");
        if (failInfo != null) {
            new SingleButtonDialogs.SingleButtonBuilder(this)
                    .setTitle("温馨提示")
                    .setCancelable(false)
                    .setContentText("人脸检测sdk初始化中，请稍后再试\n" + failInfo.info)
                    .setEnsureText("我知道了")
                    .setOnClickListener(R.id.tv_ensure, this::dismissAndFinish)
                    .show();
            return;
        }
        mRootLayout = findViewById(R.id.detect_root_layout);
        mSurfaceLayout = (FrameLayout) mRootLayout.findViewById(R.id.detect_surface_layout);
        // 绘制人脸框圆形view
        mSurfaceRoundView = (FaceDetectRoundOldView) mRootLayout.findViewById(R.id.detect_face_round);
        // 适配黑背景主题色
        if (useBackMode()) {
            mSurfaceRoundView.setBackMode();
        } else {
            mSurfaceRoundView.setWhiteMode();
        }

        mUseFrontCamera = useFrontCameraByDefault();
        // 修改亮度
        increaseBrightness();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        FaceSDKResSettings.initializeResId();

        // The shared SDK configuration supplies secType, used when choosing which image encoding
        // to return, and the liveness count, random flag and type list.
        mFaceConfig = FaceSDKManager.getInstance().getFaceConfig();
        // 声音
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMute = audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;

        mSurfaceView = new SurfaceView(this);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setSizeFromLayout();
        // Adding the callback before the view is attached lets surfaceChanged start the preview
        // once the surface exists.
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // The surface is sized to three quarters of the screen and centred; on a 1080x2340 screen
        // that is 810x1755 pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (mScreenWidth * 0.75f),
                (int) (mScreenHeight * 0.75f),
                Gravity.CENTER);

        mSurfaceView.setLayoutParams(params);
        mSurfaceLayout.addView(mSurfaceView);
    }

    protected boolean useBackMode() {
        return true;
    }

    /**
     * 子类决定是"前置"还是"后置"摄像头
     */
    protected boolean useFrontCameraByDefault() {
        return true;
    }

    /**
     * 是否使用活体回调
     */
    protected boolean useLivenessMode() {
        return false;
    }

    @Override
    public void viewReset() {

    }

    @Override
    public void onDetectCompletion(FaceStatusNewEnum status,
                                   String message,
                                   HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> imageSrcMap) {
        // Plain detection results go through the same path as liveness results, with a liveness
        // count of 0.
        onLivenessCompletion(status, message, base64ImageCropMap, imageSrcMap, 0);
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status,
                                     String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> imageSrcMap,
                                     int currentLivenessCount) {
        Log.d(TAG, "onLivenessCompletion() called with: status = [" + status + "], message = [" + message + "], base64ImageCropMap = [" + base64ImageCropMap + "], imageSrcMap = [" + imageSrcMap + "], currentLivenessCount = [" + currentLivenessCount + "]");
        // After a successful capture, any late callbacks are dropped so that onFaceCaptured runs
        // only once per scan.
        if (mIsCompletion) {
            return;
        }
        showTip(status, message);
        if (status == FaceStatusNewEnum.OK) {
            mSurfaceRoundView.setTipText(message);
            mIsCompletion = true;
            //默认只取最佳帧
            String faceImage = null;
            if (imageSrcMap != null && imageSrcMap.size() > 0) {
                // Entries are sorted by the third "_"-separated part of the key, parsed as a float
                // and in descending order, so keys ending in 0.92 and 0.85 put the 0.92 frame
                // first. A key with fewer than three parts throws during the sort.
                List<Map.Entry<String, ImageInfo>> list = new ArrayList<>(imageSrcMap.entrySet());
                Collections.sort(list, (Map.Entry<String, ImageInfo> entry, Map.Entry<String, ImageInfo> t1) -> {
                    String score1 = entry.getKey().split("_")[2];
                    String score2 = t1.getKey().split("_")[2];
                    return Float.valueOf(score2).compareTo(Float.valueOf(score1));
                });

                // secType 0 returns the plain base64 image; any other value returns the secured
                // encoding from the same best frame.
                if (mFaceConfig.getSecType() == 0) {
                    //获取得分最高的图片的base64编码
                    faceImage = list.get(0).getValue().getBase64();
                } else {
                    faceImage = list.get(0).getValue().getSecBase64();
                }
            }

            // faceImage stays null when imageSrcMap is null or empty, so subclasses must handle a
            // null argument.
            onFaceCaptured(faceImage);
            // Calling onPause directly stops the camera and releases the helper. It also clears
            // mIsCompletion, but by then the preview callback has been detached.
            onPause();
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            onFaceTimeout();
        }

        // Runs for every status that is not ignored, tagged with mScanId, which is the value set
        // when the helper was built.
        Ast.getInstance().faceHit(mScanId);
    }

    @Override
    public void onPause() {
        // The helper is reset before super.onPause; releaseResources then nulls it, so the next
        // frame rebuilds it.
        if (mFaceDetectHelper != null) {
            mFaceDetectHelper.reset();
        }

        super.onPause();
        //取消注册广播
        VolumeUtils.unRegisterVolumeReceiver(this, mVolumeReceiver);
        // Cleared so that onResume registers a fresh receiver and it is not unregistered twice.
        mVolumeReceiver = null;
        mIsCompletion = false;
        releaseResources();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mIsCompletion) {
            return;
        }
        // 创建人脸检测
        if (mFaceDetectHelper == null) {
            // Frames are discarded until the round overlay reports a radius above zero, so the
            // detection rectangle is computed only after the overlay has a size.
            if (mSurfaceRoundView != null && mSurfaceRoundView.getRound() > 0) {
                // true活体，false为检测
                boolean isLivenessMode = useLivenessMode();
                mFaceDetectHelper = new FaceDetectHelper(isLivenessMode, isLivenessMode ? this : null);
                if (mFaceDetectHelper.isLivenessMode()) {
                    int livenessCount = mFaceConfig.getLivenessRandomCount();
                    List<LivenessTypeEnum> livenessTypeEnums = buildLivenessTypes();
                    // The configured list is replaced only when the random count does not exceed
                    // the two available actions. With a count of 1 and random enabled, the result
                    // is either Eye or Mouth; a count of 3 keeps whatever list the config already
                    // held.
                    if (livenessTypeEnums != null && !livenessTypeEnums.isEmpty() && livenessCount <= livenessTypeEnums.size()) {
                        List<LivenessTypeEnum> newLivenessTypes = new ArrayList<>(livenessTypeEnums);
                        if (mFaceConfig.isLivenessRandom()) {
                            Collections.shuffle(newLivenessTypes);
                        }
                        newLivenessTypes = newLivenessTypes.subList(0, livenessCount);
                        mFaceConfig.setLivenessTypeList(newLivenessTypes);
                    }
                }

                mScanId = mFaceDetectHelper.isLivenessMode() ? "liveness" : "detect";
                // 传入预览视图参数
                mFaceDetectHelper.setPreviewDegree(mDisplayDegree);
                // 是否静音
                mFaceDetectHelper.setSoundEnable(mMute);
                // The detection rectangle is derived from the screen width and the preview height
                // and width, in that order.
                Rect previewDetectRect = FaceDetectRoundView.getPreviewDetectRect(mScreenWidth, mPreviewHeight, mPreviewWidth);
                // 动作配置回调等
                mFaceDetectHelper.setupStrategy(mPreviewRect,
                        previewDetectRect,
                        mFaceDetectHelper.isLivenessMode() ? null : this,
                        mFaceDetectHelper.isLivenessMode() ? mFaceConfig.getLivenessTypeList() : null,
                        mFaceDetectHelper.isLivenessMode() ? this : null);
            }
        }
        if (mFaceDetectHelper != null) {
            mFaceDetectHelper.processFrame(data);
        }
    }

    /**
     * 动画暂停
     */
    @Override
    public void animStop() {
    }

    @Override
    public void onResume() {
        // startPreview also runs from surfaceChanged, and a camera that is already open is reused
        // rather than reopened.
        super.onResume();

        //setVolumeControlStream只控制STREAM_MUSIC
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mVolumeReceiver = VolumeUtils.registerVolumeReceiver(this, this);

        if (mSurfaceRoundView != null) {
            mSurfaceRoundView.setTipText("请将脸移入框内");
        }

        applySoundState(mMute);
        startPreview();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent() called with: event = [" + event.getRawX() + ", " + event.getRawY());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN triggers focusing, using raw screen coordinates that focusAt maps
            // into camera area space; the result is only logged.
            focusAt(new Point((int) event.getRawX(), (int) event.getRawY()), new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    Log.d(TAG, "onAutoFocus() called with: success = [" + success + "], camera = [" + camera + "]");
                }
            });
        }
        return super.onTouchEvent(event);
    }

    protected void switchCamera() {
        // Releasing first nulls mCamera and the helper, so startPreview reopens the camera with
        // the flipped facing and a new helper is built for the new rotation.
        releaseResources();
        mUseFrontCamera = !mUseFrontCamera;
        startPreview();
    }

    /**
     * 点击某个点进行对焦
     *
     * @param point             对焦点
     * @param autoFocusCallback 对焦回调
     * @return 是否能对焦
     */
    protected boolean focusAt(Point point, Camera.AutoFocusCallback autoFocusCallback) {
        if (mCamera == null) {
            return false;
        }

        // 获取相机参数的失败将不会继续进行下去
        Camera.Parameters parameter;
        try {
            parameter = mCamera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Below Ice Cream Sandwich, focus areas are skipped and plain autofocus runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            int maxNumFocusAreas = parameter.getMaxNumFocusAreas();
            // 如果相机不支持设置对焦区域
            if (maxNumFocusAreas <= 0) {
                return tryAutoFocus(autoFocusCallback);
            }

            Log.i(TAG, "onCameraFocus:" + point.x + "," + point.y);

            ArrayList<Camera.Area> areas = new ArrayList<>();
            // The touch point is mapped from screen pixels on the preview into the camera's
            // -1000..1000 area space, undoing the display rotation and the front camera's mirror.
            // This builds a 600x600 area centred on that point, with each edge clamped into the
            // area space. E.g. x=900 gives left 600 and right 1000.
            int[] origin = new int[2];
            mSurfaceView.getLocationOnScreen(origin);
            Matrix matrix = new Matrix();
            matrix.setScale(mUseFrontCamera ? -1 : 1, 1);
            matrix.postRotate(getCameraRotation(this));
            // The forward matrix mirrors, rotates, scales area space to the view and moves it to
            // the view centre; on an 800-pixel-wide view, area x=1000 lands 400 pixels right of
            // the centre.
            matrix.postScale(mSurfaceView.getWidth() / 2000f, mSurfaceView.getHeight() / 2000f);
            matrix.postTranslate(origin[0] + mSurfaceView.getWidth() / 2f, origin[1] + mSurfaceView.getHeight() / 2f);
            float[] touch = {point.x, point.y};
            // If the matrix cannot be inverted, the raw screen coordinates are kept and are only
            // clamped below.
            if (matrix.invert(matrix)) {
                matrix.mapPoints(touch);
            }
            int x = Math.min(1000, Math.max(-1000, (int) touch[0]));
            int y = Math.min(1000, Math.max(-1000, (int) touch[1]));
            int left = x - 300;
            int top = y - 300;
            int right = x + 300;
            int bottom = y + 300;
            left = left < -1000 ? -1000 : left;
            top = top < -1000 ? -1000 : top;
            right = right > 1000 ? 1000 : right;
            bottom = bottom > 1000 ? 1000 : bottom;
            // A single area is used with weight 100.
            areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
            parameter.setFocusAreas(areas);
            try {
                // If the camera rejects the focus area, the method returns false without trying
                // autofocus.
                mCamera.setParameters(parameter);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return tryAutoFocus(autoFocusCallback);
    }

    protected final void toggleFlash() {
        // Works on the parameters cached by startPreview and switches only between torch and off;
        // any other flash mode is left as it is, though the parameters are still reapplied.
        if (mCamera != null && mCameraParameters != null) {
            String flashMode = mCameraParameters.getFlashMode();
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                mCameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            } else if (Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                mCameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            mCamera.setParameters(mCameraParameters);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface, there is nothing for the camera to draw into yet.
        if (holder.getSurface() == null) {
            return;
        }

        startPreview();
    }

    protected void startPreview() {
        if (mSurfaceView != null) {
            SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
            if (surfaceHolder != null) {
                mSurfaceHolder = mSurfaceView.getHolder();
                mSurfaceHolder.addCallback(this);
            }
        }

        // An already open camera is kept, so repeated calls from onResume and surfaceChanged only
        // reconfigure it.
        if (mCamera == null) {
            try {
                mCamera = openCamera();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mCamera == null) {
            return;
        }

        mCameraParameters = mCamera.getParameters();
        mCameraParameters.setPictureFormat(ImageFormat.JPEG);
        int cameraRotation = getCameraRotation(this);
        mCamera.setDisplayOrientation(cameraRotation);
        mCameraParameters.set("rotation", cameraRotation);
        // For example, a rotation of 90 on the back camera gives 270, while the front camera keeps
        // 90.
        mDisplayDegree = cameraRotation + (mUseFrontCamera ? 0 : 180);

        if (mFaceDetectHelper != null) {
            // An existing helper receives the plain camera rotation, while a newly built one
            // receives mDisplayDegree.
            mFaceDetectHelper.setPreviewDegree(cameraRotation);
        }
        Point point = CameraPreviewUtils.getBestPreview(mCameraParameters, new Point(mScreenWidth, mScreenHeight));
        mPreviewWidth = point.x;
        mPreviewHeight = point.y;
        // The width and height are swapped into a portrait rectangle; a 1280x720 preview gives a
        // 720-wide, 1280-high rect.
        mPreviewRect.set(0, 0, mPreviewHeight, mPreviewWidth);
        mCameraParameters.setPreviewSize(point.x, point.y);
        mCamera.setParameters(mCameraParameters);
        // 设置预览视图
        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
            // The preview is stopped before the callbacks are attached and restarted. On any
            // failure the camera is released and nulled so the next call reopens it.
            mCamera.stopPreview();
            mCamera.setErrorCallback(this);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            CameraUtils.releaseCamera(mCamera);
            mCamera = null;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onError(int error, Camera camera) {
    }

    @Override
    public void volumeChanged() {
        try {
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                // Re-reads the music stream volume on each change and pushes it to the helper if
                // one exists.
                mMute = audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
                applySoundState(mMute);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void applySoundState(boolean mute) {
        // Before the helper exists this does nothing; the helper picks up mMute when it is built.
        if (mFaceDetectHelper != null) {
            mFaceDetectHelper.setSoundEnable(mute);
        }
    }

    protected FaceDetectHelper getFaceDetector() {
        return mFaceDetectHelper;
    }

    protected void onFaceTimeout() {
        // Reached when the SDK reports DetectRemindCodeTimeout; it closes the screen with a toast.
        showToast("人脸采集超时");
        finish();
    }

    @Override
    public void setCurrentLiveType(LivenessTypeEnum currentLivenessType) {
    }

    @Override
    public void setFaceInfo(FaceExtInfo faceExtInfo) {
    }

    /**
     * Receives the chosen frame's base64 image, or null when the SDK returned no source images.
     */
    protected abstract void onFaceCaptured(String base64);
}
