/*
 * Shows a full-screen battery panel with a clock, the date and the charge level, plus four action
 * buttons and an optional ad slot. onCreate registers with EventBus, sizes a status-bar spacer and
 * wires the buttons. It then posts a type-2 SideWindowAdEvent carrying the ad container and this
 * activity, and fills the clock, date and battery views. Each action button swaps its icon,
 * broadcasts "app.side.type" with its own integer sideType and finishes. While registered, a
 * type-5 event closes the panel; onDestroy posts a type-4 event before unregistering.
 */
package com.common.resclean.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.common.resclean.R
import com.common.resclean.event.CleanEvent
import com.common.resclean.event.CleanEvent.SideWindowAdEvent
import com.live.appbase.utils.CommonUtil
import com.yzytmac.libkeepalive.ActivityUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AppSidePowerActivity : Activity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_side_power)

        // Registered before anything is posted, so a type-5 event arriving during or after setup
        // reaches sideWindowAdEvent; onDestroy is the only place that unregisters.
        EventBus.getDefault().register(this)
        ActivityUtils.onActivityCreate(intent)

        val alp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Only the height is used: the spacer gets exactly the status-bar height, so the content
        // below it starts under the bar.
        alp.height = CommonUtil.getStatusBarHeight(this)
        findViewById<View>(R.id.app_side_power_statusbar).setLayoutParams(alp)

        // A missing extra reads as false, which leaves the ad layout at whatever visibility the
        // layout file declares.
        val isShowAdFlag = intent.getBooleanExtra("isShowAdFlag", false)
        findViewById<ImageView>(R.id.app_side_power_close).setOnClickListener(this)
        findViewById<TextView>(R.id.app_side_power_speed).setOnClickListener(this)
        findViewById<TextView>(R.id.app_side_power_clean).setOnClickListener(this)
        findViewById<TextView>(R.id.app_side_power_safety).setOnClickListener(this)
        findViewById<TextView>(R.id.app_side_power_downt).setOnClickListener(this)

        if (isShowAdFlag)
            findViewById<FrameLayout>(R.id.app_side_power_ad_layout).visibility = View.VISIBLE
        SideWindowAdEvent().apply {
            activity = this@AppSidePowerActivity
            type = 2
            contView = findViewById<FrameLayout>(R.id.app_side_power_ad)
        }
        // Every subscriber receives type 2 with the ad FrameLayout and this activity. This
        // activity's own handler acts only on type 5, so other subscribers are the ones that use
        // it.
        EventBus.getDefault().post(
            CleanEvent.SideWindowAdEvent(2, findViewById<FrameLayout>(R.id.app_side_power_ad), this)
        )


        // One timestamp feeds the time and the month text so they agree. For example, 14:05 on 3
        // March gives "14:05" and "03月03日 星期" followed by the weekday and "下午".
        val currentTimeMillis = System.currentTimeMillis()
        findViewById<TextView>(R.id.app_side_power_time).text = getTime(currentTimeMillis)
        findViewById<TextView>(R.id.app_side_power_date).text =
            getMonth(currentTimeMillis) + " 星期" + getWeek() + getTimeAm(currentTimeMillis)

        val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // The capacity property is the remaining charge as a percentage.
        val currentLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        Log.i("DDDD", "DDD::currentLevel::" + currentLevel)
        //设置电池余量
        if (currentLevel == 100) {
            // Only exactly 100 takes this branch, with fixed text and a static drawable. Any other
            // value, e.g. 57, shows "57%" and plays the animation instead.
            findViewById<TextView>(R.id.app_side_power_level).text = "电量已充满"
            findViewById<LottieAnimationView>(R.id.app_side_power_tag).setImageResource(R.drawable.icon_side_power_full)
        } else {
            findViewById<TextView>(R.id.app_side_power_level).text = "$currentLevel%"
            // Points Lottie at the image folder that the frames referenced by anim.json are loaded
            // from.
            findViewById<LottieAnimationView>(R.id.app_side_power_tag).setImageAssetsFolder("PowerSide/images")
            findViewById<LottieAnimationView>(R.id.app_side_power_tag).setAnimation("PowerSide/anim.json")
            findViewById<LottieAnimationView>(R.id.app_side_power_tag).playAnimation()
            findViewById<LottieAnimationView>(R.id.app_side_power_tag).addAnimatorUpdateListener {
                // Maps the animated fraction to -1 while it is below 1 and to 0 once it reaches
                // exactly 1.
                var progress = when {
                    it.getAnimatedFraction() < 1f -> {
                        // 正在播放
                        -1
                    }
                    it.getAnimatedFraction() == 1f -> {
                        // 播放完成
                        0
                    }
                    else -> {
                        1
                    }
                }
            }
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
     * minimum size first. Passing null for the other three slots leaves only the top icon.
     */
    public fun setBtnDrawable(textview: TextView, resId: Int) {
        var drawable = resources.getDrawable(resId)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textview.setCompoundDrawables(null, drawable, null, null)
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and each value maps to one character, e.g.
     * 1→"天" and 2→"一". onCreate appends the result after "星期".
     */
    fun getWeek(): String {
        var weekDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK).toString()
        if (weekDay == "1") {
            weekDay = "天"
        } else if (weekDay == "2") {
            weekDay = "一"
        } else if (weekDay == "3") {
            weekDay = "二"
        } else if (weekDay == "4") {
            weekDay = "三"
        } else if (weekDay == "5") {
            weekDay = "四"
        } else if (weekDay == "6") {
            weekDay = "五"
        } else if (weekDay == "7") {
            weekDay = "六"
        }
        return weekDay
    }

    /**
     * Uses the default locale and time zone with a zero-padded month and day, e.g. 3 March →
     * "03月03日".
     */
    fun getMonth(millis: Long): String {
        var formatter: SimpleDateFormat = SimpleDateFormat("MM月dd日")
        return formatter.format(Date(millis))
    }

    /**
     * 24-hour clock, so 2:05 pm → "14:05".
     */
    fun getTime(millis: Long): String {
        var formatter: SimpleDateFormat = SimpleDateFormat("HH:mm")
        return formatter.format(Date(millis))
    }

    /**
     * Returns "上午" or "下午" from the AM_PM field of a Calendar set to the current moment.
     */
    fun getTimeAm(millis: Long): String {
        var instance: Calendar = Calendar.getInstance()
        instance.time = Calendar.getInstance().time
        return when (instance.get(Calendar.AM_PM)) {
            Calendar.AM -> "上午"
            Calendar.PM -> "下午"
            else -> ""
        }
    }

    @Subscribe
    fun sideWindowAdEvent(sideWindowAdEvent: CleanEvent.SideWindowAdEvent) {
        // Only type 5 has an effect: it finishes the panel. Types 2 and 4, which this class posts
        // itself, fall through to the empty branch.
        when (sideWindowAdEvent.type) {
            5 -> finish()
            else -> {

            }
        }
    }

    override fun onClick(v: View?) {
        // Every action button follows the same steps: swap its icon, broadcast, then finish. The
        // sideType values are speed 6, clean 3, safety 8 and downt 4.
        when (v!!.id) {
            R.id.app_side_power_close -> {
                finish()
            }
            R.id.app_side_power_speed -> {
                var textView = findViewById<TextView>(R.id.app_side_power_speed)
                setBtnDrawable(textView, R.drawable.icon_app_side_power_speed_two)
                // An implicit broadcast by action name; any receiver for "app.side.type" reads the
                // int extra "sideType".
                val intent = Intent("app.side.type")
                intent.putExtra("sideType", 6)
                sendBroadcast(intent)
                finish()
            }
            R.id.app_side_power_clean -> {

                var textView = findViewById<TextView>(R.id.app_side_power_clean)
                setBtnDrawable(textView, R.drawable.icon_app_side_power_clean_click)
                val intent = Intent("app.side.type")
                intent.putExtra("sideType", 3)
                sendBroadcast(intent)
                finish()
            }
            R.id.app_side_power_safety -> {

                var textView = findViewById<TextView>(R.id.app_side_power_safety)
                setBtnDrawable(textView, R.drawable.icon_app_side_power_safety_click)
                val intent = Intent("app.side.type")
                intent.putExtra("sideType", 8)
                sendBroadcast(intent)
                finish()
            }
            R.id.app_side_power_downt -> {

                var textView = findViewById<TextView>(R.id.app_side_power_downt)
                setBtnDrawable(textView, R.drawable.icon_app_side_power_downt_click)
                val intent = Intent("app.side.type")
                intent.putExtra("sideType", 4)
                sendBroadcast(intent)
                finish()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts type 4 with no view. This instance ignores type 4, so the order of the post and
        // unregister matters only to other subscribers.
        EventBus.getDefault().post(CleanEvent.SideWindowAdEvent(4, null, this))
        EventBus.getDefault().unregister(this)
    }
}
