/*
 * Holds what the coach client bottom bar needs: injected user details, a resource retriever and a
 * navigator. It also keeps a reference to the bar, which the bar assigns during its own init.
 */
package velrato.android.coaching.presentation.widget.bottombar

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator

import javax.inject.Inject

/**
 * Presenter for the [CoachSelectedClientBottomBar].
 */
class CoachSelectedClientBottomBarPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var userDetails: UserDetails

    /**
     * This field is not injected, so it stays uninitialised until the bar assigns itself, and
     * reading it earlier throws.
     */
    lateinit var view: CoachSelectedClientBottomBar

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var navigator: Navigator

    interface View {

        fun setLabelText(name: String)
    }
}
