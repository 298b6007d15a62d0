/*
 * Base for device modules that send every request through the DeviceSession given at construction,
 * using the send-and-check logic from DeviceOperation. Each run variant passes that session along,
 * so the session's executor is cancelled before the request goes out. Synchronous results are then
 * checked: a cancelled request yields null and a failed one throws DeviceRuntimeException. The
 * async variants pass the mapped event to the listener instead of returning it.
 */
package com.newland.mtypex;

import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.TransactionResult;

import java.util.concurrent.TimeUnit;

import device2.Terminal;
import device2.TerminalInfo;

/**
 * Module that sends its requests through the session it belongs to.
 */
public abstract class AbstractDeviceModule extends DeviceOperation implements TerminalInfo {
    protected KernelVendor processType = KernelVendor.GENERAL;

    private DeviceSession session;

    public AbstractDeviceModule(DeviceSession d) {
        this.session = d;
    }

    protected <T extends TransactionResult> T run(DeviceRequest req) {
        // The cast is unchecked, so the caller's expected type decides T and a mismatch shows up
        // as ClassCastException where the result is assigned; the null of a cancelled request
        // passes through.
        return (T) super.execute(session, req);
    }

    protected <T extends TransactionResult> T runWithTimeout(DeviceRequest req, long time, TimeUnit timeUnit) {
        // A time of zero or less sends with no timeout, and the unit is then ignored.
        return (T) super.executeWithTimeout(session, req, time, timeUnit);
    }

    public TransactionResult checkOutcome(TransactionResult _r) {
        return super.validateResult(session, _r);
    }

    protected void runAsyncWithTimeout(DeviceRequest req, long time, TimeUnit timeUnit, DeviceEventListener eventResultRequester, EventResultMapper resultMapper) {
        super.executeAsyncWithTimeout(session, req, time, timeUnit, eventResultRequester, resultMapper);
    }

    protected void runAsync(DeviceRequest req, DeviceEventListener eventResultRequester, EventResultMapper resultMapper) {
        super.executeAsync(session, req, eventResultRequester, resultMapper);
    }

    @Override
    public Terminal getTerminal() {
        return this.session;
    }

    @Override
    public String getModelName() {
        // Gives the type text only when opened; otherwise it falls back to the serial number.
        if (this.isOpened()) {
            return this.getType().toString();
        } else {
            return this.getSerialNumber();
        }
    }
}
