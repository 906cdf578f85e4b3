/*
 * Holds one page of habits: the habit models, a timestamp and pagination metadata. If the JSON has
 * no "data" key, data falls back to an empty list.
 */
package velrato.android.common.domain.api.habit.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.habit.jsonmodel.HabitJsonModel
import velrato.android.networking.api.pagination.PaginationMetaJsonModel

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class HabitListGetResponse(
    var data: List<HabitJsonModel> = emptyList(),
    var timestamp: Long,
    var meta: PaginationMetaJsonModel
){
    override fun toString(): String {
        return "HabitListGetResponse(data=$data, timestamp=$timestamp, meta=$meta)"
    }
}
