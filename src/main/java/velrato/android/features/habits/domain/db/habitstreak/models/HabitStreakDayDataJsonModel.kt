/*
 * Wraps one required dayData map from Int keys to day ratio models.
 */
package velrato.android.features.habits.domain.db.habitstreak.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitStreakDayDataJsonModel(
    var dayData: Map<Int, HabitStreakDayRatiosJsonModel>,
)
