/*
 * Dismisses the community dialog, then starts sending the verification email, in that order, when
 * run as a suspend block.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import kotlinx.coroutines.CoroutineScope

internal class HomeCommunityScreenHomeCommunityScreenClosure4x1x1(
    private val viewModel: CommunityViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dismissDialog()
        viewModel.sendVerificationEmail()
    }
}
