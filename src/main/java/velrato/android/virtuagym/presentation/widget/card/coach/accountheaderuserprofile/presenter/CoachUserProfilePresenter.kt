/*
 * Presenter for the coach profile header card. It holds no logic; the card reads these fields
 * through with(presenter) to push the avatar and name into itself.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard

import javax.inject.Inject

class CoachUserProfilePresenter @Inject constructor() : Presenter() {

    interface View {
        fun setProfilePicture(userAvatar: String)
        fun setUserName(userDisplayName: String)
    }

    /**
     * Assigned by the card in onShown. Because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: CoachUserProfileCard
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var profilePickerBus: ProfilePickerBus
}
