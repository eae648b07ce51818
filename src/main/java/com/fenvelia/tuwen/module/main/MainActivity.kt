/*
 * Hosts the tabbed main screen: initView seeds stored values, registers for EventBus events,
 * builds the tab list and starts the ad and overlay-permission steps. The tab list iconlist comes
 * either from the homeMenu API or, when AppApplication.ISSHANGJIA is set, from two fixed entries.
 * initializeBottomNavigationBar then adds one bar item per known id and shows the start tab.
 * onTabSelected hides every tab fragment and then shows or adds the one tagged with the selected
 * id, so fragment tags and iconlist ids must stay in step. A "selectid" intent extra or a sticky
 * MainUiEventBus event changes selecttab, the index that the bar and these methods share.
 */
package com.fenvelia.tuwen.module.main

import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View

import com.allen.library.RxHttpUtils
import com.allen.library.interceptor.Transformer
import com.allen.library.observer.CommonObserver
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.common.resclean.event.CleanEvent
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.advertising.AdvertisingOfCpUtils
import com.fenvelia.tuwen.advertising.AdvertisingOfJlUtils
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.data.AdvertisingBean
import com.fenvelia.tuwen.data.Menu
import com.fenvelia.tuwen.databinding.ActivityMainBinding
import com.fenvelia.tuwen.eventbus.MainUiEventBus
import com.fenvelia.tuwen.eventbus.WindowActivityEventBus
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.http.BaseResponse
import com.fenvelia.tuwen.module.accelerate.AccelerateFragment
import com.fenvelia.tuwen.module.home.HomeFragment
import com.fenvelia.tuwen.out.Utils
import com.fenvelia.tuwen.service.LiveWallpaperService
import com.fenvelia.tuwen.utils.SPUtils
import com.fenvelia.tuwen.utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<ActivityMainBinding>(), BottomNavigationBar.OnTabSelectedListener {

    /**
     * Guards toChaPing so the interstitial is requested at most once per activity instance;
     * nothing in this class sets it back to false.
     */
    var ishowchaping = false;

    override fun getLayoutID(): Int {
        return R.layout.activity_main
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        // A stored 0 means no clean time was saved yet, so the value is seeded to now minus twice
        // AppApplication.CLEATIME; for example, a CLEATIME of 1000 ms gives now - 2000.
        if (SPUtils.getInstance().getLong("cleartime", 0) == 0L) {
            SPUtils.getInstance().put("cleartime", System.currentTimeMillis() - AppApplication.CLEATIME * 2)
        }
        AppApplication.IS_MUTE = false
        // Posted with a 100 ms delay so widthGon has most likely been measured by then; its width
        // is converted to dp and stored under xinxiliu_measuredWidth.
        binding.widthGon.postDelayed({
            SPUtils.getInstance().put("xinxiliu_measuredWidth", Utils.px2dp(this@MainActivity, binding.widthGon.measuredWidth))
            Log.i(TAG, "initView: xinxiliu_measuredWidth" + Utils.px2dp(this@MainActivity, binding.widthGon.measuredWidth))
        }, 100)
        // Sticky events delivered during this call arrive while iconlist is still empty, so
        // selectTab finds no match for them; onDestroy unregisters.
        EventBus.getDefault().register(this)
        // When AppApplication.IsTest is not set, this opens the live wallpaper chooser if this
        // app's wallpaper is not already running.
        if (!AppApplication.IsTest) {
            wapperSettingEvent();
        }
        getAppBar()
        getAdCath()
        checkPermission()
    }


    private fun getAdCath() {
        AdvertisingOfJlUtils.getInstance(null).loadingCathAd(AdvertisingBean.jl_id, 1,this)
    }

    /**
     * Requests the interstitial from AdvertisingOfCpUtils only on the first call, because
     * ishowchaping is set right after.
     */
    private fun toChaPing() {
        if (!ishowchaping) {
            AdvertisingOfCpUtils.getInstance().toInterstitial(this);
            ishowchaping = true
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky, so an event posted before registration is still delivered. It maps a menu id to its
     * position in iconlist and selects that tab; with true as the second argument, the bar also
     * calls onTabSelected through its listener. Example: ids [1, 2, 5] and homeid 5 give selecttab
     * 2. If no id matches, nothing changes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun selectTab(mainUiEventBus: MainUiEventBus) {
        Log.i(TAG, "selectTab: " + mainUiEventBus.homeid)
        for ((index, m) in iconlist.withIndex()) {
            if (m.id == mainUiEventBus.homeid) {
                selecttab = index
                binding.bottomNavigationBar.selectTab(index, true)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun toWindow(windowActivityEventBus: WindowActivityEventBus) {
        windowActivityEventBus.type
    }

    private fun getAppBar() {
        // Fills iconlist by one of two paths: a network request when ISSHANGJIA is false,
        // otherwise two fixed local menus.
        if (!AppApplication.ISSHANGJIA) {

            RxHttpUtils.createApi(ApiService::class.java)
                    .homeMenu()
                    .compose(Transformer.switchSchedulers())
                    .subscribe(object : CommonObserver<BaseResponse<List<Menu>>>() {

                        // After a failed request, iconlist stays as it was, so no bar items are
                        // built from it.
                        override fun onError(errorMsg: String) {
                            Log.i(TAG, "onError: 请求失败" + errorMsg)
                            noHttpNet()
                        }

                        override fun onSuccess(bean: BaseResponse<List<Menu>>) {

                            if (bean.isOk) {
                                // The response list replaces iconlist as a whole, and the bar is
                                // then built from it.
                                iconlist = bean.result as MutableList<Menu>
                                initializeBottomNavigationBar()
                            } else {
                                // A response that is not ok goes through onError, so noHttpNet
                                // also runs, and the message is then shown as a toast; message
                                // must be non-null at this point.
                                onError(bean.message!!)
                                ToastUtils.showLong(bean.message)
                            }
                        }
                    })

        } else {
            // Fixed menus with ids "1" and "2", which onTabSelected maps to HomeFragment and
            // AccelerateFragment.
            var homeMenu = Menu()
            homeMenu.menuName = "首页"
            homeMenu.id = "1"
            homeMenu.menuCode = "1"
            iconlist.add(homeMenu)
            var speedMenu = Menu()
            speedMenu.menuName = "提速"
            speedMenu.id = "2"
            speedMenu.menuCode = "2"
            iconlist.add(speedMenu)

            initializeBottomNavigationBar()
            onTabReselected(0)

            // The bar is hidden in this mode, so tabs can change only through selectTab or a
            // selectid intent.
            binding.bottomNavigationBar.setVisibility(View.GONE)

        }
    }

    private fun initializeBottomNavigationBar() {
        binding. bottomNavigationBar.setTabSelectedListener(this)
        binding. bottomNavigationBar.setBarBackgroundColor(R.color.white)
        // Each id from "1" to "7" adds one item. Item positions match iconlist indices only while
        // every id is one of these.
        for (m in iconlist) {
            // Ids 2 and 6 share one icon set, and so do 3 and 7. Id 4 uses the same icon for both
            // states and black as its inactive colour.
            when (m.id) {
                "1" -> {
                    binding. bottomNavigationBar.addItem(BottomNavigationItem(R.mipmap.home_icon_xw_s, m.menuName)
                            .setActiveColorResource(R.color.main)
                            .setInactiveIconResource(R.mipmap.home_icon_xw)
                            .setInActiveColorResource(R.color.hintcolor))
                            .initialise()
                    Log.i(TAG, "initializeBottomNavigationBar: 1")
                }
                "2", "6" -> {
                    binding. bottomNavigationBar.addItem(BottomNavigationItem(R.mipmap.home_icon_sp_s, m.menuName)
                            .setActiveColorResource(R.color.main)
                            .setInactiveIconResource(R.mipmap.home_icon_sp)
                            .setInActiveColorResource(R.color.hintcolor))
                            .initialise()
                    Log.i(TAG, "initializeBottomNavigationBar: 2")
                }
                "3", "7" -> {
                    binding. bottomNavigationBar.addItem(BottomNavigationItem(R.mipmap.home_icon_mh_s, m.menuName)
                            .setActiveColorResource(R.color.main)
                            .setInactiveIconResource(R.mipmap.home_icon_mh)
                            .setInActiveColorResource(R.color.hintcolor))
                            .initialise()
                    Log.i(TAG, "initializeBottomNavigationBar: 3")
                }
                "5" -> {
                    binding. bottomNavigationBar.addItem(BottomNavigationItem(R.mipmap.home_icon_cj_s, m.menuName)
                            .setActiveColorResource(R.color.main)
                            .setInactiveIconResource(R.mipmap.home_icon_cj)
                            .setInActiveColorResource(R.color.hintcolor))
                            .initialise()
                    Log.i(TAG, "initializeBottomNavigationBar: 5")
                }
                "4" -> {
                    binding. bottomNavigationBar.addItem(BottomNavigationItem(R.mipmap.icon_home_tab_news_s, m.menuName)
                            .setActiveColorResource(R.color.main)
                            .setInactiveIconResource(R.mipmap.icon_home_tab_news_s)
                            .setInActiveColorResource(R.color.black))
                            .initialise()
                    Log.i(TAG, "initializeBottomNavigationBar: 4")
                }

            }
        }
        // Runs after the items exist, because setIntentFlageIndex acts only when iconlist is
        // non-empty. A matching selectid extra updates selecttab before the first position is set.
        setIntentFlageIndex(intent)

        // Starts the bar at selecttab, which stays 0 unless a selectid extra or an event matched
        // an id.
        binding. bottomNavigationBar.setFirstSelectedPosition(selecttab).initialise()
        // Called directly so the start tab's fragment gets added. A selectid tab was already
        // added by the bar's listener; its pending add is run first so it is found and shown.
        supportFragmentManager.executePendingTransactions()
        onTabSelected(selecttab)
    }

    /**
     * Index into iconlist of the current tab; it is also the bar's starting position.
     */
    var selecttab = 0;
    /**
     * Menus in bar order; each id doubles as the fragment tag used by onTabSelected and hindAll.
     */
    var iconlist: MutableList<Menu> = ArrayList()

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i(TAG, "onNewIntent: ")
        // Lets a new intent with selectid switch tabs while the activity is running; this has no
        // effect until iconlist is filled.
        setIntentFlageIndex(intent)
    }

    /**
     * Returns true only when a non-empty selectid extra was passed to selectTab, which still needs
     * a matching id to change tabs. A null intent, a missing extra or an empty list all return
     * false.
     */
    fun setIntentFlageIndex(intent: Intent?): Boolean {
        var stringExtra: String? = intent?.getStringExtra("selectid")
        Log.i(TAG, "setIntentFlageIndex: stringExtra==" + stringExtra)
        if (stringExtra != null && stringExtra.length > 0) {
            if (iconlist.size > 0) {
                Log.i(TAG, "setIntentFlageIndex :iconlist.size()==" + iconlist.size)
                selectTab(MainUiEventBus(stringExtra))
                return true
            }
        }
        return false
    }


    override fun onTabSelected(position: Int) {
        // Any tab other than the first may trigger the interstitial when AppApplication.IS_AD is
        // set.
        if (position != 0) {
            if (AppApplication.IS_AD) {
                toChaPing();
                ishowchaping = true;
            }
        }

        // Every tab fragment is hidden first with commitNow, so only the selected one is visible
        // after the show or add below.
        hindAll();
        val findFragmentByTag = supportFragmentManager.findFragmentByTag(iconlist[position].id)

        // An existing fragment is found by tag and shown again; otherwise a new one is created for
        // the id. commitAllowingStateLoss lets the commit go through even after the state has been
        // saved, for example when an event arrives.
        if (findFragmentByTag != null) {
            supportFragmentManager.beginTransaction().show(findFragmentByTag).commitAllowingStateLoss()
        } else {
            // An id outside "1" to "7" adds nothing, which leaves the container empty for that
            // tab.
            when (iconlist[position].id) {
                "1" -> {
                    supportFragmentManager.beginTransaction().add(R.id.fragment, HomeFragment(), iconlist[position].id).commitAllowingStateLoss()
                }
                "2" -> {
                    supportFragmentManager.beginTransaction().add(R.id.fragment, AccelerateFragment(), iconlist[position].id).commitAllowingStateLoss()
                }
                "3" -> {
                    supportFragmentManager.beginTransaction().add(R.id.fragment, UserFragment(), iconlist[position].id).commitAllowingStateLoss()
                }
                "4" -> {
                    supportFragmentManager.beginTransaction().add(R.id.fragment, JokeFragment(), iconlist[position].id).commitAllowingStateLoss()
                }
                "5" -> {
                    supportFragmentManager.beginTransaction().add(R.id.fragment, NewsFragment(), iconlist[position].id).commitAllowingStateLoss()
                }
                "6" -> {
                    supportFragmentManager.beginTransaction().add(R.id.fragment, VideosFragment(), iconlist[position].id).commitAllowingStateLoss()
                }
                "7" -> {
                    supportFragmentManager.beginTransaction().add(R.id.fragment, ImagesFragment(), iconlist[position].id).commitAllowingStateLoss()
                }

            }
        }

    }

    override fun onTabReselected(position: Int) {
    }

    override fun onTabUnselected(position: Int) {
    }

    /**
     * Time of the last back press that showed the exit toast; it is 0 until the first press.
     */
    private var exitTime: Long = 0

    /** 立即设置 on the cleaner library's wallpaper guide. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wapperSettingEvent(event: CleanEvent.WapperSettingEvent) {
        // Non-sticky subscriber, so only events posted while this activity is registered lead to
        // the wallpaper check.
        wapperSettingEvent()
    }

    /**
     * Opens the system live wallpaper chooser preset to LiveWallpaperService, but only when that
     * service is not already the running wallpaper. Any exception, such as no activity handling
     * the action, is only printed.
     */
    fun wapperSettingEvent() {
        try {//跳转到动态壁纸设置界面
            if (!LiveWallpaperService.isLiveWallpaperRunning(this, packageName)) {
                var mIntent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                mIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(this, LiveWallpaperService::class.java))
                startActivity(mIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
       return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Double press to exit: a back press more than 2000 ms after the recorded time only
            // shows a toast and records the new time. For example, presses at t and t+1500 exit,
            // while at t+2500 the second press toasts again. The first press always toasts because
            // exitTime starts at 0.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showLong("再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                // finish followed by System.exit ends the whole process, not just this activity.
                finish()
                System.exit(0)
            }
            // Back is always consumed here; other keys go to the default handling.
            true
        } else super.onKeyDown(keyCode, event)

    }

    /**
     * Hides every tab fragment found under its menu id and skips ids that have no fragment yet.
     * commitNow applies each hide at once, before onTabSelected shows its target.
     */
    fun hindAll() {
        for (m in iconlist) {
            val findFragmentByTag = supportFragmentManager.findFragmentByTag(m.id)
            if (findFragmentByTag != null) {
                findFragmentByTag.onAttach(this)
                supportFragmentManager.beginTransaction().hide(findFragmentByTag).commitNow()
            }
        }
    }


    /**
     * Returns true when overlay drawing is allowed; below API 23 no grant is needed. Otherwise it
     * returns false. Unless ISSHANGJIA is set, it first shows a dialog whose button opens this
     * package's overlay permission screen with request code 0.
     */
    fun checkPermission(): Boolean {
        //6.0以下默认有权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true
        val canDraw = Settings.canDrawOverlays(this)
        //已授权返回true
        if (canDraw)
            return true
        if (AppApplication.ISSHANGJIA) {
            return false
        }
        //未授权弹出dialog请求授权
        AlertDialog.Builder(this).setTitle("温馨提示").setMessage("为了确保红包顺利发放，请您打开在其他应用上层显示权限").setPositiveButton("去开启",
                DialogInterface.OnClickListener { dialog, which ->
                    //跳转到悬浮框授权界面
                    startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName)), 0)
                    dialog?.dismiss()
                }).show()
        return false
    }
}
