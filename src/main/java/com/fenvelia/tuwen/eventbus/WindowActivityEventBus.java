package com.fenvelia.tuwen.eventbus;

/**
 * Event payload for the main screen's window event. Nothing sets type, so it reads 0.
 */
public class WindowActivityEventBus {

    int type;

    public int getType() {
        return type;
    }
}
