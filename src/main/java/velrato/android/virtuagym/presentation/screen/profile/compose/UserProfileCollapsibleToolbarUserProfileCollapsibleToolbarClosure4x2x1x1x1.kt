/*
 * Builds a suspend block that runs inside a coroutine scope and reports the edit-profile header
 * action to the given callback each time it is launched.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal fun UserProfileCollapsibleToolbarUserProfileCollapsibleToolbarClosure4x2x1x1x1(
    onHeaderClick: (UserProfileViewModel.HeaderClickAction) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    onHeaderClick(UserProfileViewModel.HeaderClickAction.EDIT_PROFILE)
}
