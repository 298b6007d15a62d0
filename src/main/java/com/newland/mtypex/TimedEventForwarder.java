package com.newland.mtypex;

import android.os.Handler;

import com.newland.mtype.event.CardSession;
import com.newland.mtype.event.Event;
import com.newland.mtype.event.EventResult;
import com.newland.mtypex.command.TransactionResult;
import com.newland.mtypex.dispatch.ResponseEvent;

/**
 * Maps the response of a request sent with a timeout and passes the result on to the delegate listener.
 */
class TimedEventForwarder implements CardSession {
    /**
     * Held but never read here; only resultMapper and delegate shape the delivered result.
     */
    final DeviceOperation owner;
    final EventResultMapper resultMapper;
    final CardSession delegate;

    TimedEventForwarder(DeviceOperation owner, EventResultMapper resultMapper, CardSession delegate) {
        this.owner = owner;
        this.resultMapper = resultMapper;
        this.delegate = delegate;
    }

    @Override
    public void deliver(Event e, Handler delegate) {
        ResponseEvent re = (ResponseEvent) e;
        dispatch(re, delegate);
    }

    @Override
    public Handler getHandler() {
        return delegate.getHandler();
    }

    public void dispatch(ResponseEvent re, Handler delegate) {
        TransactionResult r = re.getResponse();
        // The mapper must return an EventResult, or this cast throws.
        EventResult er = (EventResult) resultMapper.convert(r);
        this.delegate.deliver(er, delegate);
    }
}
