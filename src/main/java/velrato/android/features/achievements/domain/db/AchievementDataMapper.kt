/*
 * Declares an injectable class with no members, fields or behaviour.
 */
package velrato.android.features.achievements.domain.db

import javax.inject.Inject

class AchievementDataMapper @Inject constructor()
