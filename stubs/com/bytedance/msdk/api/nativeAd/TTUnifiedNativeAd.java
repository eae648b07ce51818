/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * loadAd hands over one template ad whose view is a placeholder (or answers "no fill" when a test clears
 * TTMediationAdSdk.fill).
 */
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TTUnifiedNativeAd {
    private final Context context;

    public TTUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void loadAd(AdSlot slot, TTNativeAdLoadCallback callback) {
        if (TTMediationAdSdk.fill) {
            callback.onAdLoaded(Collections.singletonList(new TTNativeAd(context)));
        } else {
            callback.onAdLoadedFial(AdError.noFill());
        }
    }

    public List<Object> getAdLoadInfoList() {
        return new ArrayList<>();
    }
}
