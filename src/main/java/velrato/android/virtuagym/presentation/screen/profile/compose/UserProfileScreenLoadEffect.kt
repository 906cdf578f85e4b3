package velrato.android.virtuagym.presentation.screen.profile.compose

import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel

/**
 * Loads the data shown on the user profile screen.
 */
suspend fun userProfileScreenLoadEffect(userProfileViewModel: UserProfileViewModel) {
    // These run in this order, so the profile load starts only after the other two calls return.
    userProfileViewModel.consumeBadgeFlag()
    userProfileViewModel.updateUnreadNotificationCount()
    userProfileViewModel.loadUserProfile()
}
