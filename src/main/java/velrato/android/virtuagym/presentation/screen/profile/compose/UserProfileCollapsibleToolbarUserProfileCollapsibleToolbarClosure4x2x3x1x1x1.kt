/*
 * Builds a suspend block for a coroutine scope that, once launched, forwards the profile action
 * button header action to the caller's onHeaderClick callback.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal fun UserProfileCollapsibleToolbarUserProfileCollapsibleToolbarClosure4x2x3x1x1x1(
    onHeaderClick: (UserProfileViewModel.HeaderClickAction) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    onHeaderClick(UserProfileViewModel.HeaderClickAction.PROFILE_ACTION_BUTTON)
}
