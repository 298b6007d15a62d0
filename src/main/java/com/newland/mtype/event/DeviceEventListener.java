package com.newland.mtype.event;

import android.os.Handler;

/**
 * Receives device events; the handler, when given, is the thread the event is meant for.
 */
public interface DeviceEventListener<T extends DeviceEvent> {

    void onEvent(T event, Handler handler);

    Handler getHandler();
}
