/*
 * Closes a failed access attempt on a coroutine scope: the session handler runs first, then the
 * loading dialog is dismissed and an error prompt with one OK button is shown.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter

import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope

internal class AccessPresenterHandleEndUserRequestsAccessInCmaClosure(private val presenter: AccessPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.sessionHandler.handle()
        presenter.view.dismissLoadingDialog()
        presenter.view.dialogFactory.getPromptDialogWithTitle(R.string.error, R.string.error_end_user_requests_cma_access, R.string.dialog_button_ok).show()
    }
}
