package com.fenvelia.tuwen.out

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.common.resclean.service.AppKeepingLibService
import com.fenvelia.tuwen.R

/**
 * The app's keep-alive service: the library service's work, plus the side-window flags the app
 * shares between its screens.
 */
class AppKeepingService : AppKeepingLibService() {

    /**
     * AppApplication starts this with startForegroundService, so it goes to the foreground at once.
     * Tapping its notification opens AppKeepingSideWActivity, which stores the app list and flags.
     */
    override fun onCreate() {
        super.onCreate()
        val channelId = "keeping"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN))
        }
        val intent = Intent(this, AppKeepingSideWActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pIntent = PendingIntent.getActivity(this, 20002, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        startForeground(1, NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentIntent(pIntent)
            .build())
    }

    companion object {
        /** Set to 3 once the side window was tapped; 1 or more makes BaseActivity.outWindow finish. */
        @JvmField
        var isClickSideWFlag: Int = 0

        /** Set to -1 when the app goes to the background. */
        var sideExitFlag: Int = 0

        fun setClickSideWFlag(flag: Int) {
            isClickSideWFlag = flag
        }
    }
}
