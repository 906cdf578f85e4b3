/*
 * Classifies a scanned QR string into a typed content value. Deep links with the virtuagym scheme
 * are split by host. LF Connect links that carry an l or r query parameter are passed through
 * whole. Anything else is looked up through the mapping API, and http strings become plain links
 * when that call is unsuccessful. Unrecognised input yields null.
 */
package velrato.android.common.data.qr

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.api.mapping.client.MappingApiClient
import velrato.android.common.domain.api.mapping.response.MappingGetResponse
import velrato.android.logging.Logger

/**
 * A helper class that parses different types of QR codes.
 */
@StabilityInferred(parameters = 1)
object QRCodeParser {

    /**
     * The id defaults to 1 and result to null, so each branch sets only the field it needs.
     */
    data class QRCodeContent (val type: String, val id: Long = 1, val result: String? = null)

    suspend fun parse(qrCode: String?, mappingApiClient: MappingApiClient): QRCodeContent? {
        if (qrCode == null) {
            return null
        }

        val uri = Uri.parse(qrCode)
        val isDeepLink = "virtuagym" == uri.scheme
        val isLFConnect = qrCode.contains("halo.fitness") || qrCode.contains("lfconnect.com")
        val isLFConnectParam = qrCode.contains("&l=") || qrCode.contains("?l=")
                || qrCode.contains("&r=") || qrCode.contains("?r=")

        return if (isDeepLink) {
            when (uri.host) {
                "activity" -> {
                    QRCodeContent(type = "activity", id = parseId(uri.path))
                }
                "plan" -> {
                    QRCodeContent(type = "plan", id = parseId(uri.path))
                }
                else -> {
                    if (uri.toString().contains("qrcontent/json")) {
                        QRCodeContent(type = "/qrcontent/json/", result = uri.lastPathSegment)
                    } else {
                        QRCodeContent(type = "deeplink", result = uri.toString())
                    }
                }
            }

        } else if (isLFConnect && isLFConnectParam) {
            QRCodeContent(type = "lfconnect", result = qrCode)

        } else {
            // Check if the id of the qr code is an activity
            val mapping = mappingApiClient.getMappingForId(qrCode)

            // Only the first mapping result is read, and only an activity type becomes content. An
            // empty result, any other type or any exception gives null.
            if (mapping.isSuccessful) {
                try {
                    val response = mapping.body()!! as MappingGetResponse
                    if (response.result.isEmpty()) {
                        return null
                    }
                    val mappingObject = response.result.first()
                    return when ("activity" == mappingObject.type) {
                        true -> QRCodeContent(type = "activity", id = mappingObject.id)
                        false -> null
                    }
                } catch (exception: java.lang.Exception) {
                    Logger.recordException(exception)
                    return null
                }
            } else if (qrCode.startsWith("http")) {
                QRCodeContent(type = "regular_link", result = qrCode)

            } else {
                null
            }
        }
    }

    /**
     * Strips the leading slash and parses the rest, so path /42 gives 42. A null, too short or
     * non-numeric path gives 0.
     */
    private fun parseId(path: String?): Long {
        if (path == null || path.length < 2) {
            return 0
        }

        return try {
            java.lang.Long.parseLong(path.substring(1))
        } catch (e: NumberFormatException) {
            Logger.recordException(e)
            0
        }
    }
}
