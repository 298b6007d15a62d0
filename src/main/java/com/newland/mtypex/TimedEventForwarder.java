package com.newland.mtypex;

import android.os.Handler;

import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.ProcessEvent;
import com.newland.mtypex.protocol.TransactionResult;
import com.newland.mtypex.dispatch.ResponseEvent;

/**
 * Maps the response of a request sent with a timeout and passes the result on to the delegate listener.
 */
class TimedEventForwarder implements DeviceEventListener {
    /**
     * Held but never read here; only resultMapper and delegate shape the delivered result.
     */
    final DeviceOperation owner;
    final EventResultMapper resultMapper;
    final DeviceEventListener delegate;

    TimedEventForwarder(DeviceOperation owner, EventResultMapper resultMapper, DeviceEventListener delegate) {
        this.owner = owner;
        this.resultMapper = resultMapper;
        this.delegate = delegate;
    }

    @Override
    public void onEvent(DeviceEvent e, Handler delegate) {
        ResponseEvent re = (ResponseEvent) e;
        dispatch(re, delegate);
    }

    @Override
    public Handler getHandler() {
        return delegate.getHandler();
    }

    public void dispatch(ResponseEvent re, Handler delegate) {
        TransactionResult r = re.getResponse();
        // The mapper must return a ProcessEvent, or this cast throws.
        ProcessEvent er = (ProcessEvent) resultMapper.convert(r);
        this.delegate.onEvent(er, delegate);
    }
}
