package velrato.android.features.habits.domain.model.habitactivity

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.Type

/**
 * An activity as the habits count it: the activity itself with the type and MET of its
 * definition, the day it falls on (yyyy-MM-dd, UTC) and whether its definition is of the ADL
 * category.
 */
data class HabitActivity(
    val activity: Activity,
    val type: Type,
    val met: Float,
    val date: String,
    val isADL: Boolean,
) {
    /** The activity's duration in minutes. */
    val duration: Float
        get() = activity.duration.totalSeconds / 60f

    /**
     * An activity without a definition of its own (definition id 0 or less) was entered by hand
     * as minutes rather than picked from the activity library.
     */
    val isManual: Boolean
        get() = activity.definitionRemoteId <= 0L

    /** The MET of the activity's definition: how hard the activity is. */
    val intensity: Float
        get() = met

    /** The day the activity falls on, as the repository's "day" column gives it (yyyy-MM-dd). */
    val timestamp: String
        get() = date
}
