/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * The stand-in serves no real ads, so the request settings are accepted and not kept.
 */
package com.bytedance.msdk.api;

import java.util.Map;

public class AdSlot {

    public static class Builder {
        public Builder setAdStyleType(int type) { return this; }
        public Builder setTTVideoOption(TTVideoOption option) { return this; }
        public Builder setImageAdSize(int width, int height) { return this; }
        public Builder setRewardName(String name) { return this; }
        public Builder setRewardAmount(int amount) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setCustomData(Map<String, String> data) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public Builder setAdmobNativeAdOptions(AdmobNativeAdOptions options) { return this; }
        public Builder setAdCount(int count) { return this; }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
