/*
 * Shows a video section: a collapsing app bar holding one of three size-specific header panels,
 * and a tab strip bound to a ViewPager whose pages come from a menu list fetched over HTTP.
 * initView registers the fragment on the EventBus, wires the listeners, sizes the pager, applies
 * the stored text size and starts the menu request. When that request succeeds, it builds the
 * adapter, attaches the tab titles and applies the tab text size again. Sticky EventBus events
 * switch the visible header panel and tab size, and expand the app bar. Hiding the fragment calls
 * stopMute on each page fragment.
 */
package com.fenvelia.tuwen.module.main

import android.content.Intent
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.allen.library.RxHttpUtils
import com.allen.library.interceptor.Transformer
import com.allen.library.observer.CommonObserver
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.adapter.NewTabAdapter
import com.fenvelia.tuwen.base.BaseFragment
import com.fenvelia.tuwen.base.app.AppSizeConfig
import com.fenvelia.tuwen.data.Menu
import com.fenvelia.tuwen.databinding.FragmentVideosBinding
import com.fenvelia.tuwen.eventbus.GotoTopEventBus
import com.fenvelia.tuwen.eventbus.HidTopEventBus
import com.fenvelia.tuwen.eventbus.SettingSizeEventbus
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.http.BaseResponse
import com.fenvelia.tuwen.module.seach.SeachActivity
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.view.AppBarLayoutStateChangeListener
import com.fenvelia.tuwen.view.ShowBottomSettingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideosFragment : BaseFragment<FragmentVideosBinding>() {

    override fun initView(v: View) {
        EventBus.getDefault().register(this)
        // Each app bar state change is posted as HidTopEventBus with type 1, so any subscriber can
        // follow this screen's collapse state.
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayoutStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
                EventBus.getDefault().post(HidTopEventBus(1, state))
            }
        })
        val outMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)

        val height = outMetrics.heightPixels
        val tv = TypedValue()
        var actionBarHeight = 0
        if (activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, tv, true) == true)
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)

        // The pager's minimum height is the screen height minus the action bar height, e.g. 1920 -
        // 168 = 1752 px. If the attribute does not resolve, actionBarHeight stays 0 and the full
        // screen height is used.
        binding.viewpager.minimumHeight = height - actionBarHeight

        // Applies the stored size directly, which covers the case where no sticky
        // SettingSizeEventbus has been posted yet.
        messageSize(SettingSizeEventbus(AppSizeConfig.getAppSize()))
        // Each size panel holds a search box and the text-size button.
        for (panel in arrayOf(binding.clS, binding.clM, binding.clL)) {
            panel.findViewById<View>(R.id.tv_seach).setOnClickListener { startActivity(Intent(context, SeachActivity::class.java)) }
            panel.findViewById<View>(R.id.tv_setting).setOnClickListener { showSetting() }
        }

        //视频导航菜单
        RxHttpUtils.createApi(ApiService::class.java).videoMenu().compose(Transformer.switchSchedulers())
                .subscribe(object : CommonObserver<BaseResponse<List<Menu>>>() {
                    override fun onSuccess(bean: BaseResponse<List<Menu>>) {
                        // A failed response goes through onError, which logs it and calls
                        // noHttpNet, and then a toast shows the message. No adapter is set in this
                        // case.
                        if (!bean.isOk()) {
                            onError(bean.message)
                            ToastUtils.showLong(bean.message)
                            return
                        }
                        binding.viewpager.adapter = NewTabAdapter(childFragmentManager, lifecycle, bean.result, 1)
                        //创建tab标签
                        TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position -> getTabView(tab, bean.result[position].menuName) }.attach()

                        // Tabs exist only after attach, so the earlier size call in initView found
                        // none to resize.
                        setTabSizeForType(AppSizeConfig.getAppSize())
                    }

                    override fun onError(errorMsg: String) {
                        Log.i(TAG, "onError: 请求失败$errorMsg")
                        noHttpNet(errorMsg)

                    }

                })
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null)
                    // The text color of text_tab in the custom view marks the selection state:
                    // gray when unselected, orange when selected.
                    tab.customView?.findViewById<TextView>(R.id.text_tab)?.setTextColor(Color.parseColor("#959494"))

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (context != null && tab != null)
                    tab.customView?.findViewById<TextView>(R.id.text_tab)?.setTextColor(Color.parseColor("#F27D2F"))

            }

        })
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_videos
    }


    fun getTabView(tab: TabLayout.Tab?, text: String) {
        //自定义布局
        val mTabLinearLayout = LayoutInflater.from(context).inflate(R.layout.tablayout_home, null, false)
        val title = mTabLinearLayout.findViewById<TextView>(R.id.text_tab)
        title.text = text

        // The mediator configures each tab before adding it, so tabCount is 0 only for the first
        // tab. Only that title starts in the main color.
        if (binding.tablayout.tabCount == 0) {
            if (context != null)
                title.setTextColor(ContextCompat.getColor(context!!, R.color.main))
        }

        // The custom view is the TextView itself. findViewById(R.id.text_tab) still finds it
        // because findViewById matches the view it is called on.
        tab?.customView = title

    }

    override fun onDestroy() {
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun showSetting() {
        ShowBottomSettingDialog.getInstance().BottomDialog(activity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun messageSize(setting: SettingSizeEventbus) {

        // All three panels are hidden first and then the one for the size is shown. A size outside
        // 0–2 leaves every panel hidden and the tab size unchanged.
        binding.clS.visibility = View.GONE
        binding.clL.visibility = View.GONE
        binding.clM.visibility = View.GONE

        when (setting.size) {
            0 -> {
                binding.clS.visibility = View.VISIBLE
                setTabSizeForType(0)
            }
            1 -> {
                binding.clM.visibility = View.VISIBLE
                setTabSizeForType(1)
            }
            2 -> {
                binding.clL.visibility = View.VISIBLE
                setTabSizeForType(2)
            }
        }
    }

    //返回顶部
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun gotoTop(gotoTopEventBus: GotoTopEventBus) {
        // Only type 1 is handled. Setting the behavior's offset to 0 fully expands the app bar.
        if (gotoTopEventBus.type == 1) {
            val appbarLayoutParams = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
            val appBarLayoutBehavior: AppBarLayout.Behavior? = appbarLayoutParams.behavior as? AppBarLayout.Behavior
            if (appBarLayoutBehavior != null && appBarLayoutBehavior.topAndBottomOffset != 0) {
                appBarLayoutBehavior.topAndBottomOffset = 0
            }
        }
    }

    private fun setTabSizeForType(type: Int) {
        //根据type判断tab字体大小
        var size = 20f
        // 0 maps to 20sp, 1 to 22sp and 2 to 24sp. Any other type keeps 20sp.
        when (type) {
            0 -> size = 20f
            1 -> size = 22f
            2 -> size = 24f
        }
        // getTabAt returns null for an index with no tab, and the next line skips it.
        for (item in 0..binding.tablayout.tabCount) {
            val tab: TabLayout.Tab? = binding.tablayout.getTabAt(item)
            if (tab == null) continue
            val tabView = tab.view ?: continue
            tabView.findViewById<TextView>(R.id.text_tab)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }
    }

    //停止播放
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Acts only when the fragment is being hidden and the menu request has already set an
        // adapter.
        if (hidden && binding?.viewpager?.adapter != null) {
            val adapter: NewTabAdapter = binding.viewpager.adapter as NewTabAdapter
            for (fragment in adapter.getFragments()) {
                if (fragment == null) continue
                fragment.stopMute()
            }
        }
    }

}
