/*
 * Enumerates the statistics a training summary can present, giving each a technical name string
 * and a resource id for its display name.
 */
package velrato.android.ui.activity.domain.model.trainingsummary

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

enum class TrainingSummaryOption(val technicalName: String, @PluralsRes @StringRes val nameResId: Int) {
    MUSCLE_OVERVIEW("muscle", R.string.muscles),
    DISTANCE("distance", R.string.distance),
    AVERAGE_SPEED("average_speed", R.string.average_speed),
    AVERAGE_PACE("average_pace", R.string.average_pace),
    DURATION("duration", R.string.duration),
    CALORIES_BURNED("calories", R.string.calories),
    AVERAGE_HEART_RATE("average_heart_rate", R.string.avg_bpm),
    MAX_HEART_RATE("max_heart_rate", R.string.max_bpm),
    ELEVATION_GAIN("elevation", R.string.elevation_gain),
    /**
     * ACTIVITIES and SETS_DONE point at plurals rather than strings, so their nameResId has to be
     * read as a quantity string.
     */
    ACTIVITIES("activities", R.plurals.activity_only_text),
    WEIGHT_LIFTED("weight", R.string.lifted),
    SETS_DONE("sets", R.plurals.sets_only_text)
}
