package com.fenvelia.tuwen.data;

/**
 * A withdrawal option: its id and amount in yuan.
 */
public class MoneyBean {
    int id;
    float amount;

    public int getId() {
        return id;
    }

    public float getAmount() {
        return amount;
    }
}
