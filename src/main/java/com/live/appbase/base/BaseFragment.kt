/*
 * Base fragment that inflates its layout once, keeps the same root view when the view is
 * recreated, and turns visibility changes into onFragmentShow and onFragmentHidden calls.
 * onViewCreated marks fragments outside a pager as visible, onHiddenChanged handles show and hide
 * transactions, and setUserVisibleHint handles paging and runs the one-time initPresenter and
 * initView. A layout id of 0 means there is no view: onCreateView then runs initPresenter once and
 * returns null. isInit guards this one-time setup on every path.
 */
package com.live.appbase.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    /**
     * Kept after onDestroyView, so the next onCreateView reuses it instead of inflating again.
     */
    protected var rootView: View? = null
    private var isInit = false
    private var isVisibleToUser = false
    private var hasResumed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (getLayoutId()==0){
            Log.i("DDDDMMM", "VVV:isInit:" + isInit)
            if (!isInit) {
                initPresenter()
                isInit = true
            }
            return null
        }else{
            Log.i("DDDDMMM", "VVV:rootView:" + rootView)
            if (rootView == null) {
                rootView = inflater.inflate(getLayoutId(), container, false)
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isViewPager()) {
            isVisibleToUser = true
        }
        Log.i("DDDDMMM", "VVV:isInit:" + isInit + "  VVV:isVisibleToUser:" + isVisibleToUser)
         if (isVisibleToUser && !isInit) {
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            isVisibleToUser = false
            onFragmentHidden()
        } else {
            isVisibleToUser = true
            onFragmentShow()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        // A hint can arrive before the view exists; then only the flag is stored and no callbacks
        // run.
        view?.let {
            Log.i("DDDDMMM", "VVV:===isInit:" + isInit + "  VVV:isVisibleToUser:" + isVisibleToUser)
            if (isVisibleToUser) {
                if (!isInit) {
                    initPresenter()
                    initView()
                    isInit = true
                }
                onFragmentShow()
            } else {
                onFragmentHidden()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the kept root from its old parent so that it can be added to a new container.
        rootView?.let {
            (it.parent as ViewGroup?)?.removeView(rootView)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i("DDDDMMM", "VVV===:isVisibleToUser:" + isVisibleToUser)
    }

    override fun onPause() {
        super.onPause()
        // Only a fragment marked visible reports being hidden when the host pauses.
        if (isVisibleToUser) {
            onFragmentHidden()
        }
     }

    open fun onFragmentShow() {}
    open fun onFragmentHidden() {}
    open fun isViewPager(): Boolean {
        return false
    }

    abstract fun initPresenter()
    abstract fun initView()
    abstract fun getLayoutId(): Int
}
