/*
 * Adds nothing to ApiPresenter and only gives the clean module its own presenter type.
 */
package com.common.resclean.net

import com.live.appbase.presenter.ApiPresenter

class CleanApiPresenter : ApiPresenter()
