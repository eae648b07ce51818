package com.fenvelia.tuwen.data;

/**
 * Result of a reward or submit call; coinNum is the number of coins granted.
 */
public class ResultBean {
    long coinNum;

    public long getCoinNum() {
        return coinNum;
    }
}
