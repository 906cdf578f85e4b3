/*
 * Presenter for the pro features screen, holding the injected user details and analytics
 * interactor along with the activity it drives.
 */
package velrato.android.common.presentation.screen.pro.features.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity
import javax.inject.Inject

class ProFeaturesPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Not injected, so it must be set before its first read, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: ProFeaturesActivity

    interface View
}
