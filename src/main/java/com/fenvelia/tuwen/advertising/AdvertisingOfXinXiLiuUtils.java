/*
 * Loads one native express (feed) ad through the mediation SDK and puts its rendered view into a
 * container supplied by the caller, from one lazily created shared instance.
 * loadListAdWithCallback stores the context, container and width flag, then posts the config
 * callback registration onto the container's queue; that callback runs loadListAd. loadListAd
 * builds the request, loads, and hands the first returned ad to getExpressAdView, which renders it
 * and, on render success, replaces the container's children with the ad view. The container and
 * flag are fields shared across calls, so a render that finishes after a newer call fills the
 * newer container.
 */
package com.fenvelia.tuwen.advertising;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.AdmobNativeAdOptions;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.fenvelia.tuwen.data.AdvertisingBean;
import com.fenvelia.tuwen.out.Utils;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;

public class AdvertisingOfXinXiLiuUtils {

    /**
     * volatile pairs with the double-checked lock in getInstance so another thread never sees a
     * half-built instance.
     */
    private volatile static AdvertisingOfXinXiLiuUtils singleton; //单例
    private TTUnifiedNativeAd mTTAdNative;
    private String TAG = "AdvertisingOfXinXiLiuUtils";
    private boolean isVertical = true; //是否是竖版广告
    private boolean loadSuccess;
    private AdvertisingOfXinXiLiuUtils() {
    }

    public static AdvertisingOfXinXiLiuUtils getInstance() {

        if (singleton == null) {
            synchronized (AdvertisingOfXinXiLiuUtils.class) {
                if (singleton == null) {
                    singleton = new AdvertisingOfXinXiLiuUtils();
                }
            }
        }

        return singleton;
    }

    /**
     * These fields outlive the call because the config, load and render callbacks read them later.
     */
    Context context;
    ViewGroup viewGroup;
    /**
     * Chooses whether the request width comes from the saved feed width or stays 0.
     */
    boolean iswh;

    /**
     * 注册config回调，config加载成功后在回调中加载信息流广告并填充到viewGroup
     */
    public void loadListAdWithCallback(Context context, ViewGroup viewGroup,boolean iswh) {
        this.context = context;
        this.viewGroup = viewGroup;
        this.iswh=iswh;
        Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
        // Posting runs the registration on the container's message queue, after work already
        // queued there.
        viewGroup.post(new Runnable() {
            @Override
            public void run() {
                TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
            }
        });
    }
    /**
     * Passes the stored context, so the load uses the context from the latest
     * loadListAdWithCallback call.
     */
    private TTSettingConfigCallback mSettingConfigCallback = () -> {
        Log.e(TAG, "load ad 在config 回调中加载广告");
        loadListAd(context);
    };
    public void loadListAd(Context c) {
        this.context = c;

        // 默认广告ID（后台广告位ID）
        String defaultId = AdvertisingBean.xxl_id;
        // Each call creates a new native ad object, replacing the previous one.
        mTTAdNative = new TTUnifiedNativeAd(c, defaultId);

        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();

        //Admob原生广告参数设置
        AdmobNativeAdOptions admobNativeAdOptions = new AdmobNativeAdOptions();
        admobNativeAdOptions.setAdChoicesPlacement(1);
        admobNativeAdOptions.setRequestMultipleImages(true);
        admobNativeAdOptions.setReturnUrlsForImageAssets(true);

        // 请求宽度：iswh时取保存的信息流宽度，否则为0
        int width = 0;
        if (iswh){
            // With iswh false the width is 0; with iswh true and nothing saved under
            // "xinxiliu_measuredWidth" it is also 0. The height passed below is always 0.
            width=SPUtils.getInstance().getInt("xinxiliu_measuredWidth",0);
        }
        Log.i(TAG, "loadListAd: viewGroup.getMeasuredWidth()请求设置宽度"+width);
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(ttVideoOption)//获取视频参数设置
                .setAdmobNativeAdOptions(admobNativeAdOptions)
                .setAdStyleType(1)
                .setImageAdSize(width,0)
                .setAdCount(1)//请求1条广告
                .build();

        mTTAdNative.loadAd(adSlot, new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<TTNativeAd> ads) {
                if (mTTAdNative != null) {
                    Log.d(TAG, "信息流加载成功: " + mTTAdNative.getAdLoadInfoList().toString());

                    // A null or empty result only logs; the container keeps its current content.
                    if (ads == null || ads.size() == 0) {

                        Log.e(TAG, "onAdLoaded: 信息流返回为空");
                        return;
                    }
                    Log.i(TAG, "onAdLoaded: 信息流获取成功");

                    // Only the first ad is used, matching the request for one ad.
                    getExpressAdView(viewGroup, ads.get(0));
                }else {
                    Log.e(TAG, "mTTAdNative: ==null");
                }
            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                // A failed load only logs, leaving the container as it was.
                Log.e(TAG, "load feed ad error : " + adError.code + ", " + adError.message);
                if (mTTAdNative != null) {
                    Log.d(TAG, "feed adLoadInfos: " + mTTAdNative.getAdLoadInfoList().toString());
                }
            }
        });

    }

    private void getExpressAdView(ViewGroup parent, final TTNativeAd ad) {
        try {
            ad.setTTNativeAdListener(new TTNativeExpressAdListener() {
                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onRenderSuccess(float v, float v1) {

                    // Reads the viewGroup field, the container of the latest call, not the parent
                    // argument.
                    if (viewGroup != null) {
                        Log.i(TAG, "onRenderSuccess: 实际信息流渲染宽度" +Utils.px2dp(viewGroup.getContext(),viewGroup.getMeasuredWidth()));
                        View expressView = ad.getExpressView();
                        if (expressView != null) {
                            //填充
                            viewGroup.removeAllViews();
                            viewGroup.addView(expressView);
                        }
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }
            });
            // Rendering reports back through onRenderSuccess or onRenderFail; an exception while
            // setting up or rendering is printed and the container is untouched.
            ad.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
