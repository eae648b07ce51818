package com.common.resclean.anim

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.fenvelia.tuwen.module.accelerate.AccelerateActivity

/**
 * The screens the side actions open: each plays the app's result animation of its kind
 * (AccelerateActivity with int extra "type"), which then leads to CacheCleanActivity.
 */
open class SideAnimActivity(private val type: Int) : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, AccelerateActivity::class.java).putExtra("type", type))
        finish()
    }
}
