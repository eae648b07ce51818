/*
 * Shows full-screen video ads through the ad mediation SDK from one lazily created shared
 * instance. loadAndShow shows the ad held in mTTFullVideoAd if the SDK reports it ready and then
 * drops that reference. If no ready ad is held, it waits for the SDK config, either at once or
 * through a registered callback, then loads an ad and shows it as soon as it loads. loadCathAd
 * loads an ad only to keep it for the next loadAndShow, and a failed show calls it to refill that
 * slot. The listener set by setJlListenr hears onRewardedAdShow, and onRewardedAdClosed at the
 * first failure or ending, after which it is cleared. Both load paths share the context field and
 * cast it to Activity, so callers must pass an Activity.
 */
package com.fenvelia.tuwen.advertising;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.fenvelia.tuwen.data.AdvertisingBean;
import com.blankj.utilcode.util.SPUtils;

/**
 * 全屏广告
 */
public class AdvertisingOfQpUtils {

    /**
     * volatile pairs with the double-checked lock in getInstance so another thread never sees a
     * half-built instance.
     */
    private volatile static AdvertisingOfQpUtils singleton; //单例
    /**
     * Holds either a preloaded ad waiting to be shown or the ad being loaded for an immediate
     * show; each load replaces it.
     */
    private TTFullVideoAd mTTFullVideoAd;
    private String TAG = "AdvertisingOfQpUtils";
    private boolean isVertical = true; //是否是竖版广告
    /**
     * Set true after a load, a cache or a show from cache, and false after a failed load.
     */
    private boolean loadSuccess;
    /**
     * Context from the latest loadAndShow or loadCathAd call; loadAd and the config callback read
     * it later and cast it to Activity.
     */
    private Context context;

    private AdvertisingOfQpUtils() {
    }

    public static AdvertisingOfQpUtils getInstance() {

        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (singleton == null) {
            synchronized (AdvertisingOfQpUtils.class) {
                if (singleton == null) {
                    singleton = new AdvertisingOfQpUtils();
                }
            }
        }

        return singleton;
    }

    private JlListenr jlListenr;
    /**
     * The listener is cleared after the first close, complete, error, skip, failed load or failed
     * show, so set it again before each show. Returns the singleton so calls can be chained.
     */
    public AdvertisingOfQpUtils setJlListenr(JlListenr jlListenr) {
        this.jlListenr=jlListenr;
        return getInstance();
    }

    /**
     * 有缓存的全屏视频时直接展示，否则加载后展示
     */
    public void loadAndShow(Context context) {
        // Stored because the load may happen later, in the config callback, which has no context
        // argument.
        this.context = context;

        // A held ad is used only if it is ready; a held ad that is not ready is replaced by a
        // fresh load.
        if (this.mTTFullVideoAd != null && this.mTTFullVideoAd.isReady()) {
            Log.i(TAG, "loadAndShow: 从缓存读取全屏视频");
            this.mTTFullVideoAd.showFullAd((Activity) context, mTTFullVideoAdListener);
            this.loadSuccess=true;
            // Dropping the reference makes the next call load a new ad instead of showing this one
            // again; no preload is started here.
            this.mTTFullVideoAd = null;
        } else {
             Log.i(TAG, "loadAndShow: 全屏视频未缓存加载后读取");
            loadAdWithCallback();
        }
    }

