/*
 * Holds the target file plus the total and downloaded byte counts for one download, and derives a
 * whole-number percentage from them.
 */
package com.solravio.jtg.bgt.filedownload;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * 下载信息
 */
public final class DownloadInfo {

    /**
     * 文件下载目标路径
     */
    @NonNull
    private final File mFile;
    /**
     * 文件总大小
     */
    private long mTotalLength;
    /**
     * 文件进度
     */
    private long mDownloadLength;

    public DownloadInfo(@NonNull File file) {
        mFile = file;
    }

    public long getDownloadLength() {
        return mDownloadLength;
    }

    /**
     * Truncates the ratio: 2,500,000 of 10,000,000 bytes gives 25, and 9,999,999 gives 99. With an
     * unknown total the ratio is 1, so 100 is returned once bytes arrive; with both counts at 0
     * the ratio is NaN, which casts to 0.
     */
    public int getProgress() {
        return (int) (((double) getDownloadLength() / (double) getTotalLength()) * 100.0);
    }

    @NonNull
    public File getFile() {
        return mFile;
    }

    public long getTotalLength() {
        // A zero or negative total, such as -1 for an unknown content length, falls back to the
        // downloaded length.
        if (mTotalLength <= 0) {
            return mDownloadLength;
        }
        return mTotalLength;
    }

    public void setDownloadLength(long downloadLength) {
        mDownloadLength = downloadLength;
    }

    public void setTotalLength(long totalLength) {
        mTotalLength = totalLength;
    }

    @NonNull
    @Override
    public String toString() {
        return "DownloadInfo{" +
                "文件路径=" + (mFile != null ? mFile.getPath() : null) +
                ", mTotalLength=" + mTotalLength +
                ", mDownloadLength=" + mDownloadLength +
                ", 下载进度=" + getProgress() + "%" +
                '}';
    }
}
