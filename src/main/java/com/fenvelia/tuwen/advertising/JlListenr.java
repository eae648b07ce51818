package com.fenvelia.tuwen.advertising;

/**
 * Caller hooks for AdvertisingOfQpUtils. The listener is cleared after the first end event.
 */
public interface JlListenr {

    /**
     * 激励视频广告被关闭 - 回调
     */
    void onRewardedAdClosed();

    /**
     * 激励视频广告播放完成 - 回调
     */
    void onVideoComplete();

    /**
     * 激励视频广告播放 - 回调
     */
    void onRewardedAdShow();

}
