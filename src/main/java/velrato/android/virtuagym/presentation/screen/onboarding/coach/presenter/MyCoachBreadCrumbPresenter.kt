/*
 * Presenter for the coach selection step: it carries an injected analytics interactor and a
 * reference to the fragment, which the fragment assigns to itself at the end of onViewCreated.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.coach.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.onboarding.coach.view.MyCoachBreadCrumbFragment
import javax.inject.Inject

class MyCoachBreadCrumbPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var view: MyCoachBreadCrumbFragment

    interface View
}
