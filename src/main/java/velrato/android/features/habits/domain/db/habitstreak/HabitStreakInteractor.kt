/*
 * Keeps per-habit-type streak data. Recorded streak updates are turned into the distinct week
 * starts they fall in, a rebuild of local streak history is run on the IO dispatcher, and
 * aggregate streak data is stored as JSON in preferences. The preference key is built from the
 * habit type's technical value, so loadStreakData and saveStreakData must build it the same way.
 * All dependencies are field-injected and must be set before any instance method runs.
 */
package velrato.android.features.habits.domain.db.habitstreak

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.features.habits.domain.HabitActivityDataInteractor
import velrato.android.features.habits.domain.HabitBodyMetricDataInteractor
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.features.habits.domain.db.habit.HabitRepository
import velrato.android.features.habits.domain.db.habitstreak.models.HabitUserDataJsonModel
import velrato.android.features.habits.domain.model.habit.HabitType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HabitStreakInteractor @Inject constructor() {

    @Inject
    lateinit var habitRepository: HabitRepository

    @Inject
    lateinit var habitWeekInteractor: HabitWeekInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var habitStreakUpdateRepository: HabitStreakUpdateRepository

    @Inject
    lateinit var habitActivityDataInteractor: HabitActivityDataInteractor

    @Inject
    lateinit var habitBodyMetricDataInteractor: HabitBodyMetricDataInteractor

    /**
     * Returns null rather than an empty collection when no update falls after start, so callers
     * can tell "nothing to fix" apart from a list of weeks.
     */
    suspend fun getWeeksToFixByStreakUpdates(start: Timestamp, habitType: HabitType): Collection<Timestamp>? {
        val streakUpdates = habitStreakUpdateRepository
            .findStreakUpdatesAfter(start, habitType.getHabitStreakDataEventType())

        return streakUpdates.map {
            // dayIndex counts days from the epoch. For example, dayIndex 0 gives the epoch day,
            // whose UTC midnight is epoch second 0, before startOfWeek snaps it back.
            val updateDay = LocalDate.of(1970, 1, 1).plusDays(it.dayIndex.toLong())
            val updateWeekStart = Timestamp(updateDay.atStartOfDay().toEpochSecond(ZoneOffset.UTC), TimeUnit.SECONDS)
                .startOfWeek()
            updateWeekStart
        }.distinct().ifEmpty { null }
    }

    /**
     * Runs on the IO dispatcher.
     **/
    suspend fun updateLocalStreakHistory(habitType: HabitType?) {
        // The closure object is the block withContext runs. It gets this interactor and the habit
        // type, which may be null.
        withContext(Dispatchers.IO, HabitStreakInteractorUpdateLocalStreakHistoryClosure(this, habitType))
    }

    companion object {

        /**
         * Start of the week with the given index counted from the epoch,
         * aligned to the current first day of the week.
         */
        fun getTimestampForWeek(weeksAgo: Int): Timestamp = with(Timestamp.Factory) {
            // Starts from the epoch day and moves back to the nearest day matching the current
            // first weekday, or stays if it already matches. It then adds whole weeks.
            val epochSecond = LocalDate.of(1970, 1, 1)
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.of(now().startOfWeek().dayOfWeek)))
                .plusWeeks(weeksAgo.toLong())
                .atStartOfDay()
                .toEpochSecond(ZoneOffset.UTC)
            Timestamp(epochSecond, TimeUnit.SECONDS)
        }

        /**
         * @param habitType Used as identifier when remembering the generated aggregate data.
         */
        fun loadStreakData(habitType: HabitType): HabitUserDataJsonModel? {
            var streakDataGlobal: HabitUserDataJsonModel? = null

            // The key must match the one saveStreakData writes for the same habit type.
            val data = VelratoAppBase.prefs.getString("habit_streak_data_${habitType.getTechnicalValue()}")

            if (data != null) {
                val adapter: JsonAdapter<HabitUserDataJsonModel> = Moshi.Builder()
                    .build().adapter(HabitUserDataJsonModel::class.java)
                // The result stays null when nothing is stored under the key, or when the adapter
                // yields null.
                streakDataGlobal = adapter.fromJson(data)
            }

            return streakDataGlobal
        }

        /**
         * @param habitType Used as identifier when remembering the generated aggregate data.
         */
        fun saveStreakData(habitType: HabitType, streakDataLocal: HabitUserDataJsonModel) {
            // A new Moshi instance and adapter are built on every save, just as on every load.
            val adapter: JsonAdapter<HabitUserDataJsonModel> = Moshi.Builder()
                .build().adapter(HabitUserDataJsonModel::class.java)
            val json: String = adapter.toJson(streakDataLocal)

            VelratoAppBase.prefs.putString("habit_streak_data_${habitType.getTechnicalValue()}", json)
        }
    }
}
