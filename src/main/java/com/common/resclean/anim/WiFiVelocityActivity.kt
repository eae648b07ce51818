package com.common.resclean.anim

/** Network speed check: shown as the network speed-up. */
class WiFiVelocityActivity : SideAnimActivity(1)
