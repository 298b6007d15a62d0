package com.newland.mtypex.protocol;

/**
 * Base of every decoded response: a successful result whose fields the codec fills.
 */
public abstract class AbstractResponse implements TransactionResult {

    private static final long serialVersionUID = 1L;

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public ResultStatus getResultStatus() {
        return ResultStatus.SUCCESS;
    }

    @Override
    public Throwable getError() {
        return null;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }
}
