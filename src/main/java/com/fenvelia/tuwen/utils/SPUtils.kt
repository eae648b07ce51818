package com.fenvelia.tuwen.utils

/**
 * The app's preferences helper is utilcode's SPUtils under the app's own name. Java files import
 * com.blankj.utilcode.util.SPUtils directly.
 */
typealias SPUtils = com.blankj.utilcode.util.SPUtils
