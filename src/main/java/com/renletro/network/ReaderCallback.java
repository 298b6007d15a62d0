package com.renletro.network;

import com.renletro.protocol.MessageBuffer;

/**
 * Told of each message frame a NetworkReader receives.
 */
public interface ReaderCallback {
    int onReaderMessage(NetworkReader reader, MessageBuffer packet);
}
