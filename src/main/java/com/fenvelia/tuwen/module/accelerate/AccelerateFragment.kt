/*
 * Shows six acceleration buttons and a junk-size card, and opens AccelerateActivity with a type
 * code for whichever view is tapped. cleartStart runs on create and again on each resume. It
 * compares the saved "cleartime" with the current time and sets the card to either a junk size
 * with "立即清理" or 0.00GB with "扫描垃圾". onClick reads that label back to choose between type 7 and
 * type 8.
 */
package com.fenvelia.tuwen.module.accelerate

import android.content.Intent
import android.util.Log
import android.view.View

import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.BaseFragment
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.databinding.FragmentAccelerateBinding
import com.fenvelia.tuwen.utils.RandomUtils
import com.fenvelia.tuwen.utils.SPUtils

/**
 * 加速界面
 */
class AccelerateFragment : BaseFragment<FragmentAccelerateBinding?>(), View.OnClickListener {
    override fun getLayoutID(): Int {
        return R.layout.fragment_accelerate
    }

    override fun initView(v: View) {
        cleartStart()
        binding!!.accelerate1.setOnClickListener(this)
        binding!!.accelerate2.setOnClickListener(this)
        binding!!.accelerate3.setOnClickListener(this)
        binding!!.accelerate4.setOnClickListener(this)
        binding!!.accelerate5.setOnClickListener(this)
        binding!!.accelerate6.setOnClickListener(this)
        binding!!.tvClearlaji.setOnClickListener(this)
    }

    /**
     * 根据上次清理时间刷新垃圾显示
     */
    private fun cleartStart() {
        // With no saved time, the default is the current time, so the difference is about 0. With
        // a non-negative CLEATIME, a first launch therefore shows the 0.00GB state.
        val lastTime = SPUtils.getInstance().getLong("cleartime", System.currentTimeMillis())
        val currentTime = System.currentTimeMillis()
        Log.i(TAG, "cleartStart: 上次清理时间$lastTime")
        Log.i(TAG, "cleartStart: 当前时间$currentTime")
        Log.i(TAG, "cleartStart: 时间相差" + (currentTime - lastTime))
        if (currentTime - lastTime > AppApplication.CLEATIME) {
            binding!!.tvClearlaji.text = "立即清理"
            // A stored "laji" value wins. Otherwise two random numbers are joined: 37 and 82 give
            // "37.82GB", and 5 and 7 give "5.7GB". A fresh default is made on each call, so the
            // number can change on every resume.
            binding!!.tvLaji.text = SPUtils.getInstance().getString(
                "laji",
                RandomUtils.getRandom(
                    1,
                    100
                ).toString() + "." + RandomUtils.getRandom(1, 100) + "GB"
            )
        } else {
            binding!!.tvClearlaji.text = "扫描垃圾"
            binding!!.ivLaji.setImageResource(R.drawable.icon_jiasu_yes)
            binding!!.tvLaji.text = "0.00GB"
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here means that after a type-7 clean saves cleartime, coming back shows
        // 0.00GB right away.
        cleartStart()
    }

    override fun onClick(v: View) {
        var index = -1
        when (v.id) {
            R.id.accelerate1 -> index = 1
            R.id.accelerate2 -> index = 2
            R.id.accelerate3 -> index = 3
            R.id.accelerate4 -> index = 4
            R.id.accelerate5 -> index = 5
            R.id.accelerate6 -> index = 6
            // The label that cleartStart set decides the type: 扫描垃圾 maps to 8, and anything else
            // maps to 7.
            R.id.tv_clearlaji -> index = if (binding!!.tvClearlaji.text == "扫描垃圾") 8 else 7
        }
        val intent = Intent(context, AccelerateActivity::class.java)
        intent.putExtra("type", index)
        if (index == 7) {
            // Only type 7 forwards the size on screen, which AccelerateActivity puts into its
            // toast.
            intent.putExtra("title", binding!!.tvLaji.text.toString())
        }
        if (index == 8) {
            val lastTime = SPUtils.getInstance().getLong("cleartime", System.currentTimeMillis())
            if (System.currentTimeMillis() - lastTime > AppApplication.CLEATIME) {
                RandomUtils.getRandom(1, 100)
                RandomUtils.getRandom(1, 100)
            }
            // Type 8 always passes "0.00GB" as "title".
            intent.putExtra("laji", "0.00GB")
            intent.putExtra("title", "0.00GB")
        }
        startActivity(intent)
    }
}
