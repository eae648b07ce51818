/*
 * Displays a bare activity whose only content is the ab_layout_window_toast layout; it holds no
 * state and no logic.
 */
package com.fenvelia.tuwen.out

import android.app.Activity
import android.os.Bundle

import com.fenvelia.tuwen.R

class AppKeepingSideToastWActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ab_layout_window_toast)
    }
}
