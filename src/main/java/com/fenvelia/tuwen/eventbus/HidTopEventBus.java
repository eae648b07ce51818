/*
 * Event object carrying two plain ints, a view type and a stats value, set in the constructor and
 * changeable through setters.
 */
package com.fenvelia.tuwen.eventbus;

public class HidTopEventBus {

    int viewType=0;
    int stats=0;

    public HidTopEventBus(int viewType, int stats) {
        this.viewType = viewType;
        this.stats = stats;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getStats() {
        return stats;
    }

    public void setStats(int stats) {
        this.stats = stats;
    }
}
