/*
 * An event holding one of four codes, 0 to 3, which the constructor passes unchanged to BaseEvent.
 */
package com.evvetra.main.me.event;

public class AddressEvent extends BaseEvent {

    public static final int ADD = 0;
    public static final int DELETE = 1;
    public static final int UPDATE = 2;
    public static final int QUERY = 3;

    public AddressEvent(int eventType) {
        super(eventType);
    }
}
