package com.fenvelia.tuwen.utils

import android.annotation.SuppressLint
import android.content.Context

/**
 * Static holder for the application Context. The constructor throws, so the class is never
 * instantiated.
 */
class Utils private constructor() {
    init {
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null

        /**
         * Init utils.
         *
         * init方法是初始化第一步。
         *
         * @param context 上下文
         */
        fun init(context: Context) {
            // Only the application context is kept, not the one passed in, so an Activity given
            // here is not held.
            Utils.context = context.applicationContext
        }

        /**
         * Return the context of Application object.
         *
         * @return the context of Application object
         */
        @JvmStatic
        fun getContext(): Context {
            // This throws until init has run, so init must be called before any use.
            if (context != null) return context!!
            throw NullPointerException("should be initialized in application")
        }
    }
}
