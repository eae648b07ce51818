/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 */
package com.bytedance.msdk.api.nativeAd;

import android.view.View;

public interface TTNativeExpressAdListener {
    void onAdClick();
    void onAdShow();
    void onRenderSuccess(float width, float height);
    void onRenderFail(View view, String msg, int code);
}
