/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * loadAd fills (or answers "no fill" when a test clears TTMediationAdSdk.fill); showAd shows a placeholder
 * dialog and fires onInterstitialShow; the user's closing it fires onInterstitialClosed.
 */
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdPlaceholder;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import java.util.ArrayList;
import java.util.List;

public class TTInterstitialAd {
    private TTInterstitialAdListener listener;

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
        AdPlaceholder.dialog(activity, () -> {
            if (listener != null) listener.onInterstitialClosed();
        });
        if (listener != null) listener.onInterstitialShow();
    }

    public List<Object> getAdLoadInfoList() {
        return new ArrayList<>();
    }
}
