package velrato.android.common.domain.api.habit.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * POST result whose "data" object holds the guid of the created habit.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class HabitPostResponse(
    var data: HabitGuidResponse
) {

    override fun toString(): String {
        return "HabitPostResponse(data=$data)"
    }
}
