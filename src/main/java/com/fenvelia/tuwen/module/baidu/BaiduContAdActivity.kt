/*
 * Shows the activity_baidu_cont_ad layout, first handing the launching intent to
 * ActivityUtils.onActivityCreate before any content is set.
 */
package com.fenvelia.tuwen.module.baidu

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenvelia.tuwen.R
import com.yzytmac.libkeepalive.ActivityUtils

class BaiduContAdActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.onActivityCreate(intent)
        setContentView(R.layout.activity_baidu_cont_ad)
    }
}
