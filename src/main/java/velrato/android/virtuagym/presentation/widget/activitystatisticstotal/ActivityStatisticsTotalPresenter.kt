/*
 * Presenter for the total-statistics widget, holding a lateinit view that the widget sets on
 * itself after injection.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal

import velrato.android.common.presentation.base.Presenter
import javax.inject.Inject

class ActivityStatisticsTotalPresenter @Inject constructor() : Presenter() {

    lateinit var view: ActivityStatisticsTotalView

    interface View {
    }
}
