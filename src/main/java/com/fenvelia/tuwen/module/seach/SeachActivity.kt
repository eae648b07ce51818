/*
 * Shows a search screen whose suggestion list is filled with hot-word content items from the Baidu
 * NativeCPUManager, paged through a pull-to-refresh layout. initView wires up the search box, the
 * list adapter and the refresh listeners, and autoRefresh then starts the first load. loadAd
 * builds each request, and onAdLoaded appends every batch to nrAdList, hands it to HotAdapter and
 * may chain the next page. Both a typed search and a tapped item open RecommendChannelActivity
 * with the word and the text size from getSize. The appsize level from AppSizeConfig sets the
 * on-screen sizes, the landing-page font and the size passed on.
 */
package com.fenvelia.tuwen.module.seach

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.adapter.HotAdapter
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.base.app.AppSizeConfig
import com.fenvelia.tuwen.data.AdvertisingBean
import com.fenvelia.tuwen.databinding.ActivitySeachBinding
import com.fenvelia.tuwen.utils.SharedPreUtils
import com.fenvelia.tuwen.utils.ToastUtils
import java.util.UUID

class SeachActivity() : BaseActivity<ActivitySeachBinding>(),
    NativeCPUManager.CPUAdListener, HotAdapter.OnClickCallBack, Parcelable {

    private var mCpuManager: NativeCPUManager? = null
    private val YOUR_APP_ID =    AdvertisingBean.BAIDUAPPSID
    private val mChannelId = 1090
    /**
     * Next page to request. loadAd bumps it before sending, so after a refresh it requests page 1
     * and leaves this at 2 for the following load-more.
     */
    private var mPageIndex = 1
    /**
     * Holds every item received since the last refresh, and its size caps the chained loading in
     * onAdLoaded.
     */
    private val nrAdList: MutableList<IBasicCPUData> = ArrayList<IBasicCPUData>()
    var mHotAdapter: HotAdapter?=null
    override fun initView() {
        appsize= AppSizeConfig.getAppSize()
        binding.etSeach.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            // 判断动作
            if(actionId==EditorInfo.IME_ACTION_SEARCH){
                // Blank input falls back to the hint, which onAdLoaded sets to a random hot word,
                // so searching with an empty box still sends a word.
                var seachKey = binding.etSeach.text.toString().trim()
                if (seachKey.trim().isEmpty()){
                    seachKey=binding.etSeach.hint.toString()
                }

                val intent = Intent(this@SeachActivity, RecommendChannelActivity::class.java)
                intent.putExtra("hotWord", seachKey)
                intent.putExtra("isdark",false)
                intent.putExtra("textSize",getSize())
                startActivity(intent)
                return@OnEditorActionListener true;
            }
            return@OnEditorActionListener false
        })

        binding.back.setOnClickListener { finish() }

        mCpuManager = NativeCPUManager(this,YOUR_APP_ID,this)
        // The adapter must exist before autoRefresh runs, because onAdLoaded dereferences
        // mHotAdapter with !!.
        mHotAdapter = HotAdapter(this,false,getSize())
        mHotAdapter?.setOnClickCallBack(this)
        binding.listview.adapter=mHotAdapter

        //加载广告数据
        binding.smrtrefreshlayout.setOnLoadMoreListener { loadAd(mPageIndex) }
        // A refresh drops the collected items and restarts from page 1, while load-more continues
        // from the current mPageIndex.
        binding.smrtrefreshlayout.setOnRefreshListener {
            nrAdList.clear()
            mPageIndex=1
            loadAd(mPageIndex)
        }
        binding.smrtrefreshlayout.autoRefresh()
        AppApplication.showNesType = 0

        setUiSize()


    }

    /**
     * Sets fixed sp text sizes for each appsize level, and a value outside 0..2 leaves the
     * layout's own sizes.
     */
    private fun setUiSize() {
        when(appsize){
            0->{
                binding.tvFanhui.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                binding.etSeach.setTextSize(TypedValue.COMPLEX_UNIT_SP,  20f)
                binding.ssrs.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                binding.tvCont.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            1->{
                binding.tvFanhui.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                binding.etSeach.setTextSize(TypedValue.COMPLEX_UNIT_SP,  22f)
                binding.ssrs.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34f)
                binding.tvCont.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

            }
            2->{
                binding.tvFanhui.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                binding.etSeach.setTextSize(TypedValue.COMPLEX_UNIT_SP,  24f)
                binding.ssrs.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
                binding.tvCont.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
        }
    }

    /**
     * The page sent is the argument, not the field, and the field is incremented first so the next
     * call moves on. For example, after a refresh loadAd(1) requests page 1 and leaves mPageIndex
     * at 2.
     */
    fun loadAd(pageIndex: Int) {
        mPageIndex++
        val requestParameter = CPUAdRequest.Builder()
        // 设置广告下载弹窗
        requestParameter.setDownloadAppConfirmPolicy(1)
        val preUtils = SharedPreUtils.getInstance()
        // Keeps one random user id across launches: the first call strips the dashes from a UUID,
        // keeps its first 16 hex characters and stores them under "outerId".
        var outerId=preUtils.getString("outerId")
        if (TextUtils.isEmpty(outerId)){
            outerId=UUID.randomUUID().toString().replace("-","").substring(0,16)
            preUtils.putString("outerId",outerId)
        }
        requestParameter.setCustomUserId(outerId)
        // The landing-page font follows the same appsize level, and other values leave the
        // builder's default.
        when(appsize){
            0-> requestParameter.setLpFontSize(CpuLpFontSize.LARGE)
            1->requestParameter.setLpFontSize(CpuLpFontSize.EXTRA_LARGE)
            2-> requestParameter.setLpFontSize(CpuLpFontSize.XX_LARGE)
        }
        requestParameter.setListScene(19)
        mCpuManager?.setRequestParameter(requestParameter.build())
        mCpuManager?.setRequestTimeoutMillis(10000);
        mCpuManager?.loadAd(pageIndex, mChannelId, true)
    }

    override fun onAdLoaded(data: List<IBasicCPUData>?) {
        // Chains another request while fewer than 20 items are held and this page brought some.
        // The size is read before this batch is appended, so a first load after a refresh that
        // brings items asks for the next page too.
        if (nrAdList.size < 20 && !data.isNullOrEmpty()) {
            loadAd(mPageIndex)
        }

        if(null!=data&&data.size>0){
            nrAdList.addAll(data)
            // The adapter receives the whole collected list, not just this batch.
            mHotAdapter!!.addHotData(nrAdList)
        }

        binding.smrtrefreshlayout.finishRefresh()
        binding.smrtrefreshlayout.finishLoadMore()
        // Renews the hint from the adapter after each load, and the search action falls back to
        // this hint when the box is empty.
        binding.etSeach.hint= mHotAdapter!!.getRandomHotKey()

    }
    /**
     * 点击不喜欢按钮的时候通知上层代码，reason为null说明点击的是菜单，否则点击的是叉掉item
     *
     * @param position
     * @param reason
     */
    override fun onDisLikeAdClick(position: Int, reason: String?) {

    }

    /**
     * 视频下载成功的时候，仅供参考
     */
    override fun onVideoDownloadSuccess() {

    }

    /**
     * 视频下载失败的时候，仅供参考
     */
    override fun onVideoDownloadFailed() {

    }

    /**
     * 广告请求失败时回调
     *
     * @param message 错误信息
     * @param code 错误码
     */
    override fun onAdError(message: String?, code: Int) {
        Log.i(TAG, "onAdError: 广告请求失败 $message")
        ToastUtils.showLong("请求失败 ，请重试$message");
        // Passing false ends whichever of the refresh or load-more states started the request,
        // marking it as failed.
        binding.smrtrefreshlayout.finishRefresh(false)
        binding.smrtrefreshlayout.finishLoadMore(false)

    }

    override fun onClick(basicCPUData: IBasicCPUData?, view: View?) {
        // Throws if the adapter calls back with null data.
        val hotWord = basicCPUData!!.hotWord
        val intent = Intent(this@SeachActivity, RecommendChannelActivity::class.java)
        intent.putExtra("hotWord", hotWord)
        intent.putExtra("isdark",false)
        intent.putExtra("textSize",getSize())
        startActivity(intent)
    }

    /**
     * Text size passed to the next screen and to the adapter: levels 0, 1 and 2 give 20, 22 and
     * 24, and any other value gives 18.
     */
    fun getSize(): Int {
        return when(appsize){
            0->20
            1->22
            2->24
            else->18
        }
    }
    override fun getLayoutID(): Int {
        return R.layout.activity_seach
    }
    var appsize=1
    /**
     * Only appsize goes through the parcel, matching the single int that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this() {
        appsize = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(appsize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeachActivity> {
        override fun createFromParcel(parcel: Parcel): SeachActivity {
            return SeachActivity(parcel)
        }

        override fun newArray(size: Int): Array<SeachActivity?> {
            return arrayOfNulls(size)
        }
    }

}
