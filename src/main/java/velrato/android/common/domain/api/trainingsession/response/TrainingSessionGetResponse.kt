/*
 * Holds one page of training sessions from a GET response: the session list (empty by default), a
 * timestamp and pagination metadata.
 */
package velrato.android.common.domain.api.trainingsession.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionJsonModel
import velrato.android.networking.api.pagination.PaginationMetaJsonModel

@JsonClass(generateAdapter = true)
data class TrainingSessionGetResponse(
    var data: List<TrainingSessionJsonModel> = listOf(),
    var timestamp: Long,
    var meta: PaginationMetaJsonModel
)
