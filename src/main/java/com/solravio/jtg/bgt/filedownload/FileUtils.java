/*
 * Small static helpers used by the download code: closing that tolerates null, making sure a
 * directory exists, hashing a file to lowercase hex MD5, and posting work to the main thread.
 */
package com.solravio.jtg.bgt.filedownload;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;

/**
 * 文件工具类
 */
public class FileUtils {
    /**
     * Bound to the main looper, so runnables posted from OkHttp threads run on the UI thread in
     * FIFO order.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void close(Closeable object) throws IOException {
        if (object == null) {
            return;
        }
        object.close();
    }


    /**
     * 确定指定File是目录
     */
    public static boolean ensureDir(File file) {
        // A plain file occupying the path is deleted so the directory can be created; the result
        // is false when mkdirs fails, including when that delete did not succeed.
        if (file.exists()) {
            if (file.isDirectory()) {
                return true;
            } else {
                // 如果文件存在，但是不是目录，删除
                file.delete();
            }
        }

        return file.mkdirs();
    }

    /**
     * Returns null for a null file; otherwise reads the file in 256 KB chunks through a
     * DigestInputStream and returns 32 lowercase hex characters.
     */
    public static String md5(File file) throws Exception {
        if (file == null) {
            return null;
        }
        Closeable in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest msd = MessageDigest.getInstance("MD5");
            DigestInputStream digestInputStream = new DigestInputStream(((FileInputStream) in), msd);
            byte[] buffer = new byte[256 * 1024];
            while (digestInputStream.read(buffer) > 0) {
            }
            byte[] messageDigest = digestInputStream.getMessageDigest().digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : messageDigest) {
                // %02X pads each byte to two digits, so a byte 0x0A contributes 0A, which is
                // lowercased below.
                sb.append(String.format("%02X", b));
            }
            return sb.toString().toLowerCase();
        } finally {
            close(in);
        }
    }

    public static boolean postDelayed(final Runnable run, final long delayMillis) {
        return mainHandler.postDelayed(run, delayMillis);
    }

    public static boolean post(final Runnable run) {
        return mainHandler.post(run);
    }

    public static boolean postIf(final boolean condition, final Runnable run) {
        // Short-circuits, so when condition is false, run is not posted and false is returned.
        return condition && post(run);
    }
}
