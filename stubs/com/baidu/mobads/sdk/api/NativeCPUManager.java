/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk), which is not served.
 * The content feed: there is no server, so loadAd answers onAdError once the request timeout has passed,
 * unless a test sets {@link #fillData}; then it answers onAdLoaded with a copy of that list. Both answers
 * arrive later on the main thread, as a network answer would.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class NativeCPUManager {

    /** Set by a test to make loads succeed with these items; null means every load fails. */
    public static List<IBasicCPUData> fillData = null;

    private final CPUAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int timeoutMillis = 10000;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    public void loadAd(int pageIndex, int channelId, boolean isImageSmall) {
        List<IBasicCPUData> data = fillData;
        if (data != null) {
            List<IBasicCPUData> copy = new ArrayList<>(data);
            handler.post(() -> listener.onAdLoaded(copy));
        } else {
            handler.postDelayed(() -> listener.onAdError("no fill (content SDK stand-in)", -1), timeoutMillis);
        }
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);
        void onAdError(String message, int code);
        void onDisLikeAdClick(int position, String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
    }
}
