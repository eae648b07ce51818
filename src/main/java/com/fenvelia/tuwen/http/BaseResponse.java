package com.fenvelia.tuwen.http;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer: {"code": 200, "message": "...", "data": ...}. GsonResponseBodyConverter
 * has already replaced the encrypted "data" with its decrypted JSON.
 */
public class BaseResponse<T> {
    int code;
    String message;
    @SerializedName("data")
    T result;

    public boolean isOk() {
        return code == 200;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
