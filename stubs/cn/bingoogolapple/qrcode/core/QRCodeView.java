// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core.QRCodeView). The camera is a stand-in, the same
// as the other camera stand-in (com.king.camera.scan.BaseCameraScan): while started it "sees" the
// picture in the image file that this machine's setting names (system property "bgt.camera.frame") and
// shows it in the preview; without the setting it sees nothing. There is no flash unit.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.king.camera.scan.BaseCameraScan;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Camera preview with a scan box. While spotting, preview frames are handed to decode(); a result
 * goes to the Delegate's onScanQRCodeSuccess (spotting then stops until startSpot). Dark frames
 * are reported through onCameraAmbientBrightnessChanged.
 */
public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final int DARK_LUMA = 60;
    private static final long FRAME_INTERVAL_MS = 300;

    protected final ScanBoxView mScanBoxView;
    private final ImageView preview;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable frameTick = this::nextFrame;
    private boolean cameraOn;
    private Delegate delegate;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private volatile boolean spotting;
    private volatile boolean decoding;
    private boolean dark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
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
        if (!cameraOn) {
            cameraOn = true;
            mainHandler.post(frameTick);
        }
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
        mainHandler.removeCallbacks(frameTick);
    }

    /** Starts decoding preview frames. */
    public void startSpot() {
        spotting = true;
        if (decodeThread == null) {
            decodeThread = new HandlerThread("qrcode-decode");
            decodeThread.start();
            decodeHandler = new Handler(decodeThread.getLooper());
        }
        startCamera();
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
    }

    public void closeFlashlight() {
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

    private void nextFrame() {
        if (!cameraOn) {
            return;
        }
        Bitmap frame = readFrame(System.getProperty(BaseCameraScan.FRAME_SETTING));
        if (frame != null) {
            preview.setImageBitmap(frame);
            if (spotting && !decoding && decodeHandler != null) {
                decoding = true;
                decodeHandler.post(() -> onFrame(frame));
            }
        }
        mainHandler.postDelayed(frameTick, FRAME_INTERVAL_MS);
    }

    private static Bitmap readFrame(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** On the decoding thread: the frame's luminance, its brightness and what it shows. */
    private void onFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[pixels.length];
        long sum = 0;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int luma = (((p >> 16) & 0xFF) * 299 + ((p >> 8) & 0xFF) * 587 + (p & 0xFF) * 114) / 1000;
            luminance[i] = (byte) luma;
            sum += luma;
        }
        final boolean isDark = pixels.length > 0 && sum / pixels.length < DARK_LUMA;
        final String result = decode(luminance, width, height);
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
    }
}
