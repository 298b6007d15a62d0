package com.newland.mtypex;

import java.util.concurrent.TimeUnit;

import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.ResultStatus;
import com.newland.mtypex.protocol.TransactionResult;
import device2.CodedException;
import device2.DeviceRuntimeException;

/**
 * Sends requests through a device session's executor and checks the results.
 */
public abstract class DeviceOperation {

    // Called on the session before every request is sent.
    private void beforeRun(DeviceSession ds) {
        ds.closeExecutor();
    }

    protected TransactionResult execute(DeviceSession ds, DeviceRequest req) {
        // -1 selects the untimed send, so the null unit is never used.
        return executeWithTimeout(ds, req, -1, null);
    }

    protected TransactionResult executeWithTimeout(DeviceSession ds, DeviceRequest req, long t, TimeUnit tUnit) {
        beforeRun(ds);
        TransactionResult r;
        // Zero or a negative time means no timeout, and tUnit is then ignored and may be null.
        if (t <= 0) {
            r = ds.getExecutor().sendRequest(req);
        } else {
            r = ds.getExecutor().sendTimeout(req, t, tUnit);
        }
        return validateResult(ds, r);
    }

    /**
     * Returns null for a cancelled request, rethrows the error of a failed one
     * and otherwise returns the result unchanged.
     */
    protected TransactionResult validateResult(DeviceSession ds, TransactionResult r) {
        if (ResultStatus.USER_CANCELED == r.getResultStatus()) {
            return null;
        } else if (ResultStatus.FAILED == r.getResultStatus()) {
            if (r.getError() == null) {
                // A failure with no error is reported with code -100.
                throw new DeviceRuntimeException(-100, "unknown exception!");
            } else if (r.getError() instanceof DeviceRuntimeException) {
                DeviceRuntimeException dre = (DeviceRuntimeException) r.getError();
                // Rewrapped with the same code and message, keeping the original as the cause.
                throw new DeviceRuntimeException(dre.getCode(), dre.getMessage(), dre);
            } else if (r.getError() instanceof CodedException) {
                CodedException ce = (CodedException) r.getError();
                throw new DeviceRuntimeException(ce.getCode(), ce.getMessage(), ce);
            } else {
                Throwable err = r.getError();
                // Errors that carry no code get -100 and keep their own message.
                throw new DeviceRuntimeException(-100, err.getMessage(), err);
            }
        } else {
            // Every status other than USER_CANCELED and FAILED passes through unchanged.
            return r;
        }
    }

    protected void executeAsyncWithTimeout(DeviceSession ds, DeviceRequest req, long t, TimeUnit tu, DeviceEventListener l, EventResultMapper c) {
        beforeRun(ds);
        // The listener is wrapped so it receives the mapped ProcessEvent, not the raw
        // ResponseEvent.
        ds.getExecutor().sendAsyncTimeout(req, t, tu, new TimedEventForwarder(this, c, l));
    }

    protected void executeAsync(DeviceSession ds, DeviceRequest req, DeviceEventListener l, EventResultMapper c) {
        beforeRun(ds);
        ds.getExecutor().sendAsyncListener(req, new EventForwarder(this, c, l));
    }
}
