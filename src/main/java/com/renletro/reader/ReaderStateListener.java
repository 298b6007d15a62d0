/*
 * Callback that receives each new reader state as an integer.
 */
package com.renletro.reader;

/**
 * 读卡器监听器
 */
public interface ReaderStateListener {
    void onStateChanged(int state);
}
