/*
 * Holds the decoded body of a user settings GET. It pairs a pagination status with the settings
 * result, and both are non-null.
 */
package velrato.android.common.domain.api.usersettings.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.usersettings.jsonmodel.UserSettingsJsonModel
import velrato.android.networking.api.response.PaginationStatusJsonModel

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UserSettingsGetResponse(
    var status: PaginationStatusJsonModel,
    var result: UserSettingsJsonModel,
)
