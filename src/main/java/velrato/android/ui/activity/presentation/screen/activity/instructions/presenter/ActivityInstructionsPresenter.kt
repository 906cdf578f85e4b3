/*
 * A Presenter subclass that adds only an empty View interface and an AnalyticsInteractor filled by
 * field injection.
 */
package velrato.android.ui.activity.presentation.screen.activity.instructions.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.presentation.base.Presenter
import javax.inject.Inject

class ActivityInstructionsPresenter @Inject constructor() : Presenter() {

    interface View

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor
}
