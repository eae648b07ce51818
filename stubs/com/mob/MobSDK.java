/*
 * Stand-in for MobSDK (com.mob), which is not served: the privacy-grant report goes nowhere.
 */
package com.mob;

public class MobSDK {
    /** The callback is never called; the code passes null. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
