/*
 * Holds the decoded body of a system settings request: status code and message, result count,
 * timestamp and the settings themselves, all required and non-null.
 */
package velrato.android.common.domain.api.systemsettings.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.systemsettings.jsonmodel.SystemSettingsJsonModel

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class SystemSettingsGetResponse(
    var statuscode: Int,
    var statusmessage: String,
    var result_count: Long,
    var timestamp: Long,
    var result: SystemSettingsJsonModel
)
