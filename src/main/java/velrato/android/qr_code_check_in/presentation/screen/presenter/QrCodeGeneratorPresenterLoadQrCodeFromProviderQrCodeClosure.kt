/*
 * Suspend block that first calls requestResamaniaInformation(true) on the presenter, then returns
 * the nullable string from buildResamaniaQrCode.
 */
package velrato.android.qr_code_check_in.presentation.screen.presenter

import kotlinx.coroutines.CoroutineScope

internal class QrCodeGeneratorPresenterLoadQrCodeFromProviderQrCodeClosure(
    private val presenter: QrCodeGeneratorPresenter
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        return presenter.run {
            requestResamaniaInformation(true)

            buildResamaniaQrCode()
        }
    }
}
