/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * loadRewardAd reports load and cache (or "no fill" when a test clears TTMediationAdSdk.fill),
 * showRewardAd shows a placeholder dialog and fires onRewardedAdShow after it returns (posted to the main
 * thread, as the SDK reports the show from its own ad screen); the user's closing it counts as watched to
 * the end: onRewardVerify, onVideoComplete, then onRewardedAdClosed.
 */
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdPlaceholder;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import java.util.ArrayList;
import java.util.List;

public class TTRewardAd {
    private boolean ready;

    public TTRewardAd(Activity activity, String adUnitId) {
    }

    public boolean isReady() {
        return ready;
    }

    public void loadRewardAd(AdSlot slot, TTRewardedAdLoadCallback callback) {
        if (TTMediationAdSdk.fill) {
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        } else {
            callback.onRewardVideoLoadFail(AdError.noFill());
        }
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        ready = false;
        AdPlaceholder.dialog(activity, () -> {
            listener.onRewardVerify(new RewardItem());
            listener.onVideoComplete();
            listener.onRewardedAdClosed();
        });
        new Handler(Looper.getMainLooper()).post(listener::onRewardedAdShow);
    }

    public List<Object> getAdLoadInfoList() {
        return new ArrayList<>();
    }
}
