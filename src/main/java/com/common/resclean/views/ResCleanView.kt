/*
 * Gives this screen a view contract that adds nothing to BaseBookView.
 */
package com.common.resclean.views

import com.live.appbase.presenter.MainAbstractView

class ResCleanView : MainAbstractView() {
    interface MainView : MainAbstractView.BaseBookView
}
