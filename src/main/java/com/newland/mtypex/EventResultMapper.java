package com.newland.mtypex;

import com.newland.mtype.event.DeviceEvent;
import com.newland.mtypex.protocol.TransactionResult;

/**
 * Converts a transaction result into the event handed to listeners.
 */
public interface EventResultMapper {
    /**
     * The returned Event must be a ProcessEvent, since both forwarders cast it to one.
     */
    DeviceEvent convert(TransactionResult r);
}
