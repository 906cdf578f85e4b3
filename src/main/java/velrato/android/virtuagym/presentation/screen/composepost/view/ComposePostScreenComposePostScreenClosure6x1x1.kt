/*
 * A suspending block that first dismisses the view model's dialog and then asks it to send a
 * verification email.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import kotlinx.coroutines.CoroutineScope

internal class ComposePostScreenComposePostScreenClosure6x1x1(
    private val viewModel: ComposePostViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dismissDialog()
        viewModel.sendVerificationEmail()
    }
}
