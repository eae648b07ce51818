/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * loadFullAd answers "no fill" unless TTMediationAdSdk.fill is set; then it reports load and cache,
 * showFullAd shows a placeholder dialog and fires onFullVideoAdShow, and closing it (or close()) fires
 * onFullVideoAdClosed. A test fires the video end with completeVideo().
 */
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdPlaceholder;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import java.util.ArrayList;
import java.util.List;

public class TTFullVideoAd {
    private boolean ready;
    private TTFullVideoAdListener listener;
    private Dialog dialog;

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
        this.listener = listener;
        ready = false;
        dialog = AdPlaceholder.dialog(activity, listener::onFullVideoAdClosed);
        listener.onFullVideoAdShow();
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
