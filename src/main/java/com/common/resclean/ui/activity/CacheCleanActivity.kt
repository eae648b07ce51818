/*
 * Shows a list of network and phone tool entries built from fixed templates. It leaves out the
 * entry whose cacheTag matches the launching intent's "contType" extra, and broadcasts the chosen
 * entry's appSideEnum when its handle button is tapped. initData reads the intent extras, fills
 * loseDefends through contWFData and then contData, and hands that list to the adapter;
 * onNewIntent runs the same path again. The activity is registered with EventBus from init until
 * onDestroy, posts side ad events in initData and onDestroy, and closes itself on a type-5
 * SideWindowAdEvent.
 */
package com.common.resclean.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.resclean.R
import com.common.resclean.common.CacheClean
import com.common.resclean.event.CleanEvent
import com.common.resclean.event.CleanEvent.SideWindowAdEvent
import com.common.resclean.net.CleanAbstractView
import com.common.resclean.net.CleanApiPresenter
import com.common.resclean.ui.adapter.CacheCleanAdapter
import com.common.resclean.utils.CommonInfo
import com.live.appbase.base.NBaseMVPActivity
import com.live.appbase.presenter.MainAbstractView
import com.live.appbase.utils.CommonUtil
import com.yzytmac.libkeepalive.ActivityUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CacheCleanActivity : NBaseMVPActivity<CleanApiPresenter, CleanAbstractView.LoseDefendView>(), CleanAbstractView.LoseDefendView, View.OnClickListener {
    /**
     * Assigned in the init block at the bottom, so it exists before init or onNewIntent use it;
     * the same adapter is kept for every intent.
     */
    val adapter: CacheCleanAdapter
    /**
     * Shared list that contWFData and contData both append to and return. initData clears it
     * first, so a new intent does not stack entries on top of the previous ones.
     */
    val loseDefends: ArrayList<CacheClean>
    /**
     * Copied from the "contType" extra, and compared with each entry's cacheTag to pick the one
     * entry to omit. An empty or unknown value keeps every entry.
     */
    var contType: String = ""
    /**
     * The qualified super call takes the getAbstractView implementation from LoseDefendView.
     */
    override fun getAbstractView(): MainAbstractView {
        return super<CleanAbstractView.LoseDefendView>.getAbstractView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cache_clean
    }

    override fun initPresenter() {
        setPresenter(CleanApiPresenter())
    }

    override fun init(savedInstanceState: Bundle?) {
        // Registered first so the type-5 handler below can close the page; the matching unregister
        // is the last step of onDestroy.
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.lose_defend_ivback).setOnClickListener(this)
        // 侧边广告
        val sideWindowAdEvent = SideWindowAdEvent()
        sideWindowAdEvent.activity = this
        sideWindowAdEvent.type = 2
        sideWindowAdEvent.contView = findViewById<FrameLayout?>(R.id.app_side_power_ad)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        // Width fills the parent, and the height replaces WRAP_CONTENT with the status bar height,
        // so the spacer reserves exactly that strip.
        params.height = CommonUtil.getStatusBarHeight(this)
        findViewById<View>(R.id.cache_clean_statusbar).setLayoutParams(params)
        initData(getIntent())
    }

    private fun initData(intent: Intent) {
        ActivityUtils.onActivityCreate(intent)
        // Type-1 events carrying the insert and feed ad containers are posted on every initData
        // call, so each new intent posts them again.
        EventBus.getDefault().post(CleanEvent.SideWindowAdEvent(1,
                findViewById<FrameLayout?>(R.id.insert_side_ad_layout), this))
        EventBus.getDefault().post(CleanEvent.SideWindowAdFeedEvent(1,
                findViewById<FrameLayout?>(R.id.feed_side_ad_layout), this))
        // Clearing before contWFData and contData prevents duplicates when onNewIntent reruns this
        // method.
        loseDefends.clear()
        val contToast: String? = intent.getStringExtra("contToast")
        findViewById<TextView>(R.id.cache_clean_toast).setText(if (contToast == null) "" else contToast)
        // Must be set before contWFData and contData, which read it to decide which entry to leave
        // out.
        contType = intent.getStringExtra("contType") ?: ""
        val contTitle: String? = intent.getStringExtra("contTitle")
        findViewById<TextView>(R.id.lose_defend_title).setText(if (contTitle == null) "" else contTitle)
        val manager: LinearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvWifi).setLayoutManager(manager)
        findViewById<RecyclerView>(R.id.rvWifi).setAdapter(adapter)
        // This call order fixes the list order: network entries first, then phone entries.
        // Example: contType "netcheck" gives wifispeedup, squatter, netDefend, speedup, cooling,
        // clean (six items), while an empty type gives all seven.
        contWFData()
        contData()
        // The adapter receives the loseDefends list object itself rather than a separate copy made
        // here.
        adapter.setData(loseDefends)
        adapter.setOnItemClickListener(object : CacheCleanAdapter.IOnItemClickListener {
            override fun onItemViewClick(view: View, position: Int) {
                // position indexes the adapter's current data, which is the list that was just
                // set.
                val cacheClean: CacheClean = adapter.getData().get(position)
                when (view.getId()) {
                    R.id.item_cache_clean_handle -> {
                        // Sends the entry's appSideEnum under the "sideType" extra with the action
                        // "app.side.type", then closes this page.
                        val intent: Intent = Intent("app.side.type")
                        intent.putExtra("sideType", cacheClean.appSideEnum)
                        sendBroadcast(intent)
                        finish()
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reruns the whole setup with the new intent: the extras are read again and the list is
        // rebuilt.
        initData(intent!!)
    }

    @Subscribe
    fun sideWindowAdEvent(sideWindowAdEvent: CleanEvent.SideWindowAdEvent) {
        // Only type 5 closes the page; every other event type is ignored here.
        if (sideWindowAdEvent.type == 5) {
            finish()
        }
    }

    protected override fun onResume() {
        super.onResume()
    }

    /**
     * Builds the four network entries anew on each call and appends all of them except the one
     * whose cacheTag equals contType. The returned value is loseDefends itself.
     */
    fun contWFData(): ArrayList<CacheClean> {
        val wifispeedup: CacheClean = CacheClean()
        wifispeedup.cacheToast = "加速你的WiFi，提高网络顺畅度"
        wifispeedup.cacheTitle = "WIFI提速"
        wifispeedup.cacheIcon = R.drawable.icon_clean_depth_wifi_tag
        wifispeedup.cacheTag = "wfspeedup"
        wifispeedup.cacheBtnCont = "立即提速"
        wifispeedup.appSideEnum = 7
        wifispeedup.cacheBG = R.drawable.icon_clean_depth_wifi_bg
        val netCheck: CacheClean = CacheClean()
        netCheck.cacheToast = "检测您的网络速度"
        netCheck.cacheTitle = "网络测速"
        netCheck.cacheIcon = R.drawable.icon_clean_depth_netcheck_tag
        netCheck.cacheTag = "netcheck"
        netCheck.cacheBtnCont = "立即测速"
        netCheck.appSideEnum = 2
        netCheck.cacheBG = R.drawable.icon_clean_depth_netcheck_bg
        val squatter: CacheClean = CacheClean()
        squatter.cacheToast = "开启防蹭网，保护您的网络顺畅"
        squatter.cacheTitle = "防蹭网"
        squatter.cacheIcon = R.drawable.icon_clean_depth_squatter_tag
        squatter.cacheTag = "rubbing"
        squatter.cacheBtnCont = "立即开始"
        squatter.appSideEnum = 9
        squatter.cacheBG = R.drawable.icon_clean_depth_squatter_bg
        val netDefend: CacheClean = CacheClean()
        netDefend.cacheToast = "为您提供更安全的网络环境"
        netDefend.cacheTitle = "安全监测"
        netDefend.cacheIcon = R.drawable.icon_clean_depth_safety_tag
        netDefend.cacheTag = "netDefend"
        netDefend.cacheBtnCont = "立即检测"
        netDefend.appSideEnum = 8
        netDefend.cacheBG = R.drawable.icon_clean_depth_safety_bg
        // Each branch key is one entry's cacheTag, for example "rubbing" for squatter, so that
        // entry is dropped and three are added; any other value adds all four.
        when (contType) {
            "wfspeedup" -> {
                loseDefends.add(netCheck)
                loseDefends.add(squatter)
                loseDefends.add(netDefend)
            }
            "netDefend" -> {
                loseDefends.add(wifispeedup)
                loseDefends.add(netCheck)
                loseDefends.add(squatter)
            }
            "netcheck" -> {
                loseDefends.add(wifispeedup)
                loseDefends.add(squatter)
                loseDefends.add(netDefend)
            }
            "rubbing" -> {
                loseDefends.add(wifispeedup)
                loseDefends.add(netCheck)
                loseDefends.add(netDefend)
            }
            else -> {
                loseDefends.add(wifispeedup)
                loseDefends.add(netCheck)
                loseDefends.add(squatter)
                loseDefends.add(netDefend)
            }
        }
        return loseDefends
    }

    /**
     * Applies the same rule to the three phone entries, appended after the network ones.
     * "speedup", "cooling" or "clean" drops that entry and leaves two; any other value adds all
     * three.
     */
    fun contData(): ArrayList<CacheClean> {
        val speedup: CacheClean = CacheClean()
        speedup.cacheToast = "加速你的手机，提高系统流畅度"
        speedup.cacheTitle = "极致加速"
        speedup.cacheIcon = R.drawable.icon_clean_depth_phone_speed_tag
        speedup.cacheTag = "speedup"
        speedup.cacheBtnCont = "立即加速"
        speedup.appSideEnum = 6
        speedup.cacheBG = R.drawable.icon_clean_depth_phone_speed_bg
        val cooling: CacheClean = CacheClean()
        cooling.cacheToast = "优化手机使用情况，降低电池温度"
        cooling.cacheTitle = "手机降温"
        cooling.cacheIcon = R.drawable.icon_clean_depth_phone_cooling_tag
        cooling.cacheTag = "cooling"
        cooling.cacheBtnCont = "立即降温"
        cooling.appSideEnum = 4
        cooling.cacheBG = R.drawable.icon_clean_depth_phone_cooling_bg
        val clean: CacheClean = CacheClean()
        clean.cacheToast = "清理手机垃圾，释放内存空间"
        clean.cacheTitle = "深度清理"
        clean.cacheIcon = R.drawable.icon_clean_depth_tag
        clean.cacheTag = "clean"
        clean.cacheBtnCont = "立即清理"
        clean.appSideEnum = 11
        clean.cacheBG = R.drawable.icon_clean_depth_bg
        when (contType) {
            "speedup" -> {
                loseDefends.add(cooling)
                loseDefends.add(clean)
            }
            "cooling" -> {
                loseDefends.add(speedup)
                loseDefends.add(clean)
            }
            "clean" -> {
                loseDefends.add(speedup)
                loseDefends.add(cooling)
            }
            else -> {
                loseDefends.add(speedup)
                loseDefends.add(cooling)
                loseDefends.add(clean)
            }
        }
        return loseDefends
    }

    override fun onClick(v: View?) {
        when (v!!.getId()) {
            // In this class only the back image registers this listener.
            R.id.lose_defend_ivback -> finish()
            else -> {}
        }
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Posts a type-3 event with no container and resets both CommonInfo side flags to false
        // while still registered. Unregistering comes last.
        EventBus.getDefault().post(CleanEvent.SideWindowAdEvent(3, null, this))
        CommonInfo.saveSidePage(false)
        CommonInfo.saveSideAnim(false)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs during construction, before any lifecycle callback.
     */
    init {
        adapter = CacheCleanAdapter()
        loseDefends = ArrayList()
    }
}
