/*
 * Stand-in for the ShareSDK sign-in/share service (cn.sharesdk), which is not served.
 * Only the platform name is used.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
