package com.solravio.jtg.bgt.entity;

/**
 * A message posted through EventBusHelper: eventCode says what happened, event carries a value.
 */
public class Event {

    private int eventCode;
    private Object event;

    public Event(int eventCode) {
        this.eventCode = eventCode;
    }

    public Event(int eventCode, Object event) {
        this.eventCode = eventCode;
        this.event = event;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getEvent() {
        return event;
    }
}
