/*
 * Shows a screen with a back button and one action that opens the system's manage-applications
 * settings list. A spacer at the top is sized to the status bar height in onCreate.
 */
package com.common.resclean.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.common.resclean.R
import com.live.appbase.utils.CommonUtil

class NoticeCleanActivity : Activity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_clean)
        //自适应状态栏
        val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Width fills the parent, and WRAP_CONTENT is replaced by the status bar height so the
        // spacer covers exactly that strip.
        params.height = CommonUtil.getStatusBarHeight(this)
        findViewById<View>(R.id.notice_clean_statusbar).setLayoutParams(params)
        findViewById<ImageView>(R.id.notice_clean_ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.notice_clean_applay).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.getId()) {
            R.id.notice_clean_ivBack -> finish()
            R.id.notice_clean_applay -> {
                // Opens the system app-management list. This page is not finished, so it stays
                // underneath.
                startActivity(Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
            }
            else -> {}
        }
    }
}
