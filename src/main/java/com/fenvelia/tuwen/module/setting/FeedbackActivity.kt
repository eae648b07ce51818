/*
 * Collects a feedback text and a QQ number. When both are filled in, it shows the suue view and
 * closes the screen one second later; otherwise a toast asks for complete input.
 */
package com.fenvelia.tuwen.module.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.databinding.ActivityFeedbackBinding
import com.fenvelia.tuwen.utils.ToastUtils

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    override fun initView() {
        binding.tvFeedback.setOnClickListener {
            val  cont=binding.etCont.text.toString().trim()
            val  qq=binding.etQq.text.toString().trim()
            // Both values are trimmed first, so entries of only whitespace count as empty.
            if (TextUtils.isEmpty(cont)||TextUtils.isEmpty(qq)){
                ToastUtils.showLong("请您填写完整信息");
                return@setOnClickListener
            }

           binding.suue.visibility= View.VISIBLE
            // The 1000 ms delay keeps the suue view on screen before finish runs.
            binding.suue.postDelayed({ finish() },1000)
        }

    }
    override fun getLayoutID(): Int {
        return R.layout.activity_feedback
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * Closes the screen, and takes the clicked View so it fits a click-handler signature.
     */
    fun back(view: View) {
        finish()
    }


}
