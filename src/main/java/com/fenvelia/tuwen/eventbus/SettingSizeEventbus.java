/*
 * Event carrying a single public int size; getInstance builds a new instance on each call.
 */
package com.fenvelia.tuwen.eventbus;

public class SettingSizeEventbus {

    public int size;

    public SettingSizeEventbus(int size) {
        this.size = size;
    }

    public static SettingSizeEventbus getInstance(int size){
        return  new SettingSizeEventbus(size);
    }
}
