package velrato.android.features.habits.domain

import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakDataEventType
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.forEachParallel
import velrato.android.features.habits.domain.model.habit.Habit
import javax.inject.Inject

internal class HabitWeekInteractor {
    /**
     * For all habits grouped by [HabitStreakDataEventType], collects the habit weeks with daily goals
     * mapped with the data interactor that belongs to that type.
     * @param allHabitsPerType all habits grouped by [HabitStreakDataEventType].
     * @param dateThatDetailsAreUpdatedSince the date since which the details are updated.
     * @param useActualDailyGoalFromDataIfPresent if an actual goal should be used
     * from data instead of an assumed value.
     * @return a list containing the mapped habit weeks of all habits given.
     */
    suspend fun mapWeeksWithDailyGoalsByDataType(
        allHabitsPerType: Map<HabitStreakDataEventType, Map<Long, Habit>>,
        dateThatDetailsAreUpdatedSince: Timestamp,
        useActualDailyGoalFromDataIfPresent: Boolean
    ): ArrayList<Any> {
        val mergedList = ArrayList<Any>()

        // Each event type is handled in parallel, and every branch appends into the same
        // mergedList, so the order of the merged result across types is not fixed.
        allHabitsPerType.entries.forEachParallel { entry ->
            val habitEventType = entry.key
            val habitsOfType = entry.value

            // Only ACTIVITY and BODY_METRIC are handled; habits of any other type contribute
            // nothing to the result.
            when (habitEventType) {
                HabitStreakDataEventType.ACTIVITY -> {
                    val habitTypes = habitsOfType.values.map {
                        it.habitType
                    }.toList()
                    val habitDailyGoals = ArrayList<Any>()
                    val habitWeeksWithDailyGoals = ArrayList<Any>()
                    // The closure fills habitWeeksWithDailyGoals as its side effect; it is only
                    // read after forEachParallel returns.
                    habitTypes.forEachParallel(
                        HabitActivityDataInteractorMapToHabitWeeksWithDailyGoalsClosure2(
                            habitsOfType,
                            useActualDailyGoalFromDataIfPresent,
                            habitActivityDataInteractor,
                            dateThatDetailsAreUpdatedSince,
                            habitDailyGoals,
                            habitWeeksWithDailyGoals
                        )
                    )
                    // These weeks are added only after every habit of this type has been mapped,
                    // so a single type's weeks stay together in mergedList.
                    mergedList.addAll(habitWeeksWithDailyGoals)
                }
                HabitStreakDataEventType.BODY_METRIC -> {
                    val habitTypes = habitsOfType.values.map {
                        it.habitType
                    }.toList()
                    val habitDailyGoals = ArrayList<Any>()
                    val habitWeeksWithDailyGoals = ArrayList<Any>()
                    // This mirrors the ACTIVITY branch but maps through the body metric data
                    // interactor.
                    habitTypes.forEachParallel(
                        HabitBodyMetricDataInteractorMapToHabitWeeksWithDailyGoalsClosure2(
                            habitsOfType,
                            useActualDailyGoalFromDataIfPresent,
                            habitBodyMetricDataInteractor,
                            dateThatDetailsAreUpdatedSince,
                            habitDailyGoals,
                            habitWeeksWithDailyGoals
                        )
                    )
                    mergedList.addAll(habitWeeksWithDailyGoals)
                }
            }
        }
        return mergedList
    }

    /**
     * Field injection: both interactors must be injected before mapWeeksWithDailyGoalsByDataType
     * is called, or accessing them throws.
     */
    @Inject
    lateinit var habitActivityDataInteractor: HabitActivityDataInteractor

    @Inject
    lateinit var habitBodyMetricDataInteractor: HabitBodyMetricDataInteractor

}
