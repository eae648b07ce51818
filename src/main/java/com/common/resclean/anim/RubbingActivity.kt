package com.common.resclean.anim

/** Anti-freeloading check: shown as the safety check. */
class RubbingActivity : SideAnimActivity(3)
