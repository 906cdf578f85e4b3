/*
 * Builds the ordered list of diary rows for one day from per-day maps that are already grouped. It
 * adds a date header in week view and the day's header items. Each activity group then adds video
 * workout rows, followed by either a plan workout row or GPS-path, single and external activity
 * rows. One summed steps row and, for today only, habit progress rows come next. The injected
 * properties must be set before mapToDiaryDayItems runs. At the end the list is sorted and
 * isFullGrid is rewritten on every day item, overriding the flags passed into constructors.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.presentation.adapter.ListItem
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.progress.presentation.screen.log.model.ProgressLoggingInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
open class DiaryItemMapper {

    /**
     * Field-injected; reading any of these lateinit properties before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var diaryVideoWorkoutItemInteractor: DiaryVideoWorkoutItemInteractor

    @Inject
    lateinit var habitWeekInteractor: HabitWeekInteractor

    /**
     * Used only to format the habit goal text in the habit summary.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var progressLoggingInteractor: ProgressLoggingInteractor

    /**
     * Creates the list of diary items for the given day.
     */
    suspend fun mapToDiaryDayItems(
        dateMillis: Long,
        headerItemsByDay: Map<Long, List<DiaryDayItem>>,
        dayGroupsByDay: Map<Long, List<DiaryDayActivityGroup>>,
        planStartDatesByInstanceId: Map<Long, Set<Long>>,
        connectedHabits: List<Habit>,
        isWeekView: Boolean,
        isFullGrid: Boolean,
    ): List<ListItem> {
        // Insertion order only survives for items that tie in the final sort, because sortWith is
        // stable.
        val diaryItems = mutableListOf<ListItem>()

        if (isWeekView) {
            // The header only exists in week view and is keyed to the same millis as the day.
            diaryItems.add(DiaryHeaderItem(timestamp = Timestamp.fromMillis(dateMillis)))
        }

        // Lookups need dateMillis to equal a map key exactly; a missing day just contributes no
        // header items.
        headerItemsByDay[dateMillis]?.let {
            diaryItems.addAll(it)
        }

        // Steps from all non-plan groups are merged into one row, and the origin comes from the
        // first group that has steps.
        var amountOfSteps = 0
        var externalOriginForSteps: ExternalOrigin? = null

        // Days without groups add nothing here, and a single group can add video rows as well as a
        // plan or activity row.
        dayGroupsByDay[dateMillis]?.forEach { activityGroup ->
            if (activityGroup.hasVideoWorkouts()) {
                // The interactor call runs on Dispatchers.IO and this function suspends until it
                // returns, so the video rows are added before the group's other rows.
                diaryItems.addAll(
                    withContext(
                        Dispatchers.IO,
                        DiaryVideoWorkoutItemInteractorGetDiaryVideoWorkoutItemsClosure2(
                            diaryVideoWorkoutItemInteractor,
                            activityGroup,
                            isFullGrid,
                        )
                    )
                )
            }

            val groupTimestamp = activityGroup.timestamp

            if (activityGroup.hasPlanInstance()) {
                var currentDay = 0
                var totalDays = 0

                // The current day is the 1-based position of the first start date on the group's
                // calendar day, in set iteration order; for example, three dates with a match on
                // the second give day 2 of 3, and no match leaves 0 of 0.
                val daysOfPlan = planStartDatesByInstanceId[activityGroup.planInstanceLocalId]
                daysOfPlan?.firstOrNull { Timestamp.fromMillis(it).isSameDay(groupTimestamp) }?.let { dayOfPlan ->
                    currentDay = daysOfPlan.indexOf(dayOfPlan) + 1
                    totalDays = daysOfPlan.size
                }

                diaryItems.add(
                    DiaryWorkoutItem(
                        hasMenuActions = true,
                        timestamp = groupTimestamp,
                        amountOfActivities = activityGroup.amountOfActivitiesInPlan,
                        amountOfDoneActivities = activityGroup.amountOfDoneActivities,
                        amountOfExternalActivities = activityGroup.amountOfExternalActivities,
                        planInstanceLocalId = activityGroup.planInstanceLocalId,
                        planInstanceRemoteId = activityGroup.planInstanceRemoteId,
                        planDayId = activityGroup.planDayId,
                        planName = activityGroup.planName,
                        planThumbId = activityGroup.planThumbId,
                        planCurrentDay = currentDay,
                        planTotalDays = totalDays,
                        dayName = if (activityGroup.dayNames.isNotEmpty()) activityGroup.dayNames.getOrNull(activityGroup.planDayId) else null,
                        planDescription = activityGroup.planDescription,
                        trainingSessionGuid = activityGroup.trainingSessionGuid,
                        trainingSessionCompleted = activityGroup.trainingSessionIsCompleted,
                        trainingSessionHasHeartRate = activityGroup.trainingSessionHasHeartRate,
                        isFullGrid = isFullGrid,
                        isNewAdded = false,
                    )
                )
            } else {
                // A GPS path takes precedence over the single-activities row, so hasRoute below is
                // always true and isFullGrid has to be set through apply.
                if (activityGroup.trainingSessionCardioGpsPath.isNotEmpty()) {
                    diaryItems.add(
                        DiaryGpsPathActivityItem(
                            isSynced = activityGroup.trainingSessionGuid != null,
                            timestamp = groupTimestamp,
                            activityName = activityGroup.singleActivityName,
                            duration = activityGroup.singleActivityDurationInSeconds,
                            trainingSessionGuid = activityGroup.trainingSessionGuid,
                            completed = activityGroup.trainingSessionIsCompleted,
                            hasRoute = activityGroup.trainingSessionCardioGpsPath.isNotEmpty(),
                            trainingSessionCardioGpsPath = activityGroup.trainingSessionCardioGpsPath,
                            hasHeartRate = activityGroup.trainingSessionHasHeartRate,
                        ).apply { this.isFullGrid = isFullGrid }
                    )
                } else if (activityGroup.amountOfSingleActivities > 0) {
                    // Reached only when there is no GPS path and at least one single activity.
                    diaryItems.add(
                        DiaryActivitiesItem(
                            hasMenuActions = true,
                            timestamp = groupTimestamp,
                            amountOfActivities = activityGroup.amountOfSingleActivities,
                            amountOfDoneActivities = activityGroup.amountOfDoneActivities,
                            amountOfExternalActivities = activityGroup.amountOfExternalActivities,
                            thumbs = activityGroup.singleActivitiesThumbs,
                            activityName = activityGroup.singleActivityName,
                            trainingSessionGuid = activityGroup.trainingSessionGuid,
                            trainingSessionCompleted = activityGroup.trainingSessionIsCompleted,
                            trainingSessionHasHeartRate = activityGroup.trainingSessionHasHeartRate,
                            hasUpdatedData = false,
                            isFullGrid = isFullGrid,
                            isNewAdded = false,
                        )
                    )
                }

                // Checked independently of the branches above, so a group can yield both an
                // activity row and an external row.
                if (activityGroup.amountOfExternalActivities > 0) {
                    diaryItems.add(
                        DiaryExternalActivitiesItem(
                            timestamp = groupTimestamp,
                            amountOfExternalActivities = activityGroup.amountOfExternalActivities,
                            thumbs = activityGroup.externalActivitiesThumbs,
                            externalActivityName = activityGroup.externalActivityName,
                            externalOrigin = ExternalOrigin.fromString(activityGroup.externalActivityOrigin),
                            trainingSessionGuid = activityGroup.trainingSessionGuid,
                            trainingSessionHasHeartRate = activityGroup.trainingSessionHasHeartRate,
                        )
                    )
                }

                // Steps are only counted for groups without a plan instance.
                if (activityGroup.totalSteps > 0) {
                    if (externalOriginForSteps == null) {
                        externalOriginForSteps = ExternalOrigin.fromString(activityGroup.externalActivityOrigin)
                    }
                    amountOfSteps += activityGroup.totalSteps
                }
            }
        }

        // When there are steps, the goal comes from the first STEPS habit, but only if it is
        // open-ended, and is rounded; for example, 7499.6 becomes 7500, and otherwise it is 0.
        if (amountOfSteps > 0) {
            diaryItems.add(
                DiaryStepsItem(
                    timestamp = Timestamp.fromMillis(dateMillis),
                    steps = amountOfSteps,
                    externalOrigin = externalOriginForSteps,
                    stepsGoal = connectedHabits.firstOrNull { it.habitType == HabitType.STEPS }
                        ?.takeIf { it.isOpenEnded() }
                        ?.dailyGoal?.roundToInt()
                        ?: 0
                )
            )
        }

        val timestamp = Timestamp.fromMillis(dateMillis)
        // Only manual-input habits are kept, sorted by type name so their order is stable; an
        // empty result skips the block entirely.
        connectedHabits.filter { it.habitType.hasManualInput }.sortedBy { it.habitType.name }.takeIf { it.isNotEmpty() }?.let { habits ->
            if (timestamp.isToday()) {
                habits.forEach { habit ->
                    if (habit.isOpenEnded()) {
                        // The week is requested with this day's timestamp, reset to time 0, 0, 0,
                        // as the monday argument.
                        val weekSummary = habitWeekInteractor.getHabitWithDailyGoalsForWeekByType(
                            type = habit.habitType,
                            monday = timestamp.withTime(0, 0, 0),
                        )
                        // The summary has the form "value/goal", with today's value trimmed to two
                        // decimals; it stays empty when there is no week data or no entry for
                        // today.
                        val summary = weekSummary?.let { week ->
                            val todayGoal = week.days.firstOrNull { it.day.isToday() }
                                ?: return@let ""
                            "${todayGoal.value.formatDecimalTrimmed(2)}/${week.habit.formatGoal(context)}"
                        } ?: ""

                        // The !! throws if a manual-input habit type has no connected body metric
                        // type; a missing definition gives a max of 0f.
                        val maxValue = progressLoggingInteractor.getBodyMetricDefinition(habit.habitType.connectedBodyMetricType!!)?.max ?: 0f

                        // Progress falls back to 0f when the week summary is null.
                        val progressPercentage = weekSummary?.getLatestGoalProgress() ?: 0f

                        diaryItems.add(
                            DiaryHabitItem(
                                habit = habit,
                                bodyMetricMaxValue = maxValue,
                                progress = progressPercentage,
                                progressAndGoal = summary,
                            )
                        )
                    }
                }
            }
        }

        // Rows with equal uniqueId are ordered by viewType, and the stable sort keeps insertion
        // order for rows that tie on both.
        diaryItems.sortWith(
            compareBy<ListItem> { it.uniqueId }.thenBy { it.viewType }
        )

        // In the week view items are shown full grid, except the first item after a no-activities item
        val dayDiaryItems = diaryItems.filterIsInstance<DiaryDayItem>()
        // Walking the day items in order: in week view, [NO_ACTIVITIES, A, B] gives A false and B
        // true, while in day view every other item gets false; NO_ACTIVITIES items keep their
        // flag.
        var previousWasNoActivities = false
        for (i in dayDiaryItems.indices) {
            val item = dayDiaryItems[i]
            if (item.viewType == DiaryViewType.NO_ACTIVITIES) {
                previousWasNoActivities = true
            } else {
                if (!previousWasNoActivities && isWeekView) {
                    item.isFullGrid = true
                } else {
                    item.isFullGrid = false
                    // Only the first item after a no-activities row is affected, so the marker is
                    // cleared here.
                    previousWasNoActivities = false
                }
            }
        }

        return diaryItems
    }
}
