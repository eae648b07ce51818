/*
 * Shows a paged feed of Baidu content items for one tab's channel in a RecyclerView, with
 * pull-to-refresh, load-more and a back-to-top button. onCreate reads the newInstance arguments
 * into tabBean and viewtype, and initView depends on them: it builds the NativeCPUManager, the
 * request builder and the adapter, then starts the first load. getData sets up the builder and
 * calls loadAd. Results come back through onAdLoaded or onAdError, which change nrAdList (the list
 * the adapter shows) and end the refresh layout's spinner. EventBus is registered in initView and
 * unregistered in onDestroy, and delivers font-size and back-to-top visibility events in between.
 */
package com.fenvelia.tuwen.module.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.BaseFragment
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.base.app.AppSizeConfig
import com.fenvelia.tuwen.data.AdvertisingBean
import com.fenvelia.tuwen.data.TabBean
import com.fenvelia.tuwen.databinding.FragmentNewsinfoBinding
import com.fenvelia.tuwen.eventbus.GotoTopEventBus
import com.fenvelia.tuwen.eventbus.HidTopEventBus
import com.fenvelia.tuwen.eventbus.SettingSizeEventbus
import com.fenvelia.tuwen.utils.KLog
import com.fenvelia.tuwen.utils.SharedPreUtils
import com.fenvelia.tuwen.utils.SimpleRecycleViewItemClickListener
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.view.SpacesItemDecoration
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A simple [Fragment] subclass.
 * Use the [NewsInfoFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class NewsInfoFragment : BaseFragment<FragmentNewsinfoBinding>(), NativeCPUManager.CPUAdListener {
    var viewtype : Int = 0   //用于图标咨询和热点显示，如果等于3则隐藏刷新按钮

    companion object {
        /**
         * id and type arrive as strings and are parsed with toInt, so non-numeric text throws
         * NumberFormatException before the fragment exists.
         */
        @JvmStatic fun newInstance(title: String, id: String,type: String,viewtype: Int)  =
            NewsInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putInt("id", id.toInt())
                    putInt("type", type.toInt())
                    putInt("viewtype",viewtype)
                }
            }
    }


    override fun getLayoutID(): Int {
        return R.layout.fragment_newsinfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            viewtype = arguments.getInt("viewtype")
            // Bundle.getInt returns 0 for an absent key, so a missing id or type becomes channel
            // or type 0.
            tabBean = TabBean(arguments.getString("title"),arguments.getInt("id"),arguments.getInt("type"))
        }
    }


    /**
     * Replaced by the tab's id in initView before the first request.
     */
    private var mChannelId = 1001
    /**
     * Sent to loadAd as the page number, and raised before every load-more and refresh request.
     */
    private var mPageIndex: Int = 1
    private var mDefaultBgColor:Int = 0
    /**
     * Holds 20, 22 or 24, and getData maps each to a content-page font size.
     */
    private var mDefaultTextSize = 20
    /**
     * This same list object backs NewsAdapter, so each add or remove here needs an adapter notify.
     */
    private val nrAdList = mutableListOf<IBasicCPUData>()
     var mCpuManager: NativeCPUManager? = null
    private val YOUR_APP_ID = AdvertisingBean.BAIDUAPPSID
    private var builder: CPUAdRequest.Builder? =null
    private var isDark:Boolean = false
    private var tabBean: TabBean? =null
    private var itemadatapter: NewsAdapter?= null

    override fun initView(v: View) {
        EventBus.getDefault().register(this)
    // initView needs tabBean and its id to be set here; if the fragment was made without
    // arguments, the !! throws.
    mChannelId = tabBean!!.id!!
    MobadsPermissionSettings.setPermissionReadDeviceID(true)
    MobadsPermissionSettings.setPermissionAppList(true)
    // The fragment is the listener, so load results arrive in onAdLoaded and onAdError.
    mCpuManager = NativeCPUManager(activity, YOUR_APP_ID, this)
    builder = CPUAdRequest.Builder()
    mDefaultBgColor = Color.WHITE
    mDefaultTextSize = getTextSize()
    val layoutManage = LinearLayoutManager(context)
    layoutManage.orientation = LinearLayoutManager.VERTICAL
    binding.recyerview.addItemDecoration(SpacesItemDecoration(10))

        binding.settingwifi.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        // GotoTopEventBus carries viewtype so that subscribers can tell which feed was scrolled to
        // the top.
        binding.ivHddb.setOnClickListener {
            smoothMoveToPosition(binding.recyerview,0)
            EventBus.getDefault().post(GotoTopEventBus(viewtype))
        }

    // laAw is the loading view, hidden again in onAdLoaded or onAdError. autoRefresh runs the
    // refresh listener set below.
    binding.llshuaxin.setOnClickListener {
        binding.laAw.visibility = View.VISIBLE
        smoothMoveToPosition(binding.recyerview,0)
        EventBus.getDefault().post(GotoTopEventBus(viewtype))
        binding.smrtrefreshlayout.autoRefresh()
    }

        if (viewtype==3){
            binding.llshuaxin.visibility = View.GONE

        }

    binding.recyerview.layoutManager = layoutManage
    binding.recyerview.addOnItemTouchListener(SimpleRecycleViewItemClickListener(object : SimpleRecycleViewItemClickListener.OnItemClickListener {
        override fun onItemClick(view: View, pos: Int) {
            // pos indexes nrAdList directly, which works because the adapter is built on this same
            // list. The type picks the reward task of the content page the SDK opens.
            if (nrAdList.get(pos).type == "video") {
                AppApplication.showNesType = 1
            } else {
                AppApplication.showNesType = 0
            }
            nrAdList.get(pos).handleClick(view)

        }

        override fun onItemLongClick(view: View, pos: Int) {}

        override fun onItemDoubleClick(view: View, pos: Int) {}
    }))
    binding.smrtrefreshlayout.setOnLoadMoreListener { refreshLayout ->
        mPageIndex++
        getData()
    }
    // Clearing and notifying before the request removes the old items at once, and onAdLoaded then
    // inserts the new page from index 0.
    binding.smrtrefreshlayout.setOnRefreshListener {
        mPageIndex++
        nrAdList.clear()
        itemadatapter?.notifyDataSetChanged()
        getData()
    }

    // The adapter exists only while the fragment is attached to an activity, and the !! on the
    // next line throws if it is not.
    itemadatapter = activity?.let { NewsAdapter(it,nrAdList ) }
    itemadatapter!!.setStyleParam(Color.WHITE, getTextSize())
    binding.recyerview.adapter = itemadatapter
    getData()
}

   /**
    * Maps the stored size setting 0, 1 or 2 to 20, 22 or 24; any other value gives 22.
    */
   private fun getTextSize():Int{
      when(AppSizeConfig.getAppSize()){
           0->return 20
           1->return 22
           2->return 24
       }
       return 22
   }

    fun getData(){

        builder!!.setDownloadAppConfirmPolicy(1)
        // For example, setting 1 gives 22 and then EXTRA_LARGE. A value outside these three leaves
        // the font the builder already has.
        when(mDefaultTextSize){
            20-> builder!!.setLpFontSize(CpuLpFontSize.LARGE)
            22-> builder!!.setLpFontSize(CpuLpFontSize.EXTRA_LARGE)
            24-> builder!!.setLpFontSize(CpuLpFontSize.XX_LARGE)
        }
        builder!!.setLpDarkMode(isDark)
        val instance = SharedPreUtils.getInstance()
        // The id is made once, as the first 16 hex characters of a random UUID with its hyphens
        // removed, and is saved so later requests send the same custom user id.
        var outid =  instance.getString("outerId")
        if (TextUtils.isEmpty(outid)){
            outid = (UUID.randomUUID().toString()).replace("-", "").substring(0, 16)
            instance.putString("outerId",outid)

        }
        builder!!.setCustomUserId(outid)
        // Only channel 1080 sends AppApplication.CITY with the request.
        if(mChannelId == 1080){
            builder!!.setCityIfLocalChannel(AppApplication.CITY)
        }
        // The builder is rebuilt on each call, so font changes made by messageSize take effect on
        // the next load.
        mCpuManager?.setRequestParameter(builder!!.build())
        //设置请求超时时间
        mCpuManager?.setRequestTimeoutMillis(10*1000)
        mCpuManager?.loadAd(mPageIndex, mChannelId, true)
    }

    fun getTitle():String?{
       return tabBean?.title
   }

    override fun onAdLoaded(list: List<IBasicCPUData>?) {
        binding.laAw.visibility = View.GONE
         list?.let {
             nrAdList.addAll(it)
             // The insert range starts where the old list ended. With 10 items and 5 new ones, the
             // size becomes 15 and the range is (10, 5).
             itemadatapter?.notifyItemRangeInserted(nrAdList.size - it.size, it.size)

         }
         // Both finish calls run because the callback cannot tell whether a refresh or a load-more
         // started the request.
         binding.smrtrefreshlayout.finishRefresh(0,true,false)
        binding.smrtrefreshlayout.finishLoadMore(0,true,false)
        if (binding.nulldata.visibility==View.VISIBLE){
            binding.nulldata.visibility =View.GONE
        }

    }

    override fun onAdError(message: String?, code: Int) {
        KLog.e("获取广告失败"+message+code)

        binding.laAw.visibility = View.GONE

        // The empty view appears only when nothing is listed. A pull or the refresh button asks
        // again.
        if (nrAdList.size == 0) {
            binding.nulldata.visibility =View.VISIBLE
        }
        // Passing false ends the spinners with a failed state.
        binding.smrtrefreshlayout.finishRefresh(false)
        binding.smrtrefreshlayout.finishLoadMore(false)
    }

    override fun onDisLikeAdClick(position: Int, reason: String?) {
        // The SDK's position is used as a position in nrAdList.
        nrAdList.removeAt(position)
        // After a removal the whole list is redrawn, so the rows that follow shift up by one.
        itemadatapter?.notifyDataSetChanged()
        ToastUtils.showLong("将为你减少类似推荐内容")
    }

    override fun onVideoDownloadSuccess() {
    }


    override fun onVideoDownloadFailed() {
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Being sticky, this receives the most recent size event even if it was posted before
     * registration, and it runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun messageSize(setsize: SettingSizeEventbus){

        val size = setsize.size
        // The setting changes both the SDK content-page font and the adapter's text size.
        // mDefaultTextSize is then read again from AppSizeConfig, not taken from the event.
        when(size){
            0-> {
                builder!!.setLpFontSize(CpuLpFontSize.SMALL)
                itemadatapter?.setStyleParam(Color.WHITE, 20)
            }
            1-> {
                builder!!.setLpFontSize(CpuLpFontSize.REGULAR)
                itemadatapter?.setStyleParam(Color.WHITE, 22)
            }
            2-> {
                builder!!.setLpFontSize(CpuLpFontSize.LARGE)
                itemadatapter?.setStyleParam(Color.WHITE, 24)
            }
        }
        mDefaultTextSize = getTextSize()



    }

    /**
     * Logs the tab title and passes the call to the adapter's paster.
     */
    fun  stopMute(){
        Log.i(getTAG(),"stopMute: ${tabBean?.title}")
      itemadatapter?.paster()
    }

    override fun onPause() {
        Log.i(getTAG(),"onPause: ")
        super.onPause()
    }

    /**
     * Show and hide transactions call onPause and onResume by hand, so a hidden tab acts as
     * paused. Any exception is printed and ignored.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.i(getTAG(), "onHiddenChanged: $hidden")
        try {
            if (hidden) {
                onPause()
            } else {
                onResume()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Jumps straight to the first item instead of animating through the whole list.
     */
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        mRecyclerView.scrollToPosition(0);

        mRecyclerView.smoothScrollBy(0, 0);

    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public fun hindtop(hidTopEventBus: HidTopEventBus){
        // Only events whose view type matches this fragment's are handled. A stats value of 2
        // shows the back-to-top button and any other value hides it.
        if (hidTopEventBus.getViewType()==viewtype){
            val stats = hidTopEventBus.getStats()
            if (stats==2){
                binding.ivHddb.visibility =View.VISIBLE
            }else{
                binding.ivHddb.visibility =View.GONE
            }
        }

    }

}
