// Stand-in for com.king.camera.scan.BaseCameraScan (camera-scan library; CameraX is not served). The
// camera is a stand-in too: while started it "sees" the picture in the image file that this machine's
// setting names (system property "bgt.camera.frame"), shows it in the preview and, while analysing is
// on, hands each frame to the analyzer off the main thread; a result reaches the callback on the main
// thread. Without the setting the camera sees nothing. There is no flash unit and no speaker.
package com.king.camera.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.view.PreviewView;

import com.king.camera.scan.analyze.Analyzer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseCameraScan<T> extends CameraScan<T> {
    public static final String FRAME_SETTING = "bgt.camera.frame";
    private static final long FRAME_INTERVAL_MS = 300;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService analysis = Executors.newSingleThreadExecutor();
    private final PreviewView previewView;
    private Analyzer<T> analyzer;
    private OnScanResultCallback<T> callback;
    private volatile boolean analyzeImage = true;
    private boolean started;
    private boolean busy;
    private boolean torch;
    private final Runnable frameTick = this::nextFrame;

    public BaseCameraScan(PreviewView previewView) {
        this.previewView = previewView;
    }

    @Override
    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    @Override
    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }

    @Override
    public CameraScan<T> setPlayBeep(boolean playBeep) {
        return this;
    }

    @Override
    public void startCamera() {
        if (!started) {
            started = true;
            main.post(frameTick);
        }
    }

    @Override
    public void stopCamera() {
        started = false;
        main.removeCallbacks(frameTick);
    }

    @Override
    public void enableTorch(boolean torch) {
        this.torch = torch;
    }

    @Override
    public boolean isTorchEnabled() {
        return torch;
    }

    @Override
    public void release() {
        stopCamera();
        analysis.shutdownNow();
    }

    private void nextFrame() {
        if (!started) {
            return;
        }
        Bitmap frame = readFrame(System.getProperty(FRAME_SETTING));
        if (frame != null) {
            if (previewView != null) {
                previewView.setImageBitmap(frame);
            }
            if (analyzeImage && analyzer != null && !busy && !analysis.isShutdown()) {
                busy = true;
                final Analyzer<T> current = analyzer;
                analysis.execute(() -> {
                    AnalyzeResult<T> result = current.analyze(frame);
                    main.post(() -> deliver(result));
                });
            }
        }
        main.postDelayed(frameTick, FRAME_INTERVAL_MS);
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

    private void deliver(AnalyzeResult<T> result) {
        busy = false;
        if (result != null && started && analyzeImage && callback != null) {
            callback.onScanResultCallback(result);
        }
    }
}
