/*
 * Top-level QR content: list a holds activity entries, list b holds body-metric entries, and p
 * defaults to 0.
 */
package velrato.android.virtuagym.presentation.screen.scanner.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QrContentJsonModel(
    var a: List<QrCodeContentActivityJsonModel>? = null,
    var b: List<QrCodeContentBodymetricJsonModel>? = null,
    var p: Int? = 0
)
