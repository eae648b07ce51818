package com.common.resclean.anim

/** Clean-up. */
class ClearActivity : SideAnimActivity(5)
