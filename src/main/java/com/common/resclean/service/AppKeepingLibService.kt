package com.common.resclean.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.StatFs
import android.util.Log
import android.widget.RemoteViews
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.common.resclean.anim.CoolActivity
import com.common.resclean.anim.MobileAccelerateActivity
import com.common.resclean.anim.SafetyActivity
import com.common.resclean.anim.WiFiVelocityActivity
import com.common.resclean.common.AppInfo
import com.common.resclean.ui.activity.AppSidePowerActivity
import com.common.resclean.ui.activity.AppSideWindowActivity
import com.common.resclean.utils.CleanCommonUtil
import com.common.resclean.utils.NetworkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.live.appbase.utils.CommonInfo
import com.yzytmac.libkeepalive.ActivityUtils
import com.common.resclean.utils.CommonInfo as CleanCommonInfo
import com.fenvelia.tuwen.boradcastreceiver.NetStatusChangeReceive as AppNetStatusChangeReceive

import java.util.ArrayList
import java.util.Random

open class AppKeepingLibService : Service() {

    private var mediaPlayer: MediaPlayer? = null

    private var mHomeKeyEventReceiver: OtherSideEventBroadCastReceiver? = null

    private var mMonitorBroadcastReceiver: MonitorBroadcastReceiver? = null

    private var netStatusChangeReceive : AppNetStatusChangeReceive?= null

    override fun onCreate() {
        super.onCreate()
        Log.i("AppKeepingServiceCreate", "onCreate")
// 监听网络变化
        netStatusChangeReceive = AppNetStatusChangeReceive()
        netStatusChangeReceive!!.setOnActionListener { }
        val intentFilterNet = IntentFilter()
        intentFilterNet.addAction("android.net.wifi.WIFI_STATE_CHANGED")//监听wifi状态
        intentFilterNet.addAction("android.net.wifi.STATE_CHANGE")  //监听网络连接状态
        intentFilterNet.addAction("android.net.conn.CONNECTIVITY_CHANGE")//监听网络连接变化
        intentFilterNet.addAction("android.net.wifi.SCAN_RESULTS")//监听wifi列表变化（开启一个热点或者关闭一个热点）

        registerReceiver(netStatusChangeReceive, intentFilterNet)

        mMonitorBroadcastReceiver = MonitorBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        //卸载
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)

        filter.addAction(Intent.ACTION_PACKAGE_RESTARTED)

        filter.addDataScheme("package")

        registerReceiver(mMonitorBroadcastReceiver, filter)

        mHomeKeyEventReceiver = OtherSideEventBroadCastReceiver()
        val homeFilter = IntentFilter()
        homeFilter.addAction(Intent.ACTION_BATTERY_CHANGED)

        homeFilter.addAction(Intent.ACTION_BATTERY_OKAY)
        homeFilter.addAction(Intent.ACTION_BATTERY_LOW)

        homeFilter.addAction(Intent.ACTION_POWER_CONNECTED)

        homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        registerReceiver(mHomeKeyEventReceiver, homeFilter)

    }

    fun notificationViewClick(
        builder: NotificationCompat.Builder,
        remoteViews: RemoteViews,
        resId: Int,
        sideType: String
    ) {
        var intent: Intent = Intent(this, AppSideWindowActivity::class.java)
        if (sideType == "netDefend") {
            intent = Intent(this, SafetyActivity::class.java)

        } else if (sideType == "phoneSpeed") {
            intent = Intent(this, MobileAccelerateActivity::class.java)
        } else if (sideType == "cooling") {
            intent = Intent(this, CoolActivity::class.java)

        } else if (sideType == "neterror") {
            intent = Intent(this, WiFiVelocityActivity::class.java)
        }

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        val pIntent =
            PendingIntent.getActivity(this, 20001, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(pIntent)
        remoteViews.setOnClickPendingIntent(resId, pIntent)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("AppKeepingServiceCreate", "onStartCommand")

        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("CHSReceiver:", "onDestroy off")

        if (null != mediaPlayer) {
            try {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
            } catch (_: Exception) {
            }

        }
        if (null != mHomeKeyEventReceiver) {
            unregisterReceiver(mHomeKeyEventReceiver)
        }

        if (null != mMonitorBroadcastReceiver) {
            unregisterReceiver(mMonitorBroadcastReceiver)
        }
        netStatusChangeReceive?.let { unregisterReceiver(it) }
    }

    companion object {

        val LOGIN_OTHER_SERVICE_TOCLIENT = 1
        val LOGIN_OTHER_CLIENT_TOSERVICE = 2

        private var clientMessenger: Messenger? = null
    }

    private fun startMusic() {

    }
    private class MyLoginHandler : Handler() {

        override fun handleMessage(msg: Message) {

            super.handleMessage(msg)

            if (msg.what == LOGIN_OTHER_CLIENT_TOSERVICE) {

                val udata = msg.obj as Bundle

            }

        }
    }

    class OtherSideEventBroadCastReceiver : BroadcastReceiver() {

        private var wifiManager: WifiManager? = null
        private var wifiInfo: WifiInfo? = null

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Log.i("MEMETAG-onReceive", "DDDD:HOME-action==pre:$action")
            if (Intent.ACTION_BATTERY_CHANGED == action) {

                Log.i("MEMETAG-onReceive", "LockScreenBroadcastReceiver => ACTION_BATTERY_CHANGED ")

                val status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN)
                Log.i("MEMETAG-onReceive", "BATTERYBroadcastReceiver => status :: $status")

                //获取电池健康状态
                val health = intent.getIntExtra("health", BatteryManager.BATTERY_HEALTH_UNKNOWN)
                Log.i("MEMETAG-onReceive", "BATTERYBroadcastReceiver => health :: $health")

                val randomTimes = Random().nextFloat() * 473 + 551
                val times = randomTimes.toInt()
                CleanCommonUtil.cacheCount = times


                // 获取内存卡路径
                val externalStorageDirectory = Environment.getExternalStorageDirectory().absolutePath
                // 创建StatFs对象，放入外部储存路径
                val statFs = StatFs(externalStorageDirectory)
                // 获取内存卡分区大小总和
                val blockCount: Long = statFs.blockCountLong

                // 获取每个Block的大小
                val blockSize: Long = statFs.blockSizeLong
                // 可用Block数量
                val blockNum: Long = statFs.availableBlocksLong
                // 计算内储存存储上限
                val gbSize = (1024).toDouble()
                val memorySize = blockCount * blockSize * 0.01 / gbSize
                val internalFreeSize = blockNum * blockSize * 0.01 / gbSize

                Log.i("MEMETAG-onReceive", "BATTERYBroadcastReceiver => totalSpace :: $memorySize")
                Log.i("MEMETAG-onReceive", "BATTERYBroadcastReceiver => freeSpace :: $internalFreeSize")
                //内存卡剩余容量
                val ratio = internalFreeSize / memorySize
                Log.i("MEMETAG-onReceive", "BATTERYBroadcastReceiver => freePercent :: $ratio")


                wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                wifiInfo = wifiManager!!.connectionInfo

                //获取信号强度，传入的参数为指示信号电平的最大数量，返回范围在0和（numLevels-1）之间的值
                val level = WifiManager.calculateSignalLevel(
                    wifiInfo!!.rssi,
                    4
                )
                Log.i("MEMETAG-onReceive", "BATTERYBroadcastReceiver => level :: $level")


                if (CleanCommonUtil.netTime - CleanCommonInfo.sideWTime < 1000 * 5) {
                    return
                }
                val inS = intArrayOf(1, 2, 3, 4)
                val nextInt = Random().nextInt(4)
                val randomNumber = inS[nextInt]
                Log.i("MEMETAG-onReceive", "BATTERYBroadcastReceiver => rn :: $randomNumber")

                CleanCommonInfo.saveSideWTime(CleanCommonUtil.netTime)

                if (level < 3 && !CommonInfo.inApp) {
                    if (randomNumber == 1) {
                        //网络不好
                        if (!NetworkUtils.isWifi(context)) {
                            Toast.makeText(context, "ShowAdOut::lockOffNum", Toast.LENGTH_LONG)
                            val intent = Intent(
                                context,
                                AppSideWindowActivity::class.java
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra(
                                "sideToast",
                                "当前网络异常无法连接到网络！\n建议检查网络设置。"
                            )
                            intent.putExtra("sideApplayCont", "立即检查")
                            intent.putExtra("sideType", "neterror")

                            val unlockPendingIntent = PendingIntent.getActivity(
                                context,
                                0,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            val unlockAlarmManager = context
                                .getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            ActivityUtils.startActivityBackground(
                                context,
                                intent,
                                CleanCommonInfo.appConfig!!.keepWindowTime
                            )
                        } else {
                            Toast.makeText(context, "ShowAdOut::lockOffNum", Toast.LENGTH_LONG)
                            val intent = Intent(
                                context,
                                AppSideWindowActivity::class.java
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra(
                                "sideToast",
                                "当前网络有点慢呢，\n试试给网络加速一下吧。"
                            )
                            intent.putExtra("sideApplayCont", "网络加速")
                            intent.putExtra("sideType", "netSpeed")

                            val unlockPendingIntent = PendingIntent.getActivity(
                                context,
                                0,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            val unlockAlarmManager = context
                                .getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            ActivityUtils.startActivityBackground(
                                context,
                                intent,
                                CleanCommonInfo.appConfig!!.keepWindowTime
                            )
                        }
                    }
                }
                if (ratio < 0.2 && !CommonInfo.inApp) {
                    if (randomNumber==2){
                        Toast.makeText(context, "ShowAdOut::lockOffNum", Toast.LENGTH_LONG)
                        val intent = Intent(context, AppSideWindowActivity::class.java)
                        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("sideToast", "手机卡顿了吧！\n试试加速手机让系统运行更流畅")
                        intent.putExtra("sideApplayCont", "立即加速")
                        intent.putExtra("sideType", "phoneSpeed")
                        PendingIntent.getActivity(
                            context,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )

                        ActivityUtils.startActivityBackground(
                            context,
                            intent,
                            CleanCommonInfo.appConfig!!.keepWindowTime
                        )
                    }

                }
                if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT && !CommonInfo.inApp) {

                    if (randomNumber==3){
                        Toast.makeText(context, "ShowAdOut::lockOffNum", Toast.LENGTH_LONG)
                        val intent = Intent(
                            context,
                            AppSideWindowActivity::class.java
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("sideToast", "当前手机温度过高，\n建议立即开启手机降温！")
                        intent.putExtra("sideApplayCont", "手机降温")
                        intent.putExtra("sideType", "cooling")
                        ActivityUtils.startActivityBackground(
                            context,
                            intent,
                            CleanCommonInfo.appConfig!!.keepWindowTime
                        )
                    }

                }
            } else if (Intent.ACTION_POWER_CONNECTED == action) {
                Log.i(
                    "MEMETAG-onReceive",
                    "LockScreenBroadcastReceiver => ACTION_POWER_CONNECTED "
                )
                Toast.makeText(context, "ShowAdOut::lockOffNum", Toast.LENGTH_LONG)
                val intent = Intent(context, AppSidePowerActivity::class.java)
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("isShowAdFlag", true)

                val unlockPendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val unlockAlarmManager = context
                    .getSystemService(Context.ALARM_SERVICE) as AlarmManager

                ActivityUtils.startActivityBackground(
                    context,
                    intent,
                    CleanCommonInfo.appConfig!!.keepWindowTime
                )
            } else if (Intent.ACTION_BATTERY_LOW == action) { //低电量提醒
                Log.i("MEMETAG-onReceive", "LockScreenBroadcastReceiver => ACTION_BATTERY_LOW ")
            }


        }

    }

    class NetStatusChangeReceive : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
                //这个监听wifi的打开与关闭，与wifi的连接无关
                val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
                when (wifiState) {

                    WifiManager.WIFI_STATE_DISABLED -> {
                        Log.i(TAG, "关闭")
                        if (!CommonInfo.inApp) {
                            //网络不好
                            val intent = Intent(context, AppSideWindowActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra(
                                "sideToast",
                                "当前网络异常无法连接到网络！\n建议检查网络设置。"
                            )
                            intent.putExtra("sideApplayCont", "立即检查")
                            intent.putExtra("sideType", "neterror")

                            val appConfig = CleanCommonInfo.appConfig!!
                            ActivityUtils.startActivityBackground(
                                context,
                                intent,
                                appConfig.keepWindowTime
                            )
                        }

                        return
                    }
                    WifiManager.WIFI_STATE_DISABLING ->
                        return
                    WifiManager.WIFI_STATE_ENABLING ->
                        return
                    WifiManager.WIFI_STATE_UNKNOWN ->
                        return
                    WifiManager.WIFI_STATE_ENABLED -> {
                        Log.i(TAG, "打开")
                        return
                    }
                }
            }

            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION == intent.action) {
                Log.i(TAG, "列表刷新")
            }
        }

        interface ActionReceiveCast {
            fun onNetChangeStatus(netStatus: Int)
        }

        companion object {
            const val TAG = "WIFI--->>>"
        }

    }



    class MonitorBroadcastReceiver : BroadcastReceiver() {

        private val TAG = "LockScreenBR"
        private fun getName(context: Context, packageName: String): String {
            val pm = context.packageManager
            var name: String = packageName
            try {
                name = pm.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                ).loadLabel(pm).toString()
                return name
            } catch (nameNotFoundException: Exception) {
                return name
            }
        }

        val dataList: ArrayList<AppInfo>
            get() {
                val userJson: String? = CleanCommonInfo.appInfos
                val gson = Gson()
                return gson.fromJson(userJson, object : TypeToken<ArrayList<AppInfo>>() {}.type)
            }

        override fun onReceive(context: Context, intent: Intent) {
            Log.i(
                TAG,
                "LockScreenBroadcastReceiver => intent-toString => [action : $intent]"
            )
            val action = intent.action
            Log.i(TAG, "LockScreenBroadcastReceiver => receiver => [action : $action]")

            val randomTimes = Random().nextFloat() * 473 + 551
            val times = randomTimes.toInt()
            CleanCommonUtil.cacheCount = times


            if (Intent.ACTION_PACKAGE_REMOVED == action) {
                Log.i(TAG, "LockScreenBroadcastReceiver => ACTION_PACKAGE_REMOVED ")
                // 卸载 : package:包名
                val dataString = intent.dataString
                val data: String = dataString!!.substring("package:".length)
                var appName = ""
                val appInfos: ArrayList<AppInfo> = dataList

                for (i in 0 until appInfos.size) {
                    val app: AppInfo = appInfos[i]
                    Log.i(
                        TAG,
                        "LockScreenBroadcastReceiver => ACTION_PACKAGE_REMOVED:data: " + data + "  PN:::" + app.packageName + "  APN:::" + app.appName
                    )
                    if (data == app.packageName) {

                        appName = app.appName

                        break
                    }
                }

                appName = "【$appName】"

                Log.i(
                    TAG,
                    "LockScreenBroadcastReceiver => ACTION_PACKAGE_REMOVED:getDataString: " + intent.dataString
                )
                Log.i(
                    TAG,
                    "LockScreenBroadcastReceiver => ACTION_PACKAGE_REMOVED:data: $data"
                )
                Log.i(
                    TAG,
                    "LockScreenBroadcastReceiver => ACTION_PACKAGE_REMOVED:appName: $appName"
                )

                if (!CommonInfo.inApp) {
                    Toast.makeText(context, "ShowAdOut::lockOffNum", Toast.LENGTH_LONG)

                    val intent = Intent(context, AppSideWindowActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(
                        "sideToast",
                        """
     ${appName}已卸载，残留多个垃圾文件，
     建议立即清理。
     """.trimIndent()
                    )

                    intent.putExtra("sideApplayCont", "立即清理")
                    intent.putExtra("sideType", "uninstall")
                    val appConfig = CleanCommonInfo.appConfig!!
                    ActivityUtils.startActivityBackground(
                        context,
                        intent,
                        appConfig.keepWindowTime
                    )
                }

            } else if (Intent.ACTION_PACKAGE_ADDED == action) {
                val data = intent.dataString               // 添加 : package:包名
                val packageName = data!!.substring("package:".length)
                val appName: String = getName(context, packageName)
                Log.i(TAG, "LockScreenBroadcastReceiver => ACTION_PACKAGE_ADDED ")

                if (!CommonInfo.inApp) {
                    Toast.makeText(context, "ShowAdOut::lockOffNum", Toast.LENGTH_LONG)
                    val intent = Intent(context, AppSideWindowActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("sideToast", "垃圾文件较多影响手机运行速度，\n建议立即清理。")
                    intent.putExtra("sideApplayCont", "立即清理")
                    intent.putExtra("sideType", "install")

                    val appConfig = CleanCommonInfo.appConfig!!
                    ActivityUtils.startActivityBackground(
                        context,
                        intent,
                        appConfig.keepWindowTime
                    )
                }
            } else if (Intent.ACTION_PACKAGE_RESTARTED == action) {
                Log.i(TAG, "LockScreenBroadcastReceiver => ACTION_PACKAGE_RESTARTED ")
            }


        }

    }

}
