/*
 * Declares the Moshi-mapped body of an activity definition list response: a required numeric
 * timestamp plus a nullable list of activity definition models exposed through the shared
 * list-result interface.
 */
package velrato.android.activity_core.domain.api.activitydefinition.response

import com.squareup.moshi.JsonClass
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class ActivityDefinitionApiResponse(var timestamp: Long, override var result: List<ActivityDefinitionJsonModel>?) :
    GetResponseWithListResult<ActivityDefinitionJsonModel>
