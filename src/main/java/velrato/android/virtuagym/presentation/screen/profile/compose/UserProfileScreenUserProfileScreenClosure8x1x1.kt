/*
 * Returns a suspend lambda that first dismisses the view model's dialog and then asks it to send
 * the verification email, in that order.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal fun UserProfileScreenUserProfileScreenClosure8x1x1(
    viewModel: UserProfileViewModel,
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    viewModel.dismissDialog()
    viewModel.sendVerificationEmail()
}
