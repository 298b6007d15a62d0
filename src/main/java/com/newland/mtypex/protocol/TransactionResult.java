package com.newland.mtypex.protocol;

import java.io.Serializable;

/**
 * What a request sent to the device gives back: a decoded response, or a failure or cancel.
 */
public interface TransactionResult extends Serializable {

    boolean isCancelled();

    ResultStatus getResultStatus();

    Throwable getError();

    boolean isSuccess();

    default String getErrorMessage() {
        Throwable error = getError();
        return error == null ? null : error.getMessage();
    }
}
