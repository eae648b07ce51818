/*
 * Wraps a single int count, num, which defaults to 0.
 */
package com.fenvelia.tuwen.data;

public class SubmitPointBean {
    int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
