package com.newland.mtype.event;

/**
 * An event with its source and name.
 */
public abstract class AbstractEvent implements DeviceEvent {

    private final Object source;
    private final String eventName;

    protected AbstractEvent(Object source, String eventName) {
        this.source = source;
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public Object getSource() {
        return source;
    }
}
