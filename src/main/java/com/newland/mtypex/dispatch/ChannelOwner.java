package com.newland.mtypex.dispatch;

import app.util.HexUtil;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;

/**
 * Keeps the last frames a channel wrote and read, for tracing; a {@link ForwardingListener} feeds it.
 */
class ChannelOwner {

    final Trace channel = new Trace();

    static final class Trace {
        private static final DeviceLogger LOG = DeviceLoggerFactory.getLogger(ChannelOwner.class);
        volatile byte[] lastWritten;
        volatile byte[] lastRead;

        void write(byte[] reqData, byte[] rspData) {
            lastWritten = reqData;
            if (LOG.isDebugEnabled()) {
                LOG.debug("write:" + HexUtil.toHex(reqData));
            }
        }

        void read(byte[] reqData, byte[] rspData) {
            lastRead = rspData;
            if (LOG.isDebugEnabled()) {
                LOG.debug("read:" + HexUtil.toHex(rspData));
            }
        }
    }
}
