/*
 * Forwards each power-control call unchanged to the owning session's executor, which it treats as
 * a ResponseCallback.
 */
package com.newland.mtypex;

import java.util.concurrent.TimeUnit;

import com.newland.mtypex.dispatch.ResponseCallback;
import device2.CheckedTimeoutException;
import device2.HoldState;
import device2.PowerController;

/**
 * Exposes the power control of a session whose executor is a {@link ResponseCallback}.
 */
class ExecutorAdapter implements PowerController {
    final DeviceSession device;

    ExecutorAdapter(DeviceSession session) {
        this.device = session;
    }

    @Override
    public boolean isReady() {
        // The executor field is read afresh each time, so if a subclass swaps in an executor that
        // is not a ResponseCallback, these casts throw ClassCastException.
        return ((ResponseCallback) device.executor).isReady();
    }

    @Override
    public void waitUntilReady() throws CheckedTimeoutException {
        ((ResponseCallback) device.executor).waitUntilReady();
    }

    @Override
    public HoldState getHoldState() {
        return ((ResponseCallback) device.executor).getHoldState();
    }

    @Override
    public void sleepFor(long duration, TimeUnit timeUnit) throws CheckedTimeoutException {
        ((ResponseCallback) device.executor).sleepFor(duration, timeUnit);
    }
}
