/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 */
package com.bytedance.msdk.api;

public class AdError {
    /** The code the stand-in answers every load with when no fill is set. */
    public static final int NO_FILL = -1;

    public int code;
    public String message;
    public int thirdSdkErrorCode;
    public String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
        this.thirdSdkErrorCode = code;
        this.thirdSdkErrorMessage = message;
    }

    public static AdError noFill() {
        return new AdError(NO_FILL, "no fill (ad SDK stand-in)");
    }
}
