package com.newland.mtype.event;

/**
 * Base of the SDK's own events.
 */
public abstract class AbstractEvent extends DeviceEvent {

    protected AbstractEvent(Object source, String eventName) {
        super(source, eventName);
    }
}
