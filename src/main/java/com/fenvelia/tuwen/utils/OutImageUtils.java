/*
 * Fills ShareSDK share parameters with a local image path, then passes them to the WeChat friends
 * platform, which carries out the share.
 */
package com.fenvelia.tuwen.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OutImageUtils {

    /**
     * Shares the saved picture at path to WeChat.
     */
    public static void outImageWechar(Context context, String path) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setImagePath(path);
        shareParams.setShareType(2); // 分享类型: 图片
        // The platform is looked up by name on every call.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.share(shareParams);
    }
}
