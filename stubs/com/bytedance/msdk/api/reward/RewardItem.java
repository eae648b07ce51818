/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 */
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {
    /** No ad network stands behind the stand-in, so there is no network data. */
    public Map<String, Object> getCustomData() {
        return null;
    }
}
