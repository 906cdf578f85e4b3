/*
 * Coroutine body that reloads the fragment's joined groups; onSelected launches it from the
 * syncJoinedGroups callback.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import kotlinx.coroutines.CoroutineScope

internal class HomeCommunityFragmentStartJoinedGroupsSyncClosure1x1(
    val fragment: HomeCommunityFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.getJoinedGroups()
    }
}
