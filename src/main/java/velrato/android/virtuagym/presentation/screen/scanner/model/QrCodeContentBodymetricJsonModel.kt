/*
 * Holds one body-metric entry; val is backtick-quoted because it is a Kotlin keyword, typ defaults
 * to empty, and val defaults to 0.
 */
package velrato.android.virtuagym.presentation.screen.scanner.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QrCodeContentBodymetricJsonModel(
    var typ: String = "",
    @Json(name = "val") var `val`: Float = 0f,
    var val_u: String? = null
)
