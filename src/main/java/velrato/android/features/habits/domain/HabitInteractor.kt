/*
 * Builds, reads and saves habit records. getAllHabitsForDate merges the week's stored records with
 * factory defaults so each HabitType appears at most once, drops pro habits the user's clubs do
 * not allow, and orders the result by end timestamp. replaceHabit stamps a habit as dirty and
 * modified, then hands it to the ReplaceHabits operation. enableDefaultHabits builds three
 * defaults and saves each through replaceHabit. The companion converts a habit type into a display
 * scale factor.
 */
package velrato.android.features.habits.domain

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.features.habits.domain.db.habit.HabitDataMapper
import velrato.android.features.habits.domain.db.habit.HabitRepository
import velrato.android.features.habits.domain.db.habit.operation.ReplaceHabits
import velrato.android.features.habits.domain.db.habitstreak.models.HabitWaterUnit
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import javax.inject.Inject

class HabitInteractor @Inject constructor() {

    @Inject lateinit var habitDataMapper: HabitDataMapper
    @Inject lateinit var habitRepository: HabitRepository
    @Inject lateinit var habitFactory: HabitFactory
    @Inject lateinit var clubFeatures: ClubFeatures

    /**
     * Creates the steps, cardio and strength defaults with timestampEnd cleared and saves each in
     * that order, returning the saved instances in the same order.
     */
    suspend fun enableDefaultHabits(): List<Habit> {
        val habits = mutableListOf<Habit>()
        val steps = habitFactory.createDefaultHabit(HabitType.STEPS).apply {
            timestampEnd = null
        }
        habits.add(replaceHabit(steps))
        val cardio = habitFactory.createDefaultHabit(HabitType.CARDIO).apply {
            timestampEnd = null
        }
        habits.add(replaceHabit(cardio))
        val strength = habitFactory.createDefaultHabit(HabitType.STRENGTH).apply {
            timestampEnd = null
        }
        habits.add(replaceHabit(strength))

        return habits
    }

    suspend fun getAllHabitsForDate(timestamp: Timestamp): List<Habit> {
        val daoModels = habitRepository.findForWeek(timestamp)
        // If the repository returns two records with the same type, associateBy keeps the later
        // one.
        val habitsMap = daoModels.associateBy { it.habitType }
        // Types with no stored record get an unsaved factory default; a habit survives the filter
        // if the user has no primary club, any club enables ADDITIONAL_PRO_HABITS, or it is not a
        // pro habit; sortedBy puts null end timestamps first.
        val habits = HabitType.values().map { habitType ->
            habitsMap[habitType] ?: habitFactory.createDefaultHabit(habitType)
        }.filter {!UserDetails.hasPrimaryClub() || clubFeatures.isEnabledByAnyClub(ClubFeatureOption.ADDITIONAL_PRO_HABITS) || !it.isProHabit }
            .sortedBy {it.timestampEnd }
        return habits
    }

    suspend fun replaceHabit(habit: Habit): Habit {
        // The dirty flag and modified time are set on the caller's instance before the save, so
        // the returned object is the same mutated habit.
        habit.dirty = true
        habit.modified = Timestamp.now()
        // Fails early when the mapper has not been injected
        habitDataMapper
        ReplaceHabits(mutableListOf(habit)).executeSuspend()
        return habit
    }

    companion object {

        /**
         * WATER scales by the chosen water unit in litres, so a unit of 250 ml gives 0.25; every
         * other type gives 1; the !! throws when the stored preference matches no HabitWaterUnit.
         */
        fun getUnitScaleForType(type: HabitType): Float {
            return when (type) {
                HabitType.WATER -> {
                    val unit = HabitWaterUnit.fromTechnicalValue(
                        VelratoAppBase.prefs.getStringWithDefault("habit_water_unit", HabitWaterUnit.GLASS.technicalValue),
                    )!!
                    unit.unitSizeMl / 1000f
                }
                else -> 1f
            }
        }

    }
}
