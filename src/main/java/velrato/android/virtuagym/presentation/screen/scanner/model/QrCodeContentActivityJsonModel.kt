/*
 * Holds one activity entry of the QR content JSON, with property names that match the JSON keys;
 * every field is nullable and defaults to null.
 */
package velrato.android.virtuagym.presentation.screen.scanner.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Suppress("PropertyName")
class QrCodeContentActivityJsonModel(
    var id: Long? = null,
    var cal: Int? = null,
    var dur: Long? = null,
    var dis: Float? = null,
    var dis_u: String? = null,
    var sts: List<Int>? = null,
    var sts_t: Int? = null,
    var wei: List<Int>? = null,
    var wei_u: String? = null
)
