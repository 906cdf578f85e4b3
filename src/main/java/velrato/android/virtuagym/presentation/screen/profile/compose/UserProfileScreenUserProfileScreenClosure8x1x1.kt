package velrato.android.virtuagym.presentation.screen.profile.compose

import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal class UserProfileScreenUserProfileScreenClosure8x1x1(
    private val viewModel: UserProfileViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Order matters: the dialog is closed before the verification email is requested, so the
        // request runs with no dialog left open.
        viewModel.dismissDialog()
        viewModel.sendVerificationEmail()
    }
}
