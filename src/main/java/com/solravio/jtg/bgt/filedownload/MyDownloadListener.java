package com.solravio.jtg.bgt.filedownload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.g_2;
import com.liulishuo.okdownload.l_2;

import java.util.List;
import java.util.Map;

/**
 * Base listener that acts only on overall progress and task end. The per-block callbacks are
 * empty.
 */
public abstract class MyDownloadListener extends com.liulishuo.okdownload.core.listener.e_2 {
    private static final String TAG = "MyDownloadListener";
    /**
     * Stays 0 until the info callback arrives, so progress reports are skipped until then.
     */
    protected long totalBytes = 0;

    @Override
    public void a(@NonNull g_2 task) {
        // doing nothing
    }

    @Override
    public void o(@NonNull g_2 task, @NonNull com.liulishuo.okdownload.core.breakpoint.c_2 info, boolean fromBreakpoint,
            @NonNull com.liulishuo.okdownload.core.listener.assist.c_2.b_2 cause) {
        // Stores the size reported by info as the divisor for percent.
        totalBytes = info.l();
    }

    @Override
    public void k(@NonNull g_2 task, long currentOffset, @NonNull l_2 taskSpeed) {
        // Avoids division by zero when the size is unknown or not yet set.
        if (totalBytes <= 0){
            return;
        }
        // Multiplies before dividing in long arithmetic to keep integer precision. For example,
        // 512 of 2048 bytes gives 51200 / 2048 = 25.
        int percent = (int) (currentOffset * 100 / totalBytes);
        System.out.println("整体进度：" + percent + "%，" + "已下载：" + currentOffset + " 字节，" + "速度：" + taskSpeed.p() + " B/s");
    }

    @Override
    public void t(@NonNull g_2 task, int blockIndex, long currentOffset, @NonNull l_2 blockSpeed) {
        // doing nothing
    }

    @Override
    public void j(@NonNull g_2 task, @NonNull m7.a_2 cause, @Nullable Exception realCause, @NonNull l_2 taskSpeed) {
        System.out.println("任务结束: " + cause);
        // realCause may be null when the end has no underlying exception.
        if (null != realCause) {
            realCause.printStackTrace();
        }
    }

    @Override
    public void d(@NonNull g_2 task, int blockIndex, com.liulishuo.okdownload.core.breakpoint.a_2 info, @NonNull l_2 blockSpeed) {
        // doing nothing
    }

    @Override
    public void q(@NonNull g_2 task, int blockIndex, int contentLength, @NonNull Map<String, List<String>> requestHeaderFields) {
        // doing nothing
    }

    @Override
    public void w(@NonNull g_2 task, int blockIndex, @NonNull Map<String, List<String>> responseHeaderFields) {
        // doing nothing
    }
}
