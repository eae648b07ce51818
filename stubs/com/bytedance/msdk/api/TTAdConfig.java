/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * The stand-in has no remote service, so the settings are accepted and not kept.
 */
package com.bytedance.msdk.api;

public class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder openAdnTest(boolean open) { return this; }
        public Builder isPanglePaid(boolean paid) { return this; }
        public Builder setPublisherDid(String did) { return this; }
        public Builder openDebugLog(boolean open) { return this; }
        public Builder usePangleTextureView(boolean use) { return this; }
        public Builder setPangleTitleBarTheme(int theme) { return this; }
        public Builder allowPangleShowNotify(boolean allow) { return this; }
        public Builder allowPangleShowPageWhenScreenLock(boolean allow) { return this; }
        public Builder setPangleDirectDownloadNetworkType(int... types) { return this; }
        public Builder needPangleClearTaskReset(String... tasks) { return this; }
        public Builder setUserInfoForSegment(UserInfoForSegment info) { return this; }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
