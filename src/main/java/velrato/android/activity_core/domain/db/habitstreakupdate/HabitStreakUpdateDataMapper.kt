/*
 * Declares an injectable class that has no members or behaviour of its own.
 */
package velrato.android.activity_core.domain.db.habitstreakupdate

import javax.inject.Inject

class HabitStreakUpdateDataMapper @Inject constructor()
