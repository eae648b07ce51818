package com.fenvelia.tuwen.advertising;

import com.bytedance.msdk.api.TTVideoOption;

/**
 * 广告视频的播放设置
 */
public class VideoOptionUtil {

    /**
     * Ad videos start muted, as the rewarded ads in AdvertisingOfJlUtils do.
     */
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption.Builder()
                .setMuted(true)
                .setAdmobAppVolume(0f)
                .build();
    }
}
