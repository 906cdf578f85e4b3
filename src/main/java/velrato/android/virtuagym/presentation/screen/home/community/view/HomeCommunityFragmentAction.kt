/*
 * Performs one of two actions on a HomeCommunityFragment, chosen by kind: 0 launches the block
 * built by HomeCommunityFragmentStartJoinedGroupsSyncClosure1x1, and any other value opens the
 * Fitpoints explanation.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

private class HomeCommunityFragmentAction(
    private val fragment: HomeCommunityFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The job runs in the fragment's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed.
            0 -> fragment.lifecycleScope.launch(block = HomeCommunityFragmentStartJoinedGroupsSyncClosure1x1(fragment))
            else -> fragment.navigator.openFitpointsExplanation()
        }
    }
}
