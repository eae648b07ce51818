package com.fenvelia.tuwen.data;

/**
 * An energy ball. statusCode 2 means it can be collected; code "-1" is the guide ball.
 */
public class PointTaskBean {
    String code;
    String name;
    int statusCode;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
