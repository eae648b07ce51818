/*
 * LoadSir state view for a missing network: it shows the given layout and answers every reload
 * event with the reloadEvent flag, which defaults to false.
 */
package com.live.appbase.netreq.callback

import android.content.Context
import android.view.View

import com.kingja.loadsir.callback.Callback

class NoNetCallBack constructor(private val layoutId: Int, private val reloadEvent:Boolean = false):Callback() {

    override fun onCreateView(): Int {
        return layoutId
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return reloadEvent
    }
}
