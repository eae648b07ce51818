/*
 * Nests an empty LoseDefendView interface inside an abstract MainAbstractView subclass.
 */
package com.common.resclean.net

import com.live.appbase.presenter.MainAbstractView

abstract class CleanAbstractView : MainAbstractView() {

    interface LoseDefendView : BaseBookView {

    }
}
