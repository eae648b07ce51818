package com.live.appbase.base

import android.app.Activity
import android.os.Bundle

/**
 * Shows getLayoutId() (when not 0), then sets up the presenter, then calls init; subclasses never
 * call setContentView themselves.
 */
abstract class YXBaseActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
        initPresenter()
        init(savedInstanceState)
    }

    abstract fun getLayoutId(): Int

    abstract fun initPresenter()

    abstract fun init(savedInstanceState: Bundle?)
}
