/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * loadAd succeeds (or answers "no fill" when a test clears TTMediationAdSdk.fill); showAd puts a placeholder
 * view into the container and fires onAdShow, and the ad ends by itself after a short countdown (onAdDismiss).
 */
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdPlaceholder;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTNetworkRequestInfo;

import java.util.ArrayList;
import java.util.List;

public class TTSplashAd {
    /** How long the placeholder splash ad shows, in ms. */
    private static final long COUNTDOWN = 3000;
    private final Activity activity;
    private final String adUnitId;
    private TTSplashAdListener listener;
    private View shown;

    public TTSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot slot, TTNetworkRequestInfo info, TTSplashAdLoadCallback callback, int timeoutMillis) {
        if (TTMediationAdSdk.fill) {
            callback.onSplashAdLoadSuccess();
        } else {
            callback.onSplashAdLoadFail(AdError.noFill());
        }
    }

    public void showAd(ViewGroup container) {
        shown = AdPlaceholder.view(activity);
        container.addView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, COUNTDOWN);
    }

    /** The countdown ran out: the ad ends. */
    private void dismiss() {
        if (shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        if (listener != null) listener.onAdDismiss();
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "";
    }

    public List<Object> getAdLoadInfoList() {
        return new ArrayList<>();
    }
}
