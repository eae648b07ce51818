/*
 * Reacts to package broadcasts. Every intent it receives stores a new random cache count first.
 * When an app is removed or added, it schedules AppSideWindowActivity with a message, a button
 * label and a type extra, but only when CommonInfo.getInApp() returns false. For removals, the
 * app's display name comes from the JSON list of AppInfo held by CommonInfo, read through
 * getDataList. For additions, getName asks PackageManager for the label. Restart broadcasts are
 * only logged.
 */
package com.common.resclean.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.common.resclean.common.AppInfo;
import com.common.resclean.ui.activity.AppSideWindowActivity;
import com.common.resclean.utils.CleanCommonUtil;
import com.common.resclean.utils.CommonInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

public class MonitorBroadcastReceiver extends BroadcastReceiver {
    private final String TAG = "LockScreenBR";

    @Override
    public void onReceive(final Context context, Intent intent) {

        if (intent != null) {
            Log.i(TAG, "LockScreenBroadcastReceiver => intent-toString => [action : " + intent.toString() + "]");
            String action = intent.getAction();
            Log.i(TAG, "LockScreenBroadcastReceiver => receiver => [action : " + action + "]");

            Random random= new Random();

            // nextFloat is in [0, 1), so after the cast truncates, the count falls in 551..1023;
            // for example, 0.5 gives 787.5, stored as 787. This runs before the action check, so
            // every broadcast, restarts included, replaces the stored count.
            float randomFloat = random.nextFloat();
            int cacheC  = (int)(randomFloat * 473 + 551);
            CleanCommonUtil.Companion.setCacheCount(cacheC);

            if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                Log.i(TAG, "LockScreenBroadcastReceiver => ACTION_PACKAGE_REMOVED ");
                // Package broadcasts carry data of the form package:<name>, so dropping the first
                // 8 characters leaves the bare package name.
                String data = intent.getDataString().substring(8);
                ArrayList<AppInfo> monitors = getDataList();
                String appName = "";
                // Takes the name of the first stored entry whose package matches. With no match,
                // appName stays empty and the message below shows empty brackets.
                for (int i = 0; i < monitors.size(); i++) {
                    AppInfo monitor = monitors.get(i);
                    Log.i(TAG, "LockScreenBroadcastReceiver => ACTION_PACKAGE_REMOVED:data: " + data + "  PN:::" + monitor.getPackageName() + "  APN:::" + monitor.getAppName());
                    if (data.equals(monitor.getPackageName())) {
                        appName = monitor.getAppName();
                        break;
                    }
                }
                appName = "【" + appName + "】";
                Log.i(TAG, "LockScreenBroadcastReceiver => ACTION_PACKAGE_REMOVED:getDataString: " + intent.getDataString());//卸载应用的包名
                Log.i(TAG, "LockScreenBroadcastReceiver => ACTION_PACKAGE_REMOVED:data: " + data);//卸载应用的包名
                Log.i(TAG, "LockScreenBroadcastReceiver => ACTION_PACKAGE_REMOVED:appName: " + appName);
                boolean inApp = CommonInfo.INSTANCE.getInApp();
                if (!inApp) {
                    Toast.makeText(context,"ShowAdOut::lockOffNum",Toast.LENGTH_LONG);
                    Intent intent_side = new Intent(context, AppSideWindowActivity.class);
                    intent_side.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Extras read by AppSideWindowActivity: the message text, the button label,
                    // and sideType, which is uninstall here and install in the added branch.
                    intent_side.putExtra("sideToast", appName + "已卸载，残留多个垃圾文件，\n建议立即清理。");
                    intent_side.putExtra("sideApplayCont", "立即清理");
                    intent_side.putExtra("sideType", "uninstall");
                    // Both branches use request code 0 and the same target component, so their
                    // PendingIntents are equal and FLAG_UPDATE_CURRENT writes the latest extras
                    // into the existing one.
                    PendingIntent pending_sz = PendingIntent.getActivity(context, 0, intent_side, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager_sz = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // An RTC_WAKEUP alarm set for the current time is due at once. Setting an
                    // alarm with an equal PendingIntent replaces one still pending, so when an
                    // install follows an uninstall closely, only the later message is shown.
                    alarmManager_sz.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pending_sz);
                }
            } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                //此处进行应用安装的监听
                String data = intent.getDataString().substring(8);
                String appName = getName(context, data);
                Log.i(TAG, "LockScreenBroadcastReceiver => ACTION_PACKAGE_ADDED ");
                boolean inApp = CommonInfo.INSTANCE.getInApp();
                if (!inApp) {
                    Toast.makeText(context,"ShowAdOut::lockOffNum",Toast.LENGTH_LONG);
                    Intent intent_side = new Intent(context, AppSideWindowActivity.class);
                    intent_side.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent_side.putExtra("sideToast", "垃圾文件较多影响手机运行速度，\n建议立即清理。");
                    intent_side.putExtra("sideApplayCont", "立即清理");
                    intent_side.putExtra("sideType", "install");
                    PendingIntent pending_sz = PendingIntent.getActivity(context, 0, intent_side, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager_sz = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarmManager_sz.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pending_sz);
                }

            } else if (Intent.ACTION_PACKAGE_RESTARTED.equals(action)) {
                Log.i(TAG, "LockScreenBroadcastReceiver => ACTION_PACKAGE_RESTARTED ");
            }
        }

    }

    //获取用已安装的apk信息，失败时返回包名
    private String getName(Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        String name = pkg;
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            name = info.loadLabel(pm).toString();
        } catch (Exception e) {

        }
        return name;
    }

    /**
     * Parses the JSON string from CommonInfo.getAppInfos into a list of AppInfo. The anonymous
     * TypeToken subclass keeps the generic element type, so Gson builds AppInfo objects rather
     * than plain maps. The empty list created first is replaced by the parse result.
     */
    public ArrayList<AppInfo> getDataList() {
        ArrayList<AppInfo> appInfos = new ArrayList<>();
        String cacheApp = CommonInfo.INSTANCE.getAppInfos();
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<AppInfo>>() {
        }.getType();
        appInfos = gson.fromJson(cacheApp, type);
        return appInfos;
    }


}
