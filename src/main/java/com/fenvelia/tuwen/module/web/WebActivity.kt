/*
 * Shows the page named by the "url" extra in an AgentWeb view attached to the binding root. The
 * title is fixed for the two AppApplication URLs; otherwise it is filled from the loaded page's
 * own title. The activity's pause, resume and destroy callbacks are passed on to AgentWeb's web
 * lifecycle.
 */
package com.fenvelia.tuwen.module.web

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.databinding.ActivityWebBinding

class WebActivity : BaseActivity<ActivityWebBinding>(){
    private var mAgentWeb: AgentWeb? = null

    override fun initView() {
        // Callers must start this activity with extras; if the "url" key is missing, the page
        // loads an empty string.
        val url = intent.extras!!.getString("url", "")
        if(url == AppApplication.YSXY_URL){
            binding.tvTitle.setText("服务协议")
        }else if(url == AppApplication.YSZC_URL){
            binding.tvTitle.setText("隐私政策")
        }


        Log.i(tag, "initData: h5url$url")
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
        // The client is replaced after go(url), and it fills the title only while the title is
        // still empty, so the fixed titles set above are kept.
        mAgentWeb?.webCreator?.webView?.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                if (binding.tvTitle.text == null || binding.tvTitle.text.equals("")) {
                    binding.tvTitle.setText(view.title + "")
                }
            }
        })
        binding.ivFinsh.setOnClickListener { v -> finish() }
    }

    override fun onPause() {
        // Each lifecycle callback is passed on only when AgentWeb was created in initView.
        if (mAgentWeb != null) {
            mAgentWeb!!.webLifeCycle.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (mAgentWeb != null) {
            mAgentWeb!!.webLifeCycle.onResume()
        }
        super.onResume()
    }

    override fun onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb!!.webLifeCycle.onDestroy()
        }
        super.onDestroy()
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_web
    }
}
