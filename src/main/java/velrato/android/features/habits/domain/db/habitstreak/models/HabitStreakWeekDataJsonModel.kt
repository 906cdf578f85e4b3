/*
 * Wraps weekly streak values as a map from Int keys to Float values.
 */
package velrato.android.features.habits.domain.db.habitstreak.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitStreakWeekDataJsonModel(
    var weekData: Map<Int, Float>
)
