/*
 * Declares an injectable class that has no members or behaviour.
 */
package velrato.android.features.habits.domain.db.habit

import javax.inject.Inject

class HabitDataMapper @Inject constructor()
