/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk), which is not served.
 * Of the request settings only the key words (a search) are kept; NativeCPUManager builds the rows from them.
 */
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {

    final String keyWords;

    private CPUAdRequest(String keyWords) {
        this.keyWords = keyWords;
    }

    public static class Builder {
        private String keyWords;

        public Builder setDownloadAppConfirmPolicy(int policy) { return this; }
        public Builder setLpFontSize(CpuLpFontSize size) { return this; }
        public Builder setLpDarkMode(boolean dark) { return this; }
        public Builder setCustomUserId(String userId) { return this; }
        public Builder setCityIfLocalChannel(String city) { return this; }
        public Builder setListScene(int scene) { return this; }
        public Builder setKeyWords(String keyWords) { this.keyWords = keyWords; return this; }

        public CPUAdRequest build() {
            return new CPUAdRequest(keyWords);
        }
    }
}
