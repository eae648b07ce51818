/*
 * Event carrying one int type, which stays zero until setType is called.
 */
package com.fenvelia.tuwen.eventbus;

public class UpUserEventBus {

    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
