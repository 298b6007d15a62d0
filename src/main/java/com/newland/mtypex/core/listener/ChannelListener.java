package com.newland.mtypex.core.listener;

/**
 * Sees the raw frames a channel writes and reads.
 */
public interface ChannelListener {
    void onWrite(byte[] reqData, byte[] rspData);

    void onRead(byte[] reqData, byte[] rspData);
}
