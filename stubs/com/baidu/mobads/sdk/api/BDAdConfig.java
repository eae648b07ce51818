/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk), which is not served.
 * There is no ad service behind it: init() does nothing.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {

    public void init() {
    }

    public static class Builder {
        public Builder setAppName(String appName) { return this; }
        public Builder setAppsid(String appsid) { return this; }
        public Builder setDialogParams(BDDialogParams params) { return this; }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
