/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk), which is not served.
 * The content feed: loadAd answers onAdLoaded with a page of plain text items built from the request's
 * channel and page, later on the main thread, as a network answer would. A test sets {@link #fail} to
 * make loads answer onAdError instead.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeCPUManager {

    /** Items per page. */
    public static final int PAGE_SIZE = 10;

    /** Set by a test to make every load fail. */
    public static boolean fail = false;

    private final CPUAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void loadAd(int pageIndex, int channelId, boolean isImageSmall) {
        if (fail) {
            handler.post(() -> listener.onAdError("no fill (content SDK stand-in)", -1));
            return;
        }
        List<IBasicCPUData> page = new ArrayList<>();
        for (int i = 1; i <= PAGE_SIZE; i++) {
            page.add(new Item("频道" + channelId + " 第" + pageIndex + "页 第" + i + "条", "热词" + pageIndex + "-" + i));
        }
        handler.post(() -> listener.onAdLoaded(page));
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);
        void onAdError(String message, int code);
        void onDisLikeAdClick(int position, String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
    }

    private static class Item implements IBasicCPUData {
        private final String title;
        private final String hotWord;

        Item(String title, String hotWord) {
            this.title = title;
            this.hotWord = hotWord;
        }

        public String getType() { return "news"; }
        public String getTitle() { return title; }
        public List<String> getImageUrls() { return Collections.emptyList(); }
        public List<String> getSmallImageUrls() { return Collections.emptyList(); }
        public String getVUrl() { return ""; }
        public String getHotWord() { return hotWord; }
    }
}
