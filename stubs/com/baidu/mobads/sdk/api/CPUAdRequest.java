/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk), which is not served.
 * The stand-in serves no content, so the request settings are accepted and not kept.
 */
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {

    public static class Builder {
        public Builder setDownloadAppConfirmPolicy(int policy) { return this; }
        public Builder setLpFontSize(CpuLpFontSize size) { return this; }
        public Builder setLpDarkMode(boolean dark) { return this; }
        public Builder setCustomUserId(String userId) { return this; }
        public Builder setCityIfLocalChannel(String city) { return this; }
        public Builder setListScene(int scene) { return this; }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
