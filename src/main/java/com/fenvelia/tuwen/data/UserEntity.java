package com.fenvelia.tuwen.data;

/**
 * Login result: the session token and the user's id.
 */
public class UserEntity {
    String token;
    long userId;

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }
}
