/*
 * Plays one Lottie animation picked by the "type" extra. When the animation finishes it shows a
 * full-screen ad, then opens CacheCleanActivity with a title and a toast text. initView preloads
 * the ad, picks the animation assets and texts, starts playback, and sets up the listener that
 * chains to the ad and the result screen. For type 7 it also saves the clean timestamp, which
 * AccelerateFragment reads to decide what to show.
 */
package com.fenvelia.tuwen.module.accelerate

import android.animation.ValueAnimator
import android.content.Intent

import com.common.resclean.ui.activity.CacheCleanActivity
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.advertising.AdvertisingOfQpUtils
import com.fenvelia.tuwen.advertising.JlListenr
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.databinding.ActivityAccelerateBinding
import com.fenvelia.tuwen.utils.SPUtils

class AccelerateActivity : BaseActivity<ActivityAccelerateBinding?>() {
    override fun getLayoutID(): Int {
        return R.layout.activity_accelerate
    }

    override fun initView() {
        // This is null when the Intent has no extras. A null or unknown type matches no branch, so
        // no animation is set and both texts stay empty.
        var type = intent.extras?.getInt("type", -1)
        AdvertisingOfQpUtils.getInstance().loadCathAd(this)
        // These two values are captured by the close callback below and sent on as extras. They
        // must be final before playback starts.
        var contTitle = ""
        var contToast = ""
        when (type) {

            1 -> {
                binding!!.lottieanimationview.imageAssetsFolder = "WiFiAcceleration/" + "images/"
                binding!!.lottieanimationview.setAnimation("WiFiAcceleration/" + "anim.json")
                contTitle = "网络加速"
                contToast = "网络加速成功！"
            }
            2 -> {
                binding!!.lottieanimationview.imageAssetsFolder = "Cool/" + "images/"
                binding!!.lottieanimationview.setAnimation("Cool/" + "anim.json")
                contTitle = "紧急降温"
                contToast = "降温成功！"
            }
            3 -> {
                binding!!.lottieanimationview.imageAssetsFolder = "Virus/" + "images/"
                binding!!.lottieanimationview.setAnimation("Virus/" + "anim.json")
                contTitle = "病毒查杀"
                contToast = "病毒查杀成功！"
            }
            4 -> {
                binding!!.lottieanimationview.imageAssetsFolder = "MobileAcceleration/" + "images/"
                binding!!.lottieanimationview.setAnimation("MobileAcceleration/" + "anim.json")
                contTitle = "极致加速"
                contToast = "极致加速成功！"
            }
            5 -> {
                // Types 5 and 7 both load Clear/anim.json and set no image assets folder, unlike
                // the other types.
                binding!!.lottieanimationview.setAnimation("Clear/" + "anim.json")
                contTitle = "深度清理"
                contToast = "深度清理成功！"
            }
            6 -> {
                binding!!.lottieanimationview.imageAssetsFolder = "Power/" + "images/"
                binding!!.lottieanimationview.setAnimation("Power/" + "anim.json")
                contTitle = "一键省电"
                contToast = "一键省电成功！"
            }
            7 -> {
                // Saving "cleartime" starts the window in which AccelerateFragment shows 0.00GB
                // and a scan button instead of a junk size.
                SPUtils.getInstance().put("cleartime", System.currentTimeMillis())
                binding!!.lottieanimationview.setAnimation("Clear/" + "anim.json")
                contTitle = "清理成功"
                // The fragment sends the size it is showing as "title". For example, "37.82GB"
                // becomes 共清理37.82GB垃圾.
                contToast = "共清理" + intent.getStringExtra("title") + "垃圾"
            }
            8 -> {
                binding!!.lottieanimationview.imageAssetsFolder = "Virus/" + "images/"
                binding!!.lottieanimationview.setAnimation("Virus/" + "anim.json")
                contTitle = "扫描垃圾"
                // AccelerateFragment always sends "0.00GB" for type 8, so this reads 共找到0.00GB垃圾.
                contToast = "共找到" + intent.getStringExtra("title") + "垃圾"
            }
        }
        binding!!.lottieanimationview.loop(false)
        binding!!.lottieanimationview.playAnimation()
        // Runs on every frame, but only the final frame (fraction exactly 1) shows the full-screen
        // ad preloaded above; when it ends (or none loads) CacheCleanActivity opens. finish() then
        // drops this screen, so Back does not return to the animation. With loop(false), that
        // frame is reached once.
        binding!!.lottieanimationview.addAnimatorUpdateListener { animation: ValueAnimator ->
            if (animation.animatedFraction == 1f) {
                // The listener is registered before loadAndShow so that the close event reaches
                // this activity. Only onRewardedAdClosed moves on, and the show and complete
                // callbacks are left empty.
                AdvertisingOfQpUtils.getInstance().setJlListenr(object : JlListenr {
                    override fun onRewardedAdClosed() {
                        // The result screen receives the texts chosen in the when block, which for
                        // an unmatched type are empty strings.
                        val intent = Intent(this@AccelerateActivity, CacheCleanActivity::class.java)
                        intent.putExtra("contTitle", contTitle)
                        intent.putExtra("contToast", contToast)
                        startActivity(intent)
                        finish()
                    }

                    override fun onVideoComplete() {}

                    override fun onRewardedAdShow() {}
                }).loadAndShow(this)
            }
        }
    }
}
