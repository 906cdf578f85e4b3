/*
 * Holds a habit streak summary as six required, non-null values that its generated Moshi adapter
 * reads and writes.
 */
package velrato.android.features.habits.domain.db.habitstreak.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitStreakDataJsonModel(
    var completedIntervals: List<Int>,
    var longestStreak: Int,
    var longestStreakStart: Long,
    var longestStreakEnd: Long,
    var currentStreak: Int,
    var currentStreakStart: Long,
)
