/*
 * Groups a habit type and an update timestamp with that habit's day, week and streak JSON models.
 */
package velrato.android.features.habits.domain.db.habitstreak.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitUserDataJsonModel(
    var habitType: String,
    var timestampUpdated: Long,
    var dayDataJsonModel: HabitStreakDayDataJsonModel,
    var weekDataJsonModel: HabitStreakWeekDataJsonModel,
    var streakDataJsonModel: HabitStreakDataJsonModel
)
