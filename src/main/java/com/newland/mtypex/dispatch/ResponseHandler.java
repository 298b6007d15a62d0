/*
 * Callback that receives the TransactionResult of a sent request.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtypex.protocol.TransactionResult;

public interface ResponseHandler {
    void onResponse(TransactionResult response);
}
