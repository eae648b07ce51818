/*
 * Loads and shows rewarded video ads through the mediation SDK from one shared instance, and
 * forwards results to a static JlListenr. loadAndShow shows a cached ad when it is ready;
 * otherwise laodAdWithCallback loads at once if the mediation config is present, or registers
 * mSettingConfigCallback to load when the config arrives, and loadAd shows the ad as soon as it
 * loads. mTTRewardedAdListener sends close to onRewardedAdClosed and video completion to
 * onVideoComplete. Show, show failure, skip, reward verification, video error and a failed loadAd
 * are all sent to onRewardedAdShow. After a show or a show failure the listener calls
 * loadingCathAd, which fills mttRewardAd for the next loadAndShow.
 */
package com.fenvelia.tuwen.advertising;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.fenvelia.tuwen.data.AdvertisingBean;
import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class AdvertisingOfJlUtils {
    /**
     * volatile with the double-checked lock in getInstance gives a single instance that every
     * thread sees.
     */
    private static volatile AdvertisingOfJlUtils singleton;
    /**
     * Set by loadAndShow and loadingCathAd; it is cast to Activity when ads are created and shown,
     * so it must be one.
     */
    private Context context;
    String codeid = AdvertisingBean.jl_id;
    /**
     * Holds either an ad still loading or a preloaded one; loadAndShow uses isReady to tell them
     * apart.
     */
    private TTRewardAd mttRewardAd;
    private String TAG = "AdvertisingCPUtils";
    private boolean loadSuccess;
    /**
     * Chooses orientation 1 when true and 2 when false, both in the config callback and in the
     * reload after a failed show.
     */
    private boolean isVertical = true;

    /**
     * Static and shared by all callers; getInstance replaces it only with a non-null value.
     */
    private static JlListenr jlListenr;

    private AdvertisingOfJlUtils() {
    }

    public static AdvertisingOfJlUtils getInstance(JlListenr jlListenrs) {
        // For example, getInstance(a) followed by getInstance(null) keeps a as the listener.
        if (jlListenrs != null) {
            jlListenr = jlListenrs;
        }
        if (singleton == null) {
            synchronized (AdvertisingOfJlUtils.class) {
                if (singleton == null) {
                    singleton = new AdvertisingOfJlUtils();
                }
            }
        }
        return singleton;
    }


    /**
     * Registered only when the config is not loaded yet; it takes the orientation from isVertical,
     * not from the argument given to laodAdWithCallback.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            if (isVertical) {
                loadAd(codeid, 1);
            } else {
                loadAd(codeid, 2);
            }
        }
    };

    public void loadAndShow(Context ctx) {
        context = ctx;
        // isReady keeps an ad that is still loading from being shown; a ready ad is shown without
        // another network load.
        if (mttRewardAd != null && mttRewardAd.isReady()) {
            Log.i(TAG, "loadAndShow: 从缓存读取激励视频");
            mttRewardAd.showRewardAd((Activity) ctx, mTTRewardedAdListener);
            // Clearing the field makes the next call load afresh, unless the listener's preload
            // has stored a new ad by then.
            mttRewardAd = null;
        } else {
            Log.i(TAG, "loadAndShow: 激励视频未缓存加载后读取");
            laodAdWithCallback(codeid, 1);
        }

    }

    private void laodAdWithCallback(final String codeId, final int orientation) {

        // With the config present the load starts now; without it, loading waits for the
        // registered callback.
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadAd(codeId, orientation);
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 加载广告，加载完成后直接展示
     */
    private void loadAd(final String codeId, int orientation) {
        // Replaces any preloaded ad in the field, and the callbacks below read the field, not a
        // local.
        mttRewardAd = new TTRewardAd((Activity) context, codeId);
        TTVideoOption option = new TTVideoOption.Builder()
                .setMuted(true)
                .setAdmobAppVolume(0f)
                .build();
        HashMap<String, String> extra = new HashMap<>();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setTTVideoOption(option)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)   //奖励的数量

                .setUserID(SPUtils.getInstance().getString("OAID", "userid"))//用户id

                .setAdStyleType(1)
                .setCustomData(extra)
                .setOrientation(orientation);

        AdSlot adSlot = builder.build();
        //请求广告
        mttRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                loadSuccess = true;
            }

            //视频广告素材加载完成
            @Override
            public void onRewardVideoAdLoad() {
                // The ad is shown as soon as the material loads, without waiting for
                // onRewardVideoCached.
                mttRewardAd.showRewardAd((Activity) context, mTTRewardedAdListener);
                loadSuccess = true;
                Log.e(TAG, "load RewardVideo ad success !" + mttRewardAd.isReady());
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                loadSuccess = false;
                // A failed load is passed to the caller as onRewardedAdShow, even though no ad was
                // shown.
                if (jlListenr != null) {
                    jlListenr.onRewardedAdShow();
                }
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }
        });
    }


    /**
     * 预加载广告到缓存，不展示
     */
    public void loadingCathAd(final String codeId, int orientation, Activity activity) {
        // The activity is stored so that later listener callbacks can create and preload the next
        // ad.
        context = activity;
        mttRewardAd = new TTRewardAd(activity, codeId);
        TTVideoOption option = new TTVideoOption.Builder()
                .setMuted(true)
                .setAdmobAppVolume(0f)
                .build();
        HashMap<String, String> extra = new HashMap<>();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setTTVideoOption(option)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)   //奖励的数量

                .setUserID(SPUtils.getInstance().getString("userId", "userid"))//用户id

                .setAdStyleType(1)
                .setCustomData(extra)
                .setOrientation(orientation);

        AdSlot adSlot = builder.build();
        //请求广告
        mttRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                loadSuccess = true;
            }

            //视频广告素材加载完成
            @Override
            public void onRewardVideoAdLoad() {
                // Unlike loadAd, nothing is shown here; the ad stays in mttRewardAd until
                // loadAndShow finds it ready.
                loadSuccess = true;
                Log.e(TAG, "load RewardVideo ad success !" + mttRewardAd.isReady());
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // This failure is not forwarded to jlListenr; the next loadAndShow finds no ready
                // ad and does a load that shows.
                loadSuccess = false;
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }
        });
    }


    /**
     * One listener is passed to every showRewardAd call, from both the cached path and loadAd.
     */
    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {
        @Override
        public void onRewardClick() {
            Log.d(TAG, "回调onRewardClick");
        }

        @Override
        public void onRewardedAdClosed() {
            if (jlListenr != null) {
                jlListenr.onRewardedAdClosed();
            }
            Log.d(TAG, "回调onRewardedAdClosed");
        }

        @Override
        public void onRewardedAdShow() {
            if (jlListenr != null) {
                jlListenr.onRewardedAdShow();
            }
            // The shown ad is dropped, then loadingCathAd stores a fresh preload with orientation
            // 1.
            mttRewardAd = null;
            Log.d(TAG, "回调onRewardedAdShow");
            loadingCathAd(AdvertisingBean.jl_id, 1,(Activity) context);

        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            // A show failure is also reported as onRewardedAdShow, then a new ad is preloaded for
            // the next show.
            if (jlListenr != null) {
                jlListenr.onRewardedAdShow();
            }
            int errCode;
            String errMsg;
            // With a null error the log falls back to code 0 and an empty message.
            if (adError != null) {
                errCode = adError.thirdSdkErrorCode;
                errMsg = adError.thirdSdkErrorMessage;
            } else {
                errCode = 0;
                errMsg = "";
            }
            Log.d(TAG, "回调onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
            if (isVertical) {
                loadingCathAd(codeid, 1, (Activity) context);
            } else {
                loadingCathAd(codeid, 2, (Activity) context);
            }
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // Reward verification is also reported as onRewardedAdShow; it has no callback of its
            // own.
            if (jlListenr != null) {
                jlListenr.onRewardedAdShow();
            }
            Map<String, Object> customData = rewardItem.getCustomData();
            // Only the "gdt" network gets its transId logged; for other names this block logs
            // nothing.
            if (customData != null && customData.get("adnName") != null) {

                String adnName = (String) customData.get("adnName");
                switch (adnName) {
                    case "gdt":
                        Logger.d(TAG, "rewardItem gdt: " + customData.get("transId"));
                        break;
                }

            }
            Log.d(TAG, "回调onRewardVerify");
        }

        @Override
        public void onSkippedVideo() {
            // A skip is reported as onRewardedAdShow, the same as an ordinary show.
            if (jlListenr != null) {
                jlListenr.onRewardedAdShow();
            }
            Log.i(TAG, "回调onSkippedVideo: ");
        }

        @Override
        public void onVideoComplete() {
            if (jlListenr != null) {
                // This is the only event that reaches onVideoComplete on the listener.
                jlListenr.onVideoComplete();
            }
            Log.d(TAG, "回调onVideoComplete");
        }

        @Override
        public void onVideoError() {
            Log.d(TAG, "回调onVideoError");
            // A playback error is also reported as onRewardedAdShow, but unlike a show failure it
            // starts no new preload.
            if (jlListenr != null) {
                jlListenr.onRewardedAdShow();
            }
        }
    };

}
