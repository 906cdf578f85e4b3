package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.resource.ResourceRetriever
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Builds the header row of a workout detail screen from the plan and its activities.
 */
class WorkoutDetailHeaderItemMapper @Inject constructor() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var durationFormatter: DurationFormatter

    /**
     * The header shows the plan's equipment, the muscle tags of all its activities (each once), the
     * summed duration of the activities, the number of days and the activities' summed calories.
     */
    fun map(elraLor: ElraLor, activities: List<WorkoutDetailActivityItem>, days: Int): WorkoutDetailHeaderItem {
        val tags = ArrayList(activities.flatMap { it.tags }.distinct())
        val totalSeconds = activities.sumOf {
            ActivityDurationCalculator().calculateActivityDuration(it.activity!!, it.type, true).totalSeconds
        }
        val duration = durationFormatter.formatDuration(Duration(totalSeconds.toLong(), TimeUnit.SECONDS))
        val calories = activities.sumOf { it.calories }
        return WorkoutDetailHeaderItem(elraLor, elraLor.equipment ?: "", tags, duration, days, calories)
    }
}
