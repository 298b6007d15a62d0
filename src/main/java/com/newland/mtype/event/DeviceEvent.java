package com.newland.mtype.event;

/**
 * Something the device or the SDK reports to a listener: its source and its name.
 */
public abstract class DeviceEvent {

    private final Object source;
    private final String eventName;

    protected DeviceEvent(Object source, String eventName) {
        this.source = source;
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public Object getSource() {
        return source;
    }
}
