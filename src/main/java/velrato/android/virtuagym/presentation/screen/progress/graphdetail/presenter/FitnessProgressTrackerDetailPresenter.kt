/*
 * Holds the navigator, user details and both Onyx scale models that
 * FitnessProgressTrackerDetailActivity reads directly during metric changes. The activity sets
 * view to itself in onCreate.
 */
package velrato.android.virtuagym.presentation.screen.progress.graphdetail.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity
import javax.inject.Inject

class FitnessProgressTrackerDetailPresenter @Inject constructor() : Presenter() {

    interface View

    /**
     * Lateinit and only assigned by the activity's onCreate, so reading it before then throws.
     */
    lateinit var view: FitnessProgressTrackerDetailActivity

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyx

    @Inject
    lateinit var zallaFenOnyxSe: ZallaFenOnyxSe
}
