/*
 * Acts as the presenter for the progress overview screen but holds no logic of its own; the
 * activity calls the injected navigator and analytics interactor directly through it.
 */
package velrato.android.virtuagym.presentation.screen.progress.overview.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

class ProgressOverviewPresenter @Inject constructor() : ScreenPresenter() {
    interface View
    
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor
}
