/*
 * Uses the same four codes 0 to 3 as AddressEvent, so only the class type tells the two apart.
 */
package com.evvetra.main.me.event;

public class OrderEvent extends BaseEvent {

    public static final int ADD = 0;
    public static final int DELETE = 1;
    public static final int UPDATE = 2;
    public static final int QUERY = 3;

    public OrderEvent(int eventType) {
        super(eventType);
    }

}
