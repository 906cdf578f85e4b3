/*
 * Scrolls the fragment's pager to the page named pageName. For a positive achievement id, it also
 * selects that achievement in view model state and opens the achievement-detail bottom sheet.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view

import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

class HomeMeFragmentOnMeTabSelectedClosure(
    private val fragment: HomeMeFragment,
    private val achievementId: Long,
    private val pageName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pages = fragment.viewModel.state.value.pages
        val pagerState = fragment.pagerState
        // Falls back to the first page when no page has the given name
        val pageIndex = pages.indexOfFirst { it.name == pageName }.takeIf { it > -1 } ?: 0
        // Nothing scrolls until the compose content has stored a pager state on the fragment.
        pagerState?.scrollToPage(pageIndex)
        if (achievementId > 0L) {
            val viewModel = fragment.viewModel
            val achievement = viewModel.state.value.achievements.firstOrNull { it.instanceId == achievementId }
            // An id with no match keeps the earlier selectedAchievement, yet the sheet below still
            // opens.
            if (achievement != null) {
                viewModel.setState(viewModel.state.value.copy(selectedAchievement = achievement))
            }
            fragment.viewModel.showBottomSheet(UserProfileViewModel.BottomSheetType.ACHIEVEMENT_DETAIL)
        }
    }
}