    /**
     * 加载全屏广告，加载成功后直接展示
     */
    private void loadAd() {
        // 默认广告ID（后台广告位ID）
        String defaultId = AdvertisingBean.qp_id;
        // A new ad object replaces any held one, so a not-ready preload is discarded.
        mTTFullVideoAd = new TTFullVideoAd((Activity) context, defaultId);

        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setTTVideoOption(ttVideoOption)
                .setUserID(SPUtils.getInstance().getString("userId", "userid")) //用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1); //期望视频的播放方向

        mTTFullVideoAd.loadFullAd(builder.build(), new TTFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // The caller is told the ad closed so it does not wait on a show that will never
                // happen, and the listener is cleared so no later event reaches it.
                loadSuccess = false;
                Log.e(TAG, "onFullVideoLoadFail....全屏加载失败！");
                if (jlListenr != null){
                    jlListenr.onRewardedAdClosed();
                    jlListenr = null;
                }

                if (mTTFullVideoAd != null) {
                    Log.e(TAG, "ad load infos: " + mTTFullVideoAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onFullVideoAdLoad() {
                // The cast and show run inside try, so a non-Activity context or a show error is
                // printed and loadSuccess is left as it was.
                try {
                    mTTFullVideoAd.showFullAd((Activity) context, mTTFullVideoAdListener);
                    loadSuccess = true;
                    Log.d(TAG, "onFullVideoAdLoad....加载成功！");

                    if (mTTFullVideoAd != null) {
                        Log.d(TAG, "ad load infos: " + mTTFullVideoAd.getAdLoadInfoList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFullVideoCached() {
                
                // Only marks success; showing already happened in onFullVideoAdLoad.
                loadSuccess = true;
                Log.d(TAG, "onFullVideoCached....缓存成功！");
            }
        });


    }

    /**
     * Shared by shows from cache and shows after a fresh load.
     */
    private TTFullVideoAdListener mTTFullVideoAdListener = new TTFullVideoAdListener() {
        @Override
        public void onFullVideoAdShow() {
            Log.d(TAG, "全屏show");
            // The listener is kept after a show so the later close or end still reaches the same
            // caller.
            if (jlListenr != null){
                jlListenr.onRewardedAdShow();
            }
        }

        @Override
        public void onFullVideoAdShowFail(AdError adError) {
            Log.d(TAG, "全屏showFail");
            // A show failure ends the caller's wait and caches a new ad for the next show.
            if (jlListenr != null){
                jlListenr.onRewardedAdClosed();
                jlListenr = null;
            }
            // Refills using the stored context, which again must be an Activity.
            loadCathAd(context);
        }

        @Override
        public void onFullVideoAdClick() {
            Log.d(TAG, "全屏click");
        }

        @Override
        public void onFullVideoAdClosed() {
            Log.d(TAG, "全屏close");
            // Close, complete, error and skip each clear the listener, so only the first of them
            // reaches the caller; for example, complete then close gives one onRewardedAdClosed.
            if (jlListenr != null){
                jlListenr.onRewardedAdClosed();
                jlListenr = null;
            }

        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "全屏播放完成");
            if (jlListenr != null){
                jlListenr.onRewardedAdClosed();
                jlListenr = null;
            }
        }

        @Override
        public void onVideoError() {
            Log.d(TAG, "全屏播放出错");
            if (jlListenr != null){
                jlListenr.onRewardedAdClosed();
                jlListenr = null;
            }

        }

        @Override
        public void onSkippedVideo() {
            Log.d(TAG, "全屏跳过");
            if (jlListenr != null){
                jlListenr.onRewardedAdClosed();
                jlListenr = null;
            }
        }

    };

    /**
     * 预加载全屏广告，只缓存不展示
     */
    public void loadCathAd(Context mContext){
        // Overwrites the shared context that loadAd also reads.
        this.context = mContext;
        // 默认广告ID（后台广告位ID）
        String defaultId = AdvertisingBean.qp_id;
        // The new ad becomes the one loadAndShow checks for readiness.
        mTTFullVideoAd = new TTFullVideoAd((Activity) context, defaultId);

        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setTTVideoOption(ttVideoOption)
                .setUserID(SPUtils.getInstance().getString("OAID", "userid")) //用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1); //期望视频的播放方向

        mTTFullVideoAd.loadFullAd(builder.build(), new TTFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // No listener is notified, since no caller waits on a preload; the next
                // loadAndShow finds the ad not ready and loads again.
                loadSuccess = false;
                Log.e(TAG, "onFullVideoLoadFail....全屏加载失败！");

                if (mTTFullVideoAd != null) {
                    Log.e(TAG, "ad load infos: " + mTTFullVideoAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onFullVideoAdLoad() {
                // A preload that succeeds is not shown; it waits for loadAndShow.
                loadSuccess = true;
                Log.d(TAG, "onFullVideoAdLoad....加载成功！");

                if (mTTFullVideoAd != null) {
                    Log.d(TAG, "ad load infos: " + mTTFullVideoAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onFullVideoCached() {
                
                loadSuccess = true;
                Log.d(TAG, "onFullVideoCached....缓存成功！");
            }
        });
    }

    /**
     * 加载全屏广告，加载之前确认config配置是否已经请求
     */
    private void loadAdWithCallback() {
        // Ads are loaded only after the SDK config is available; otherwise the load is deferred to
        // mSettingConfigCallback.
        if (TTMediationAdSdk.configLoadSuccess()) {
            //如果配置存在，直接加载
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadAd();
        } else {
            //如果配置不存在，注册config回调，在回调中进行加载
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Runs loadAd with whatever context is stored when the config arrives.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

}
