/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * loadFullAd reports load and cache (or "no fill" when a test clears TTMediationAdSdk.fill),
 * showFullAd shows a placeholder dialog and fires onFullVideoAdShow; the user's closing it counts as
 * watched to the end: onVideoComplete, then onFullVideoAdClosed.
 */
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdPlaceholder;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import java.util.ArrayList;
import java.util.List;

public class TTFullVideoAd {
    private boolean ready;

    public TTFullVideoAd(Activity activity, String adUnitId) {
    }

    public boolean isReady() {
        return ready;
    }

    public void loadFullAd(AdSlot slot, TTFullVideoAdLoadCallback callback) {
        if (TTMediationAdSdk.fill) {
            ready = true;
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        } else {
            callback.onFullVideoLoadFail(AdError.noFill());
        }
    }

    public void showFullAd(Activity activity, TTFullVideoAdListener listener) {
        ready = false;
        AdPlaceholder.dialog(activity, () -> {
            listener.onVideoComplete();
            listener.onFullVideoAdClosed();
        });
        listener.onFullVideoAdShow();
    }

    public List<Object> getAdLoadInfoList() {
        return new ArrayList<>();
    }
}
