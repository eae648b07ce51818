package com.fenvelia.tuwen.data;

import java.io.Serializable;
import java.util.List;

/**
 * One withdrawal: amount, account, state and the invited / active users it depends on
 * (activeNum of inviteNum done). Serializable, as it is passed to the detail screen.
 */
public class MoneyRecord implements Serializable {
    String amount;
    String account;
    int activeNum;
    int inviteNum;
    List<ActiveListDTO> inviteList;
    List<ActiveListDTO> activeList;
    String remark;
    String statusName;
    long createTime;

    public String getAmount() {
        return amount;
    }

    public String getAccount() {
        return account;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public List<ActiveListDTO> getInviteList() {
        return inviteList;
    }

    public List<ActiveListDTO> getActiveList() {
        return activeList;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatusName() {
        return statusName;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * A user in the invite or active list; activeTime is epoch milliseconds.
     */
    public static class ActiveListDTO implements Serializable {
        String nickname;
        long activeTime;
        String avatar;

        public String getNickname() {
            return nickname;
        }

        public long getActiveTime() {
            return activeTime;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
