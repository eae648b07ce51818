/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 */
package com.bytedance.msdk.api;

public class AdmobNativeAdOptions {
    public void setAdChoicesPlacement(int placement) {}
    public void setRequestMultipleImages(boolean multiple) {}
    public void setReturnUrlsForImageAssets(boolean urls) {}
}
