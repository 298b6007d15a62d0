package com.newland.mtypex;

import com.newland.mtype.event.Event;
import com.newland.mtypex.command.TransactionResult;

/**
 * Converts a transaction result into the event handed to listeners.
 */
public interface EventResultMapper {
    /**
     * The returned Event must be an EventResult, since both forwarders cast it to one.
     */
    Event convert(TransactionResult r);
}
