/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * loadRewardAd answers "no fill" unless TTMediationAdSdk.fill is set; then it reports load and cache,
 * showRewardAd shows a placeholder dialog and fires onRewardedAdShow after it returns (posted to the main
 * thread, as the SDK reports the show from its own ad screen), and closing it (or close()) fires
 * onRewardedAdClosed. A test fires the reward and the video end with verifyReward() and completeVideo().
 */
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.app.Dialog;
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
    private TTRewardedAdListener listener;
    private Dialog dialog;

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
        this.listener = listener;
        ready = false;
        dialog = AdPlaceholder.dialog(activity, listener::onRewardedAdClosed);
        new Handler(Looper.getMainLooper()).post(listener::onRewardedAdShow);
    }

    /** Test hook: the reward is granted. */
    public void verifyReward() {
        if (listener != null) listener.onRewardVerify(new RewardItem());
    }

    /** Test hook: the video plays to its end. */
    public void completeVideo() {
        if (listener != null) listener.onVideoComplete();
    }

    /** Test hook: closes the shown ad. */
    public void close() {
        if (dialog != null) dialog.dismiss();
    }

    public List<Object> getAdLoadInfoList() {
        return new ArrayList<>();
    }
}
