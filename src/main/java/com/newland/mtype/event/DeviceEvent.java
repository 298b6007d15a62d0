package com.newland.mtype.event;

/**
 * Something the device or the SDK reports to a listener.
 */
public interface DeviceEvent {

    String getEventName();

    Object getSource();
}
