/*
 * Holds a list-style group API reply whose result is a nullable list of GroupJsonModel, converted
 * by its own generated Moshi adapter.
 */
package velrato.android.common.domain.api.group.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class GroupApiResponse(
        override var result: List<GroupJsonModel>?
) : GetResponseWithListResult<GroupJsonModel>
