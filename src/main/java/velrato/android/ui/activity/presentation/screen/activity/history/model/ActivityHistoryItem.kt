/*
 * Holds one past activity for a history list: its id, time, comment, optional RPE, and either
 * strength or cardio details. Two date labels are derived from the timestamp.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.activity_core.domain.model.activity.ActivityRpe
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration

@StabilityInferred(parameters = 0)
class ActivityHistoryItem(
    val activityId: Long,
    val timestamp: Timestamp,
    val comment: String?,
    val rpe: ActivityRpe?,
    val typeData: TypeData
) {
    /**
     * Formatted on the first read of value and cached afterwards; the two labels differ only in
     * the DateFormat they pass.
     */
    val summaryText: Lazy<String> = lazy {
        DateFormatter.formatLocalized(timestamp, DateFormatter.DateFormat._1_JAN, false)
    }
    val detailText: Lazy<String> = lazy {
        DateFormatter.formatLocalized(timestamp, DateFormatter.DateFormat._1_JAN_1970, false)
    }

    interface TypeData

    /**
     * The mapper fills these arrays per set without making their lengths equal. Only the
     * zero-weight fallback is sized to the longer of reps and repGoals.
     */
    @StabilityInferred(parameters = 0)
    class StrengthTypeData(
        val setType: SetType,
        val reps: IntArray,
        val repGoals: IntArray,
        val weights: FloatArray,
        val usesWeight: Boolean
    ) : TypeData

    @StabilityInferred(parameters = 0)
    class CardioTypeData(
        val duration: Duration,
        val durationText: String,
        val distance: Distance,
        val indoor: Boolean,
        val speed: Speed,
        val calories: Int
    ) : TypeData
}
