package com.solravio.jtg.bgt.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records voice to an AAC file in the cache dir, reporting the level about every 100 ms and the
 * file when stopped.
 */
public class AudioRecorder {

    public interface RecordListener {
        /** amplitude in dB, time = ms since start. */
        void onAmplitude(double amplitude, long time);

        void onRecordFinished(String path, long duration);
    }

    private static final long UPDATE_INTERVAL = 100;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private RecordListener listener;
    private String filePath;
    private long startTime;

    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            int max = recorder.getMaxAmplitude();
            double db = max > 1 ? 20 * Math.log10(max) : 0;
            if (listener != null) {
                listener.onAmplitude(db, SystemClock.elapsedRealtime() - startTime);
            }
            if (recorder != null) {
                handler.postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    public AudioRecorder(Context context) {
        this.context = context;
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    /** Returns false when recording could not start (e.g. the microphone is busy). */
    public boolean start() {
        if (recorder != null) {
            return true;
        }
        File file = new File(context.getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a");
        filePath = file.getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
            handler.postDelayed(updater, UPDATE_INTERVAL);
            return true;
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            return false;
        }
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(updater);
        long duration = SystemClock.elapsedRealtime() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stopped right after start: no data
            recorder.release();
            recorder = null;
            new File(filePath).delete();
            return;
        }
        recorder.release();
        recorder = null;
        if (listener != null) {
            listener.onRecordFinished(filePath, duration);
        }
    }
}
