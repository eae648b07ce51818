/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk), which is not served.
 * The content feed: loadAd answers onAdLoaded with a page of items built from the request's channel and page
 * (or the request's key words, for a search), later on the main thread, as a network answer would: video,
 * one-picture and three-picture news items in turn, their pictures small coloured images in data: URLs (no
 * host is needed). A test sets {@link #fail} to make loads answer onAdError instead.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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
    private String keyWords;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        keyWords = request.keyWords;
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void loadAd(int pageIndex, int channelId, boolean isImageSmall) {
        if (fail) {
            handler.post(() -> listener.onAdError("no fill (content SDK stand-in)", -1));
            return;
        }
        List<IBasicCPUData> page = new ArrayList<>();
        String source = keyWords == null || keyWords.isEmpty() ? "频道" + channelId : keyWords;
        for (int i = 1; i <= PAGE_SIZE; i++) {
            page.add(new Item((channelId + pageIndex + i) % 3, source + " 第" + pageIndex + "页 第" + i + "条", "热词" + pageIndex + "-" + i));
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

    /** A small picture of one colour as a data: URL (a 4x3 24-bit BMP). */
    private static String picture(int rgb) {
        ByteBuffer bmp = ByteBuffer.allocate(54 + 36).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put((byte) 'B').put((byte) 'M').putInt(54 + 36).putInt(0).putInt(54)
                .putInt(40).putInt(4).putInt(3).putShort((short) 1).putShort((short) 24).putInt(0).putInt(36)
                .putInt(0).putInt(0).putInt(0).putInt(0);
        while (bmp.hasRemaining()) {
            bmp.put((byte) rgb).put((byte) (rgb >> 8)).put((byte) (rgb >> 16));
        }
        return "data:image/bmp;base64," + Base64.encodeToString(bmp.array(), Base64.NO_WRAP);
    }

    private static class Item implements IBasicCPUData {
        private final String type;
        private final String title;
        private final String hotWord;
        private final List<String> images = new ArrayList<>();

        /** Kind 0 is a video, 1 a news item with one picture, 2 one with three. */
        Item(int kind, String title, String hotWord) {
            this.type = kind == 0 ? "video" : "news";
            this.title = title;
            this.hotWord = hotWord;
            for (int n = 0; n < (kind == 2 ? 3 : kind); n++) {
                images.add(picture(title.hashCode() + n * 0x405060));
            }
        }

        public String getType() { return type; }
        public String getTitle() { return title; }
        public List<String> getImageUrls() { return images; }
        public List<String> getSmallImageUrls() { return Collections.emptyList(); }
        public String getVUrl() { return ""; }
        public String getHotWord() { return hotWord; }

        public void handleClick(View view) {
            Context context = view.getContext();
            context.startActivity(new Intent(context, AppActivity.class)
                    .putExtra(AppActivity.TITLE, title)
                    .putExtra(AppActivity.TEXT, "本文热词：" + hotWord));
        }
    }
}
