/*
 * Turns wifi broadcasts into CodeManager codes for a single listener and keeps a count of wifi
 * connections in WiFiCommonInfo. onReceive checks three actions in turn: wifi state change,
 * connectivity change and new scan results. A connect raises the stored count only when the stored
 * connected flag was false, and a wifi disconnect clears that flag. When wifi is switched off
 * while WiFiCommonInfo reports the user is not in the app, AppSideWindowActivity is also started
 * with a network-error message.
 */
package com.fenvelia.tuwen.boradcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.common.resclean.ui.activity.AppSideWindowActivity;
import com.tf.speedwifi.util.WiFiCommonInfo;
import com.yzytmac.libkeepalive.ActivityUtils;

public class NetStatusChangeReceive extends BroadcastReceiver {

    public static final String TAG = "WIFI--->>>";

    public interface ActionReceiveCast {
        void onNetChangeStatus(int type);
    }

    /**
     * Set through setOnActionListener. onReceive calls it without a null check, so it must be set
     * before any of these broadcasts arrive.
     */
    private ActionReceiveCast actionListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra reads as 0, which matches none of the listed cases, so it is
            // ignored.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    Log.i(TAG, "关闭");
                    actionListener.onNetChangeStatus(CodeManager.WIFI_OFF);

                    if (!WiFiCommonInfo.INSTANCE.getInApp()){
                        Intent sideIntent = new Intent(context, AppSideWindowActivity.class);
                        // NEW_TASK is needed because the start comes from a receiver context
                        // rather than an Activity.
                        sideIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sideIntent.putExtra("sideToast","当前网络异常无法连接到网络！\n建议检查网络设置。");
                        sideIntent.putExtra("sideApplayCont","立即检查");
                        sideIntent.putExtra("sideType", "neterror");
                        // Launched through ActivityUtils, with WFCommonUtil's app side time as the
                        // third argument.
                        ActivityUtils.startActivityBackground(context, sideIntent, WFCommonUtil.Companion.getAppSideTime());
                    }

                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    Log.i(TAG, "打开");
                    actionListener.onNetChangeStatus(CodeManager.WIFI_UP);
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                default:
                    break;
            }
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // A connectivity broadcast without network info is skipped entirely.
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                // Only a connected, available wifi network counts as connected. Wifi in any other
                // state goes to the disconnect branch; other network types report nothing.
                if ((NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) && info.getType() == ConnectivityManager.TYPE_WIFI) {


                    Log.i(TAG, "已连接");
                    actionListener.onNetChangeStatus(CodeManager.WIFI_CONNECT);

                    // The sum grows only on a new connect, when the flag was false. Repeated
                    // broadcasts of the same connection aren't counted.
                    if (!WiFiCommonInfo.INSTANCE.getWFConnFlag()) {
                        // Example: a stored sum of 4 with the flag false becomes 5, and another
                        // connect broadcast before any disconnect leaves it at 5.
                        int wfConnSum = WiFiCommonInfo.INSTANCE.getWFConnSum();
                        WiFiCommonInfo.INSTANCE.saveWFConnSum(wfConnSum + 1);
                    }
                    WiFiCommonInfo.INSTANCE.saveWFConnFlag(true);



                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    Log.i(TAG, "未连接");
                    WiFiCommonInfo.INSTANCE.saveWFConnFlag(false);
                    actionListener.onNetChangeStatus(CodeManager.DISCONNECT);
                }
            }
        }

        // These checks are separate ifs rather than else branches, but an intent carries one
        // action, so at most one block runs.
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
            Log.i(TAG, "列表刷新");
            actionListener.onNetChangeStatus(CodeManager.WIFI_LIST_CHANGE);
        }
    }

    public void setOnActionListener(ActionReceiveCast listener) {
        actionListener = listener;
    }


}
