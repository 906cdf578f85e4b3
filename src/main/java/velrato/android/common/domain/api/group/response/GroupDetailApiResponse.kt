/*
 * Holds a group API reply carrying one nullable GroupJsonModel as result, converted by its own
 * generated Moshi adapter.
 */
package velrato.android.common.domain.api.group.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel
import velrato.android.networking.api.response.GetResponseWithResult

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class GroupDetailApiResponse(
        override var result: GroupJsonModel?
) : GetResponseWithResult<GroupJsonModel>
