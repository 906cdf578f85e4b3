/*
 * Returns a suspend lambda with a CoroutineScope receiver, to be launched. Each run makes one call
 * to the view model's refreshData.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal fun UserProfileScreenUserProfileScreenOnRefreshClosure1x1x1x1(
    viewModel: UserProfileViewModel,
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    viewModel.refreshData()
}
