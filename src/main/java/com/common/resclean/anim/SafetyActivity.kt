package com.common.resclean.anim

/** Safety check. */
class SafetyActivity : SideAnimActivity(3)
