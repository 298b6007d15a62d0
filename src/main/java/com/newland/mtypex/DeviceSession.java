/*
 * Terminal whose work is done by a dispatch-layer executor, which it configures with itself on
 * construction. Its run methods pass the session itself to the inherited DeviceOperation logic.
 * Each request therefore first cancels this executor's pending work, then is sent, and its result
 * is checked. Connection state, teardown and power control go to the same executor, and a tag set
 * by callers comes back as the native handle.
 */
package com.newland.mtypex;

import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.TransactionResult;
import com.newland.mtypex.dispatch.ResponseCallback;

import java.util.concurrent.TimeUnit;

import device2.InvalidArgsException;
import device2.PowerController;
import device2.Terminal;

/**
 * Terminal backed by a device executor.
 */
public abstract class DeviceSession extends DeviceOperation implements Terminal {

    private Object tag;

    protected com.newland.mtypex.dispatch.DeviceSession getExecutor() {
        return executor;
    }

    /**
     * Protected and not final, so subclasses can replace it; ExecutorAdapter reads it again on
     * every call.
     */
    protected com.newland.mtypex.dispatch.DeviceSession executor;

    public DeviceSession(com.newland.mtypex.dispatch.DeviceSession _executor) {
        this.executor = _executor;
        try {
            // Registers this session with the executor; any exception is rethrown as
            // InvalidArgsException, so construction fails rather than yield an unconfigured
            // session.
            _executor.configure(this);
        } catch (Exception e) {
            throw new InvalidArgsException("init device executor failed!", e);
        }
    }

    @Override
    public void setTag(Object o) {
        this.tag = o;
    }

    public TransactionResult run(DeviceRequest req) {
        return super.execute(this, req);
    }

    public TransactionResult runWithTimeout(DeviceRequest req, long time, TimeUnit timeUnit) {
        return super.executeWithTimeout(this, req, time, timeUnit);
    }

    protected TransactionResult checkOutcome(TransactionResult _r) {
        return super.validateResult(this, _r);
    }

    public void runAsyncWithTimeout(DeviceRequest req, long time, TimeUnit timeUnit, DeviceEventListener eventResultRequester, EventResultMapper resultMapper) {
        super.executeAsyncWithTimeout(this, req, time, timeUnit, eventResultRequester, resultMapper);
    }

    public void runAsync(DeviceRequest req, DeviceEventListener eventResultRequester, EventResultMapper resultMapper) {
        super.executeAsync(this, req, eventResultRequester, resultMapper);
    }

    public void closeExecutor() {
        // DeviceOperation calls this before every send, so a new request cancels whatever the
        // executor was doing.
        executor.cancel();
    }

    @Override
    public void destroy() {
        this.executor.close();
    }

    @Override
    public boolean isConnected() {
        return this.executor.isReady();
    }

    @Override
    public Object getNativeHandle() {
        return this.tag;
    }

    @Override
    public PowerController getPowerController() {
        // A new adapter is made on each call; an executor that is not a ResponseCallback has no
        // power control, and the result is null.
        if (executor instanceof ResponseCallback) {
            return new ExecutorAdapter(this);
        } else {
            return null;
        }
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException("not support yet!");
    }

    @Override
    public boolean isReady() {
        return this.executor.isBusy();
    }
}
