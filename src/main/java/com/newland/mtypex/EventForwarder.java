package com.newland.mtypex;

import android.os.Handler;

import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.ProcessEvent;
import com.newland.mtypex.protocol.TransactionResult;
import com.newland.mtypex.dispatch.ResponseEvent;

/**
 * Maps the response carried by a {@link ResponseEvent} and passes the result on to the delegate listener.
 */
class EventForwarder implements DeviceEventListener {
    /**
     * Held but never read here; only resultMapper and delegate shape the delivered result.
     */
    final DeviceOperation owner;
    final EventResultMapper resultMapper;
    final DeviceEventListener delegate;

    EventForwarder(DeviceOperation owner, EventResultMapper resultMapper, DeviceEventListener delegate) {
        this.owner = owner;
        this.resultMapper = resultMapper;
        this.delegate = delegate;
    }

    @Override
    public void onEvent(DeviceEvent e, Handler delivery) {
        // Only ResponseEvent is accepted; any other Event type throws ClassCastException here.
        ResponseEvent re = (ResponseEvent) e;
        dispatch(re, delivery);
    }

    @Override
    public Handler getHandler() {
        return delegate.getHandler();
    }

    public void dispatch(ResponseEvent re, Handler delivery) {
        TransactionResult r = re.getResponse();
        // The mapper must return a ProcessEvent, or this cast throws.
        ProcessEvent er = (ProcessEvent) resultMapper.convert(r);
        delegate.onEvent(er, delivery);
    }
}
