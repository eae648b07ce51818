/*
 * Event object carrying one home id string, which is empty by default and replaced by the
 * constructor argument.
 */
package com.fenvelia.tuwen.eventbus;

public class MainUiEventBus {

    String homeid="";


    public MainUiEventBus(String homeid) {
      this.homeid=homeid;
    }

    public String getHomeid() {
        return homeid;
    }

    public void setHomeid(String homeid) {
        this.homeid = homeid;
    }
}
