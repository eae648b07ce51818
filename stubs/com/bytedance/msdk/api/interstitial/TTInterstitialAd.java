/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * loadAd answers "no fill" unless TTMediationAdSdk.fill is set; then showAd shows a placeholder dialog
 * and fires onInterstitialShow; closing the dialog (or close()) fires onInterstitialClosed.
 */
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdPlaceholder;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import java.util.ArrayList;
import java.util.List;

public class TTInterstitialAd {
    private TTInterstitialAdListener listener;
    private Dialog dialog;

    public TTInterstitialAd(Activity activity, String adUnitId) {
    }

    public void loadAd(AdSlot slot, TTInterstitialAdLoadCallback callback) {
        if (TTMediationAdSdk.fill) {
            callback.onInterstitialLoad();
        } else {
            callback.onInterstitialLoadFail(AdError.noFill());
        }
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        dialog = AdPlaceholder.dialog(activity, () -> {
            if (listener != null) listener.onInterstitialClosed();
        });
        if (listener != null) listener.onInterstitialShow();
    }

    /** Test hook: closes the shown ad. */
    public void close() {
        if (dialog != null) dialog.dismiss();
    }

    public List<Object> getAdLoadInfoList() {
        return new ArrayList<>();
    }
}
