/*
 * Sets up colours and the list from the intent extras, then asks NativeCPUManager for channel rows
 * matching the keyword. The results come back through this activity's CPUAdListener callbacks.
 * onAdLoaded appends each row's title to titles, which is the list the ArrayAdapter reads, and
 * then refreshes the ListView. A 16-character user id is created on first use and saved in
 * SharedPreUtils, so later requests send the same id.
 */
package com.fenvelia.tuwen.module.seach

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.data.AdvertisingBean
import com.fenvelia.tuwen.utils.SharedPreUtils
import com.fenvelia.tuwen.utils.ToastUtils
import java.util.UUID

/**
 * Search result screen, opened by SeachActivity: the word searched (extra "hotWord") over the rows the
 * content SDK's recommend channel gives for it, dark or light (extra "isdark") in the text size the search
 * page chose (extra "textSize", sp).
 */
class RecommendChannelActivity : AppCompatActivity(), NativeCPUManager.CPUAdListener {
    /**
     * The channel passed to loadAd.
     */
    private val mChannelId = 1022
    /**
     * The adapter holds this same list instance, so adding to it and calling notifyDataSetChanged
     * is enough to show new rows.
     */
    private val titles = ArrayList<String>()
    private var adapter: ArrayAdapter<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_channel)
        val isdark = intent.getBooleanExtra("isdark", false)
        // Defaults to 20 when the extra is missing, which also selects LARGE for the builder
        // below.
        val textSize = intent.getIntExtra("textSize", 20)
        val textColor = if (isdark) Color.WHITE else Color.BLACK
        findViewById<View>(R.id.root).setBackgroundColor(if (isdark) Color.BLACK else Color.WHITE)
        val hotWord = intent.getStringExtra("hotWord")
        findViewById<TextView>(R.id.tv_title).text = hotWord
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        // Colour and size are applied on every getView call, because a recycled convertView may
        // come back from the superclass.
        adapter = object : ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.setTextColor(textColor)
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                return view
            }
        }
        findViewById<ListView>(R.id.listview).adapter = adapter

        val builder = CPUAdRequest.Builder()
        builder.setDownloadAppConfirmPolicy(1)
        builder.setLpDarkMode(isdark)
        // Any other size leaves the builder's default page font. For example, 18 makes no
        // setLpFontSize call.
        when (textSize) {
            20 -> builder.setLpFontSize(CpuLpFontSize.LARGE)
            22 -> builder.setLpFontSize(CpuLpFontSize.EXTRA_LARGE)
            24 -> builder.setLpFontSize(CpuLpFontSize.XX_LARGE)
        }
        val preUtils = SharedPreUtils.getInstance()
        var outerId = preUtils.getString("outerId")
        // isEmpty also covers the null that getString returns for a key never saved.
        if (TextUtils.isEmpty(outerId)) {
            // A UUID string is 36 characters. Removing the four dashes leaves 32 hex characters,
            // and the first 16 are kept.
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
            preUtils.putString("outerId", outerId)
        }
        builder.setCustomUserId(outerId)
        builder.setKeyWords(hotWord)
        val manager = NativeCPUManager(this, AdvertisingBean.BAIDUAPPSID, this)
        manager.setRequestParameter(builder.build())
        // After 10 s without an answer the failure is reported through onAdError.
        manager.setRequestTimeoutMillis(10000)
        manager.loadAd(1, mChannelId, true)
    }

    override fun onAdLoaded(list: List<IBasicCPUData>?) {
        // A null list adds nothing, but the adapter is still notified. Each load appends to titles
        // and nothing is cleared.
        list?.forEach { titles.add(it.title) }
        adapter?.notifyDataSetChanged()
    }

    override fun onAdError(message: String?, code: Int) {
        // The list keeps whatever rows it already has. Only a toast reports the failure.
        ToastUtils.showLong("请求失败 ，请重试$message")
    }

    override fun onDisLikeAdClick(position: Int, reason: String?) {
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {
    }
}
