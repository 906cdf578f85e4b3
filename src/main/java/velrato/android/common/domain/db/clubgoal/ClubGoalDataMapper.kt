/*
 * Empty injectable class with no members or behaviour.
 */
package velrato.android.common.domain.db.clubgoal

import javax.inject.Inject

class ClubGoalDataMapper @Inject constructor()
