package com.fenvelia.tuwen.eventbus;

/**
 * Event payload: the list of this view type was scrolled back to the top.
 */
public class GotoTopEventBus {

    int type;

    public GotoTopEventBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
