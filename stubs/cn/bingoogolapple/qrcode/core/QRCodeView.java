// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core.QRCodeView).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Camera preview with a scan box. While spotting, preview frames are handed to decode(); a result
 * goes to the Delegate's onScanQRCodeSuccess (spotting then stops until startSpot). Dark frames
 * are reported through onCameraAmbientBrightnessChanged.
 */
@SuppressWarnings("deprecation")
public abstract class QRCodeView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final int DARK_LUMA = 60;

    protected final ScanBoxView mScanBoxView;
    private final TextureView preview;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private Delegate delegate;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private volatile boolean spotting;
    private volatile boolean decoding;
    private boolean dark;
    private boolean previewRequested;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new TextureView(context);
        preview.setSurfaceTextureListener(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** Decodes one frame of luminance values (row-major, width x height); null when nothing is found. */
    protected abstract String decode(byte[] luminance, int width, int height);

    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no back camera");
            }
            camera.setDisplayOrientation(90);
        } catch (RuntimeException e) {
            camera = null;
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        previewRequested = true;
        startPreviewIfReady();
    }

    private void startPreviewIfReady() {
        SurfaceTexture texture = preview.getSurfaceTexture();
        if (camera == null || texture == null || !previewRequested) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
            camera.setPreviewCallback(this::onPreviewFrame);
            camera.startPreview();
        } catch (Exception e) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        stopSpot();
        previewRequested = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Starts decoding preview frames. */
    public void startSpot() {
        spotting = true;
        if (decodeThread == null) {
            decodeThread = new HandlerThread("qrcode-decode");
            decodeThread.start();
            decodeHandler = new Handler(decodeThread.getLooper());
        }
        if (camera == null) {
            startCamera();
        }
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        mScanBoxView.setVisibility(GONE);
    }

    public void openFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setTorch(String mode) {
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            } catch (RuntimeException ignored) {
                // camera without flash
            }
        }
    }

    /** Releases the camera and the decoding thread. */
    public void onDestroy() {
        stopCamera();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        delegate = null;
    }

    private void onPreviewFrame(byte[] data, Camera cam) {
        if (!spotting || decoding || decodeHandler == null || data == null) {
            return;
        }
        Camera.Size size;
        try {
            size = cam.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        if (cam.getParameters().getPreviewFormat() != ImageFormat.NV21) {
            return;
        }
        final int width = size.width;
        final int height = size.height;
        final byte[] frame = data.clone();
        decoding = true;
        decodeHandler.post(() -> {
            long sum = 0;
            int samples = 0;
            for (int i = 0; i < width * height; i += 10) {
                sum += frame[i] & 0xFF;
                samples++;
            }
            final boolean isDark = samples > 0 && sum / samples < DARK_LUMA;
            final String result = decode(frame, width, height);
            mainHandler.post(() -> {
                decoding = false;
                if (delegate == null) {
                    return;
                }
                if (isDark != dark) {
                    dark = isDark;
                    delegate.onCameraAmbientBrightnessChanged(isDark);
                }
                if (result != null && spotting) {
                    spotting = false;
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPreviewIfReady();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stopCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
