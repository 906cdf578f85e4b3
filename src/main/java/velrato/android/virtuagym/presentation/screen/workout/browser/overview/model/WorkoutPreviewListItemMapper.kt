/*
 * Maps an ElraLor and the known goals into a WorkoutPreviewListItem, building its subtitle from
 * one size figure, the difficulty title and an optional goal name, joined by bullets.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.data.Mapper
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WorkoutPreviewListItemMapper @Inject constructor() : Mapper() {
    @Inject lateinit var resourceRetriever: ResourceRetriever

    fun map(
        elraLor: ElraLor,
        goals: List<Goal>,
    ): WorkoutPreviewListItem {
        // Goals are matched by id, and with no match the goal part is left out of the subtitle.
        val goal = goals.firstOrNull { it.id == elraLor.goal.id }

        // The figure is chosen in priority order: repeat weeks above 1 win, then a day count above
        // 1, then the duration in minutes.
        var metadata = if (elraLor.repeat > 1) {
            resourceRetriever.getPluralStringWithValue(R.plurals.workoutdetails_repeat_weeks, elraLor.repeat, elraLor.repeat)
        } else {
            if (elraLor.dayNames.size > 1) {
                resourceRetriever.getPluralStringWithValue(R.plurals.day_plural, elraLor.dayNames.size, elraLor.dayNames.size)
            } else {
                // The duration is in seconds, so for example 1500 seconds is shown as 25 minutes.
                resourceRetriever.getPluralStringWithValue(
                    R.plurals.duration_minutes_short,
                    Duration(elraLor.duration, TimeUnit.SECONDS).roundedMinutes,
                    Duration(elraLor.duration, TimeUnit.SECONDS).roundedMinutes,
                )
            }
        }
        metadata = "$metadata • ${resourceRetriever.getString(elraLor.difficulty.titleResId)}"
        if (goal != null) {
            // For example, the subtitle might read "3 weeks • Beginner • Lose weight".
            metadata += " • ${goal.name}"
        }

        // localId must be non-null here, or the !! throws a NullPointerException.
        return WorkoutPreviewListItem(
            uniqueId = elraLor.localId!!,
            imageUrl = elraLor.thumbnail,
            name = elraLor.name,
            subtitle = metadata,
            difficulty = elraLor.difficulty,
            isFavorite = elraLor.proOnly,
        )
    }
}
