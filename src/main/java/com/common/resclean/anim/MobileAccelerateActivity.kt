package com.common.resclean.anim

/** Phone speed-up. */
class MobileAccelerateActivity : SideAnimActivity(4)
