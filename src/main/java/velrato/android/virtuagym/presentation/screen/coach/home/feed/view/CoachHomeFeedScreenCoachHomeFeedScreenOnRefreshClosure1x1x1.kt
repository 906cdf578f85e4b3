/*
 * Pull-to-refresh handler: unless the screen is locked, it shows the refresh indicator, rewinds
 * paging to page one, empties the list and reloads.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import kotlinx.coroutines.CoroutineScope

internal class CoachHomeFeedScreenCoachHomeFeedScreenOnRefreshClosure1x1x1(
    private val model: CoachHomeFeedViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (model.state.value.isScreenLocked) return

        model.setState(model.state.value.copy(isPullDownRefreshing = true))

        model.apply {
            this.isEndOfList = false
            this.nextPage = 1
        }

        // Emptying the list first means the reload merges into nothing, so no stale items remain.
        model.setState(model.state.value.copy(clientUpdates = emptyList()))
        model.loadClientUpdates(true, false)
    }
}
