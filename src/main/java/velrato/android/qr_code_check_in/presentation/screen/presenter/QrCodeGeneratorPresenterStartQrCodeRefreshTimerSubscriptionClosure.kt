/*
 * Suspend block that ignores its coroutine scope and only calls the presenter's refreshQrCode.
 */
package velrato.android.qr_code_check_in.presentation.screen.presenter

import kotlinx.coroutines.CoroutineScope

internal class QrCodeGeneratorPresenterStartQrCodeRefreshTimerSubscriptionClosure(
    private val presenter: QrCodeGeneratorPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.refreshQrCode()
    }
}
