package com.evvetra.main.me.event;

/**
 * An EventBus event carrying the kind of change that happened.
 */
public class BaseEvent {

    protected final int eventType;

    public BaseEvent(int eventType) {
        this.eventType = eventType;
    }
}
