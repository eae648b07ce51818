package com.common.resclean.anim

/** Cooling. */
class CoolActivity : SideAnimActivity(2)
