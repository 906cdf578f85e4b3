/*
 * Loads more social updates with the page counter increased and no refresh. A shared Mutex guards
 * the load, so overlapping triggers return at once instead of waiting.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

internal class CommunityTabCommunityTabClosure2x1x2x1(
    private val mutex: Mutex,
    private val viewModel: CommunityViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skips the refresh while another one is still running.
        if (mutex.tryLock()) {
            try {
                viewModel.loadSocialUpdates(shouldRefresh = false, increasePageCounter = true)
            } finally {
                // Unlocking in finally frees the mutex even if loading throws, so later page loads
                // are not blocked for good.
                mutex.unlock()
            }
        }
    }
}
