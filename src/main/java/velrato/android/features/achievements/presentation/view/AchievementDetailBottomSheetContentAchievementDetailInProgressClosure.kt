/*
 * Sets a progress state after a 100 ms pause, turning the achievement's percentage into a
 * fraction; for example, 45 becomes 0.45.
 */
package velrato.android.features.achievements.presentation.view

import androidx.compose.runtime.MutableFloatState
import velrato.android.features.achievements.domain.model.achievement.Achievement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AchievementDetailBottomSheetContentAchievementDetailInProgressClosure(
    private val progressState: MutableFloatState,
    private val achievement: Achievement,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        progressState.floatValue = achievement.progress.toFloat()/100
    }
}
