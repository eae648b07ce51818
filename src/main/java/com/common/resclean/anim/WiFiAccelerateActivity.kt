package com.common.resclean.anim

/** WiFi speed-up. */
class WiFiAccelerateActivity : SideAnimActivity(1)
