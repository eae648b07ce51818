package com.fenvelia.tuwen.data;

/**
 * A daily coin task. statusCode 1 means the task can still be done today; finishNum counts up to
 * taskNum.
 */
public class CoinTaskBean {
    String icon;
    String name;
    String remark;
    int taskNum;
    int finishNum;
    int statusCode;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
