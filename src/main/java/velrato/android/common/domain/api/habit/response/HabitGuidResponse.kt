/*
 * Holds the single guid string of a habit reply; Moshi reads and writes it through
 * HabitGuidResponseJsonAdapter.
 */
package velrato.android.common.domain.api.habit.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class HabitGuidResponse(
    var guid: String
) {

    override fun toString(): String {
        return "HabitGuidResponse(guid=$guid)"
    }
}
