/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * loadAd answers "no fill" unless TTMediationAdSdk.fill is set; then showAd puts a placeholder view into
 * the container and fires onAdShow. A test ends the ad with dismiss() (or skip()).
 */
package com.bytedance.msdk.api.splash;

import android.app.Activity;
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
    }

    /** Test hook: the ad ends as if its time ran out. */
    public void dismiss() {
        removeShown();
        if (listener != null) listener.onAdDismiss();
    }

    /** Test hook: the user skips the ad. */
    public void skip() {
        removeShown();
        if (listener != null) listener.onAdSkip();
    }

    private void removeShown() {
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        shown = null;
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
