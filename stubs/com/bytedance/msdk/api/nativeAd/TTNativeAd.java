/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * A template ("express") ad: render() reports success, then show; the view is a placeholder.
 */
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.AdPlaceholder;

public class TTNativeAd {
    private final View view;
    private TTNativeExpressAdListener listener;

    public TTNativeAd(Context context) {
        view = AdPlaceholder.view(context);
        view.setMinimumHeight(300);
    }

    public void setTTNativeAdListener(TTNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public View getExpressView() {
        return view;
    }

    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(-1, -2);
            listener.onAdShow();
        }
    }

    public boolean isExpressAd() {
        return true;
    }

    public int getAdImageMode() {
        return 3;
    }
}
