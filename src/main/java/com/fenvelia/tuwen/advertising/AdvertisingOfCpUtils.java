/*
 * Loads an interstitial ad through the mediation SDK and shows it as soon as the load succeeds,
 * all through one shared instance. toInterstitial stores the context and skips the request while
 * isshow is set; otherwise it clears retried and calls loadInteractionAd. That method builds a new
 * TTInterstitialAd on the stored context, cast to Activity, and its load callback attaches
 * interstitialListener and shows the ad. The listener sets isshow on show and clears it on show
 * failure, click, close, open or leaving the app.
 */
package com.fenvelia.tuwen.advertising;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.fenvelia.tuwen.data.AdvertisingBean;

public class AdvertisingOfCpUtils {
    /**
     * volatile, together with the double check in getInstance, lets only one instance be created
     * and makes it visible to every thread.
     */
    private static volatile AdvertisingOfCpUtils singleton;
    private TTInterstitialAd mInterstitialAd;
    private Context mContext;
    private String TAG = "AdvertisingQPUtils";
    private String mAdUnitId = AdvertisingBean.cp_id;
    boolean isLoadSuccess = false;
    /**
     * One listener is reused for every load, so the isshow and retried flags it writes are shared
     * across requests.
     */
    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            Log.d(TAG, "插屏广告show");
            isshow = true;
        }

        @Override
        public void onInterstitialShowFail(AdError adError) {
            Log.d(TAG, "插屏广告展示失败");
            isshow = false;
            // A failed show starts one fresh load, which shows on success; if that show fails
            // too, no further load follows.
            if (!retried) {
                retried = true;
                loadInteractionAd();
            }
        }

        @Override
        public void onInterstitialAdClick() {
            Log.d(TAG, "插屏广告click");
            isshow = false;
        }

        @Override
        public void onInterstitialClosed() {
            isshow = false;
            Log.d(TAG, "onInterstitialClosed");
        }

        @Override
        public void onAdOpened() {
            Log.d(TAG, "onAdOpened");
            isshow = false;
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(TAG, "onAdLeftApplication");
            isshow = false;
        }
    };

    private AdvertisingOfCpUtils() {
    }

    public static AdvertisingOfCpUtils getInstance() {
        if (singleton == null) {
            synchronized (AdvertisingOfCpUtils.class) {
                if (singleton == null) {
                    singleton = new AdvertisingOfCpUtils();
                }
            }
        }
        return singleton;
    }

    /**
     * context must be an Activity, because loadInteractionAd and the load callback cast it for the
     * ad constructor and showAd.
     */
    public void toInterstitial(Context context) {
        mContext = context;
        if (!isshow) {
            Log.i(TAG, "TimeTaskService: 插屏广告请求");
            // Clearing retried on each outside request gives that request its own single reload
            // after a failed show.
            retried = false;
            loadInteractionAd();
        } else {
            Log.i(TAG, "TimeTaskService: 插屏广告正在显示先不请求");
        }
    }

    boolean isshow = false;
    boolean retried = false;

    /**
     * 插屏广告
     */
    private void loadInteractionAd() {
        // A new ad object is made on every load and stored in the field that the load callbacks
        // read.
        mInterstitialAd = new TTInterstitialAd((Activity) mContext, mAdUnitId);
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();

        AdSlot adslot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(ttVideoOption)
                .setImageAdSize(600, 600)
                .build();
        //请求广告，加载成功后直接展示
        mInterstitialAd.loadAd(adslot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                // Clearing isshow on a failed load lets the next toInterstitial call request again
                // instead of being skipped.
                isLoadSuccess = false;
                isshow = false;
                Log.e(TAG, "load interaction ad error : " + adError.code + ", " + adError.message);
                if (mInterstitialAd != null) {
                    Log.d(TAG, "ad load infos: " + mInterstitialAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onInterstitialLoad() {
                // The listener is attached before showAd, so the show and close callbacks update
                // isshow for this ad.
                mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
                mInterstitialAd.showAd((Activity) mContext);
                isLoadSuccess = true;
                Log.e(TAG, "load interaction ad success ! ");

                if (mInterstitialAd != null) {
                    Log.d(TAG, "ad load infos: " + mInterstitialAd.getAdLoadInfoList());
                }
            }
        });
    }
}
