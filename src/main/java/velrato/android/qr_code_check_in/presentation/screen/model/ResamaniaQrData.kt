/*
 * Result of the QR data lookup: either the QR fields or an error text.
 */
package velrato.android.qr_code_check_in.presentation.screen.model

data class ResamaniaQrData(
    val identificatorId: String? = null,
    val badgeNumber: String? = null,
    val widthPercentage: Int? = null,
    val error : String? = null
)
