package com.common.resclean.anim

/** Deep clean. */
class ScanningActivity : SideAnimActivity(5)
