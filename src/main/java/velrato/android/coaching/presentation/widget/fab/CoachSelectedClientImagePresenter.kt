/*
 * Declares a presenter's dependencies for showing a selected client's image, plus the view
 * contract it drives. User details, resources and navigator are field-injected;
 * coachSelectedClientImage is not, so it must be assigned before it is read.
 */
package velrato.android.coaching.presentation.widget.fab

import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientImage
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

class CoachSelectedClientImagePresenter @Inject constructor() : Presenter() {

    @Inject lateinit var userDetails: UserDetails
    lateinit var coachSelectedClientImage: CoachSelectedClientImage
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var navigator: Navigator

    interface View {
        fun setProfileImage(profileImage: String)
    }
}
