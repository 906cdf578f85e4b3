/*
 * Moshi model for the QR code response; the expiry timestamp may be absent or null.
 */
package velrato.android.qr_code_check_in.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrCodeResponse(
    val qr_code: String,
    val valid_until_timestamp: Long?
)
