package com.newland.mtypex.core.listener;

import com.newland.mtypex.protocol.TransactionResult;

/**
 * Told when a frame for a pending request arrives: error false for the final response, true for
 * an intermediate one.
 */
public interface CompletionListener {
    void onComplete(boolean error, TransactionResult retMsg);
}
