package velrato.android.virtuagym.presentation.screen.profile.compose

import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal class UserProfileScreenUserProfileScreenClosure2x1x1(
    private val viewModel: UserProfileViewModel,
) : suspend CoroutineScope.() -> Unit {
    /**
     * Launched as a coroutine block; resetting the view model state drops what the profile screen
     * was showing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resetState()
    }
}
