/*
 * Suspend callback that marks achievements as viewed, first on each achievement object in the
 * current state and then by running MarkAllAchievementsViewed.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import velrato.android.features.achievements.domain.db.operation.MarkAllAchievementsViewed
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal class UserProfileScreenAchievementCardClosure1x1x1(
    private val model: UserProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a mapper, neither the in-memory flags nor the operation are touched.
        if (model.achievementDataMapper != null) {
            model.state.value.achievements.forEach { achievement ->
                achievement.instance.viewed = true
            }
            MarkAllAchievementsViewed().execute()
        }
    }
}
