package com.live.appbase.common

/**
 * The app configuration is the one the app fetches and stores.
 */
typealias AppConfig = com.fenvelia.tuwen.data.Appconfig
