/*
 * Gives okdownload tasks a speed-aware listener that records the total length once the task info
 * is ready. On each progress event it prints the whole-task percent and speed, and when the task
 * ends it prints the cause and any exception. Callbacks for start, blocks and connections do
 * nothing. The class is abstract, so it is used through subclasses.
 */
package com.solravio.jtg.bgt.filedownload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;

import java.util.List;
import java.util.Map;

public abstract class MyDownloadListener extends com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed {
    private static final String TAG = "MyDownloadListener";
    /**
     * Zero until infoReady runs; progress prints nothing while it is not positive, which also
     * avoids dividing by zero.
     */
    protected long totalBytes = 0;

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        // doing nothing
    }

    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info, boolean fromBreakpoint,
            @NonNull com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend.Listener4SpeedModel cause) {
        totalBytes = info.getTotalLength();
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
        if (totalBytes <= 0){
            return;
        }
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25.
        int percent = (int) (currentOffset * 100 / totalBytes);
        System.out.println("整体进度：" + percent + "%，" + "已下载：" + currentOffset + " 字节，" + "速度：" + taskSpeed.speed() + " B/s");
    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentOffset, @NonNull SpeedCalculator blockSpeed) {
        // doing nothing
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull com.liulishuo.okdownload.core.cause.EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
        System.out.println("任务结束: " + cause);
        if (null != realCause) {
            realCause.printStackTrace();
        }
    }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, com.liulishuo.okdownload.core.breakpoint.BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
        // doing nothing
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int contentLength, @NonNull Map<String, List<String>> requestHeaderFields) {
        // doing nothing
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> responseHeaderFields) {
        // doing nothing
    }
}
