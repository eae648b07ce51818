package com.fenvelia.tuwen.utils

/**
 * The app's toast helper is utilcode's ToastUtils under the app's own name. Java files import
 * com.blankj.utilcode.util.ToastUtils directly.
 */
typealias ToastUtils = com.blankj.utilcode.util.ToastUtils
