/*
 * Wraps a callback as a suspend effect that takes a CoroutineScope.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import kotlinx.coroutines.CoroutineScope

internal class LeaderboardTabPageLoadEffect(
    val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope goes unused; each invoke calls onComplete once, directly in the calling
        // coroutine.
        onComplete()
    }
}
