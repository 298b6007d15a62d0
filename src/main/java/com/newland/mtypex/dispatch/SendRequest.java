package com.newland.mtypex.dispatch;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.TransactionResult;

import java.util.TimerTask;

import device2.DeviceRuntimeException;

/**
 * One request handed to the executor: what to send, how long it may take, and where its one
 * result goes. The first of setResponse, expire and a cancel wins; later ones are ignored.
 */
class SendRequest {

    final DeviceLogger log = DeviceLoggerFactory.getLogger(SendRequest.class);
    final CardRunner owner;
    final DeviceRequest request;
    final String eventName;
    final long timeout;
    final Object lock = new Object();
    ResultCallback callback;
    TimerTask timeoutTask;
    volatile TransactionResult response;
    volatile boolean done;

    SendRequest(CardRunner owner, DeviceRequest request, String eventName, long timeout, ResultCallback callback) {
        this.owner = owner;
        this.request = request;
        this.eventName = eventName;
        this.timeout = timeout;
        this.callback = callback;
        this.timeoutTask = new TimeoutTask(this);
    }

    /** The outcome of the send; only the first outcome is passed on. */
    void setResponse(TransactionResult r) {
        finish(r);
    }

    /** The request took longer than its timeout. */
    void expire() {
        finish(new FailedResult(owner, new DeviceRuntimeException(CardRunner.TIMEOUT_CODE,
                "request " + request.getClass().getSimpleName() + " timeout after " + timeout + "ms")));
    }

    /** The user cancelled the request. */
    void cancel() {
        synchronized (lock) {
            if (done) {
                return;
            }
            response = new CanceledResult(owner);
            done = true;
        }
        new CancelTask(this).run();
    }

    private void finish(TransactionResult r) {
        ResultCallback cb;
        synchronized (lock) {
            if (done) {
                return;
            }
            response = r;
            done = true;
            timeoutTask.cancel();
            cb = callback;
            callback = null;
        }
        if (cb != null) {
            cb.onResult(this);
        }
    }
}
