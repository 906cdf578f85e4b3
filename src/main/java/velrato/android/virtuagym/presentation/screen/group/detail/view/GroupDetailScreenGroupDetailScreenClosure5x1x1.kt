/*
 * Dismisses the open dialog first and then asks the view model to send the verification email; the
 * given scope is not used.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import kotlinx.coroutines.CoroutineScope

internal class GroupDetailScreenGroupDetailScreenClosure5x1x1(
    private val viewModel: GroupDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dismissDialog()
        viewModel.sendVerificationEmail()
    }
}
