/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 */
package com.bytedance.msdk.api;

public class TTVideoOption {

    public static class Builder {
        public Builder setMuted(boolean muted) { return this; }
        public Builder setAdmobAppVolume(float volume) { return this; }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
