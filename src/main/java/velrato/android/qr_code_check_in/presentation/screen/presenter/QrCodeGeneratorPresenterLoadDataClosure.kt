/*
 * Loads the primary club, sets the presenter's QR code provider, shows a logo, then starts QR code
 * loading.
 */
package velrato.android.qr_code_check_in.presentation.screen.presenter

import android.text.TextUtils
import velrato.android.common.domain.api.qrcode.QrCodeProvider
import kotlinx.coroutines.CoroutineScope

internal class QrCodeGeneratorPresenterLoadDataClosure(
    private val presenter: QrCodeGeneratorPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a primary club, returns before any provider, logo or QR code work.
        val primaryClub = presenter.clubRepository.findPrimaryClubAsync() ?: return
        val qrCodeProvider = primaryClub.qrCodeProvider
        presenter.provider = qrCodeProvider ?: QrCodeProvider.default
        var logoUrl = primaryClub.facebookUrl ?: ""
        // A non-empty twitterUrl replaces the facebookUrl fallback as the logo source.
        if (!TextUtils.isEmpty(primaryClub.twitterUrl)) {
            logoUrl = primaryClub.twitterUrl!!
        }

        presenter.view.imageLoader.load(logoUrl).into(presenter.view.binding.logoImage)

        presenter.loadQrCodeFromProvider()
    }
}
