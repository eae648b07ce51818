/*
 * Loading-state view for LoadSir that shows the layout passed in and forwards attach and detach
 * events to an optional listener. Each instance takes its listener from the shared companion
 * creator at construction, so the creator must be set before any instance is built to take effect.
 */
package com.live.appbase.netreq.callback

import android.content.Context
import android.view.View

import com.kingja.loadsir.callback.Callback

class LoadingCallBack(private val layoutId: Int): Callback() {
    var onChangeListener: OnViewChangeListener? =
            onChangeListenerCreator?.onCreateListener()

    companion object{
        var onChangeListenerCreator:OnChangeListenerCreator? = null
    }

    override fun onCreateView(): Int {
        return layoutId
    }


    override fun onAttach(context: Context?, view: View?) {
        onChangeListener?.onAttach(context, view)
    }

    override fun onDetach() {
        onChangeListener?.onDetach()
    }

    /**
     * Returns true for every reload event, whereas NoNetCallBack lets the caller choose.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

    interface OnChangeListenerCreator{
        fun onCreateListener(): OnViewChangeListener?
    }

    interface OnViewChangeListener {
        fun onAttach(context: Context?, view: View?)
        fun onDetach()
    }
}
