/*
 * Builds the choices for a workout duration filter bottom sheet on the IO dispatcher. An "any
 * duration" item and three minute ranges are always built. A fifth, multi-day item is appended
 * only when a count query through filterInteractor finds workouts matching it. When every workout
 * matches that item, an empty list is returned instead. Both injected fields must be set before
 * getDurationFilterOptions is called.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.elralor.WorkoutQueryBuilder
import velrato.android.common.data.Language
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterRetrieveInteractor
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class WorkoutDurationFilterInteractor @Inject constructor() {
    @Inject lateinit var resourceRetriever: ResourceRetriever

    @Inject lateinit var filterInteractor: WorkoutFilterRetrieveInteractor

    suspend fun getDurationFilterOptions(): List<BottomSheetDurationFilterOptionItem?> {
        return withContext(Dispatchers.IO) {
            // The unit is lowercased with the supported locale so it reads naturally after a
            // number. For example, a unit of "Minutes" yields labels such as "20 - 40 minutes".
            val minutesString = resourceRetriever
                .getMinutesUnit()
                .lowercase(Language.getSupportedLocale())
            // Ids run 0 to 3 in display order, and only the "any duration" item starts selected.
            // It has no option, so it applies no duration constraint. The ranges meet at 20 and
            // 40, and each is passed as lower then upper bound, with null on the outer side of the
            // first and last.
            val options: MutableList<BottomSheetDurationFilterOptionItem?> = mutableListOf<BottomSheetDurationFilterOptionItem?>(
                BottomSheetDurationFilterOptionItem(
                    0,
                    resourceRetriever.getString(R.string.any_duration),
                    null,
                    true,
                ),
                BottomSheetDurationFilterOptionItem(
                    1,
                    "< 20 $minutesString",
                    WorkoutQueryBuilder.WorkoutDurationOption(
                        true,
                        BottomSheetDurationFilterOptionItem.DurationOption.MinutesRange(null, 20),
                    ),
                    false,
                ),
                BottomSheetDurationFilterOptionItem(
                    2,
                    "20 - 40 $minutesString",
                    WorkoutQueryBuilder.WorkoutDurationOption(
                        true,
                        BottomSheetDurationFilterOptionItem.DurationOption.MinutesRange(20, 40),
                    ),
                    false,
                ),
                BottomSheetDurationFilterOptionItem(
                    3,
                    "> 40 $minutesString",
                    WorkoutQueryBuilder.WorkoutDurationOption(
                        true,
                        BottomSheetDurationFilterOptionItem.DurationOption.MinutesRange(40, null),
                    ),
                    false,
                ),
            )
            // This item is kept out of the list at first, because its option doubles as the filter
            // for the count query below.
            val multiDayOption = BottomSheetDurationFilterOptionItem(
                4,
                resourceRetriever.getString(R.string.multi_day_workout_plan),
                WorkoutQueryBuilder.WorkoutDurationOption(false, null),
                false,
            )
            // get counts
            val countMultiDay =
                filterInteractor.getWorkoutItemsCountByFilter(WorkoutFilter(duration = multiDayOption.option as WorkoutQueryBuilder.WorkoutDurationOption?))
            // With a count of zero or less, only the four base items are returned, and the second
            // count query is skipped.
            if (countMultiDay <= 0) {
                // there are no multi day workouts available, no need to show this option in the filter
                return@withContext options
            } else {
                // add the multi day option
                options.add(multiDayOption)
                // An unfiltered filter counts all workouts, which is compared with the multi-day
                // count.
                val countAll = filterInteractor.getWorkoutItemsCountByFilter(WorkoutFilter())

                // every workout is multi day, so the duration filter cannot narrow anything down
                if (countMultiDay == countAll) {
                    // For example, 12 multi-day workouts out of 12 gives an empty list, but 5 out
                    // of 12 gives all five items.
                    return@withContext mutableListOf()
                }
            }

            options
        }
    }
}
