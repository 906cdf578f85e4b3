/*
 * Builds new Habit records for the effective user, either with a caller-chosen goal and days or
 * with per-type defaults. Every path ends in createHabitFull, which stamps creation, modification
 * and the latest-week completion with one shared now. HabitCompletedBottomSheetInteractor only
 * reports a week whose stamp lies before its own now, so a new habit can show its first weekly
 * completion.
 */
package velrato.android.features.habits.domain

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import javax.inject.Inject

class HabitFactory @Inject constructor() {

    /**
     * Must be injected before any create call, since the lateinit property throws if read
     * uninitialized.
     */
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * A zero latest-day stamp lies before now, so the first daily completion is not held back by
     * the day check.
     */
    fun createHabitFull(
        habitType: HabitType,
        dailyGoal: Float,
        preferredDays: Set<Habit.Day>,
        timestampLatestDayCompleted: Timestamp? = Timestamp.Factory.fromMillis(0)
    ): Habit {
        // Reading the clock once keeps created, modified and timestampLatestWeekCompleted
        // identical.
        val now = Timestamp.Factory.now()
        // The habit starts with no local or remote id and is marked dirty.
        return Habit(
            localId = null,
            remoteId = null,
            userId = userDetails.effectiveUserId.toLong(),
            typeTechnicalValue = habitType.getTechnicalValue(),
            enabled = true,
            dailyGoal = dailyGoal,
            preferredDays = preferredDays,
            timestampLatestDayCompleted = timestampLatestDayCompleted,
            timestampLatestWeekCompleted = now,
            created = now,
            timestampEnd = null,
            modified = now,
            dirty = true
        )
    }

    /**
     * Leaves the latest-day stamp at its zero default.
     */
    fun createHabit(type: HabitType, goal: Float, preferredDays: Set<Habit.Day>) =
        createHabitFull(type, goal, preferredDays)

    /**
     * The when is used as a value, so it must cover every HabitType, and a new type needs its own
     * branch here.
     */
    fun createDefaultHabit(type: HabitType): Habit =
        when (type) {
            HabitType.STEPS -> createHabit(type, 10000f, Habit.Day.ALL)
            HabitType.CARDIO -> createHabit(type, 20f, setOf(Habit.Day.MONDAY, Habit.Day.WEDNESDAY, Habit.Day.SATURDAY))
            HabitType.STRENGTH -> createHabit(type, 20f, setOf(Habit.Day.TUESDAY, Habit.Day.THURSDAY))
            HabitType.EXERCISE -> createHabit(type, 30f, setOf(Habit.Day.MONDAY, Habit.Day.WEDNESDAY, Habit.Day.SATURDAY))
            HabitType.WATER -> createHabit(type, 2f, Habit.Day.ALL)
            HabitType.FRUIT -> createHabit(type, 2f, Habit.Day.ALL)
            HabitType.VEGETABLES -> createHabit(type, 3f, Habit.Day.ALL)
            HabitType.STRETCHING -> createHabit(type, 3f, Habit.Day.ALL)
            HabitType.MEDICATION -> createHabit(type, 1f, Habit.Day.ALL)
            HabitType.BREATHING -> createHabit(type, 1f, Habit.Day.ALL)
            HabitType.GRATITUDE -> createHabit(type, 3f, Habit.Day.ALL)
            HabitType.VITAMINS -> createHabit(type, 1f, Habit.Day.ALL)
            HabitType.SLEEP -> createHabit(type, 8f, Habit.Day.ALL)
            HabitType.READING -> createHabit(type, 20f, Habit.Day.ALL)
            HabitType.STUDYING -> createHabit(type, 60f, setOf(Habit.Day.MONDAY))
            HabitType.ADL -> createHabit(type, 20f, Habit.Day.ALL)
            HabitType.MEDITATION -> createHabit(type, 20f, setOf(Habit.Day.MONDAY, Habit.Day.WEDNESDAY, Habit.Day.FRIDAY))
            HabitType.YOGA -> createHabit(type, 20f, setOf(Habit.Day.MONDAY, Habit.Day.WEDNESDAY, Habit.Day.FRIDAY))
        }
}
