/*
 * Declares a singleton object with no members, so it holds no state.
 */
package velrato.android.features.habits.domain.db.habitstreak

object HabitStreakJsonParser
