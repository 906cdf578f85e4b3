package velrato.android.virtuagym.presentation.screen.home.community.view

import kotlinx.coroutines.CoroutineScope

/** Reloads the community feed starting again from the first page. */
internal class HomeCommunityScreenHomeCommunityScreenOnRefreshClosure1x1x1(
    private val communityViewModel: CommunityViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Setting the page back to 1 before loading makes the reload begin at the first page
        // instead of continuing from the last page fetched.
        communityViewModel.currentPage = 1
        communityViewModel.loadSocialUpdates(false, false)
    }
}
