package com.newland.mtypex;

import android.os.Handler;

import com.newland.mtype.event.CardSession;
import com.newland.mtype.event.Event;
import com.newland.mtype.event.EventResult;
import com.newland.mtypex.command.TransactionResult;
import com.newland.mtypex.dispatch.ResponseEvent;

/**
 * Maps the response carried by a {@link ResponseEvent} and passes the result on to the delegate listener.
 */
class EventForwarder implements CardSession {
    /**
     * Held but never read here; only resultMapper and delegate shape the delivered result.
     */
    final DeviceOperation owner;
    final EventResultMapper resultMapper;
    final CardSession delegate;

    EventForwarder(DeviceOperation owner, EventResultMapper resultMapper, CardSession delegate) {
        this.owner = owner;
        this.resultMapper = resultMapper;
        this.delegate = delegate;
    }

    @Override
    public void deliver(Event e, Handler delivery) {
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
        // The mapper must return an EventResult, or this cast throws.
        EventResult er = (EventResult) resultMapper.convert(r);
        delegate.deliver(er, delivery);
    }
}
