/*
 * Maps a native ad to the view type a list uses for its item. Express ads are checked first, a
 * null ad gives the normal type, and image modes 2, 3, 4, 5, 16 and 15 map to small, large, group
 * picture, horizontal video, vertical image and vertical video. Any other mode is logged and
 * treated as a normal item.
 */
package com.fenvelia.tuwen.advertising;

import android.util.Log;

import com.bytedance.msdk.api.nativeAd.TTNativeAd;

/**
 * 信息流广告的item类型
 */
public class Types {
    public static final int ITEM_VIEW_TYPE_NORMAL = 0; //普通的item（非广告）

    public static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1; //组图广告 对应TTNativeAd.getAdImageMode() == 4

    public static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2; //小图广告 对应TTNativeAd.getAdImageMode() == 2

    public static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3; //大图广告 对应TTNativeAd.getAdImageMode() == 3

    public static final int ITEM_VIEW_TYPE_VIDEO = 4; //视频广告（横板） 对应TTNativeAd.getAdImageMode() == 5

    public static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5; //竖版图片广告 对应TTNativeAd.getAdImageMode() == 16

    public static final int ITEM_VIEW_TYPE_EXPRESS_AD = 6; //模板渲染广告 对应TTNativeAd.isExpressAd()

    public static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 7; //视频广告（竖板） 对应TTNativeAd.getAdImageMode() == 15

    /**
     * 根据广告的图片样式返回ViewType
     */
    public static int getItemViewType(TTNativeAd ad) {
        //模板渲染广告优先判断
        if (ad != null && ad.isExpressAd()) {
            // The express check comes before any image-mode check, so an express ad gets type 6
            // whatever its image mode.
            return ITEM_VIEW_TYPE_EXPRESS_AD;
        }
        if (ad == null) {
            // A null ad, such as a list slot without an ad, is a plain content item, type 0.
            return ITEM_VIEW_TYPE_NORMAL;
        }
        if (ad.getAdImageMode() == 2) { //小图
            return ITEM_VIEW_TYPE_SMALL_PIC_AD;
        }
        if (ad.getAdImageMode() == 3) { //大图
            return ITEM_VIEW_TYPE_LARGE_PIC_AD;
        }
        if (ad.getAdImageMode() == 4) { //组图
            return ITEM_VIEW_TYPE_GROUP_PIC_AD;
        }
        if (ad.getAdImageMode() == 5) { //横板视频
            return ITEM_VIEW_TYPE_VIDEO;
        }
        if (ad.getAdImageMode() == 16) { //竖版图片
            return ITEM_VIEW_TYPE_VERTICAL_IMG;
        }
        if (ad.getAdImageMode() == 15) { //竖版视频
            return ITEM_VIEW_TYPE_VIDEO_VERTICAL;
        }
        // An unlisted mode falls back to type 0, the same as a non-ad item.
        Log.e("TAG", "getItemViewType: 图片样式错误");
        return ITEM_VIEW_TYPE_NORMAL;
    }

}
