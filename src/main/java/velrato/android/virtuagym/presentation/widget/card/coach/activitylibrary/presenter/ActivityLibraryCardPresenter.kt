/*
 * Holds the injected navigator that the activity library card uses on click, along with an empty
 * view contract.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.presenter

import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator

import javax.inject.Inject

class ActivityLibraryCardPresenter @Inject constructor() : Presenter() {

    interface View

    @Inject
    lateinit var navigator: Navigator
}
