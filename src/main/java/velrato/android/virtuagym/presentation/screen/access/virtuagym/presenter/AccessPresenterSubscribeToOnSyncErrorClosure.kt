package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter

import velrato.android.common.data.api.errorhandling.HttpError
import kotlinx.coroutines.launch

internal class AccessPresenterSubscribeToOnSyncErrorClosure(private val presenter: AccessPresenter) : suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {
        // An error that is no HttpError, or a missing response or message, gives an empty message
        // rather than null.
        val error = throwable as? HttpError
        val message = error?.httpResponse?.errorText ?: ""

        // Launched on the presenter's scope, so this handler returns without waiting for the
        // dialog work.
        presenter.coroutineScope.launch {
            presenter.sessionHandler.handle()
            presenter.view.dismissLoadingDialog()
            presenter.view.showErrorDialog(message)
        }
    }
}
