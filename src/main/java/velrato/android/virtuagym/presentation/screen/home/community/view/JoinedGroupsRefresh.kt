/*
 * Suspends until the view model's getJoinedGroups call returns, adding nothing else.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

private suspend fun CommunityViewModel.joinedGroupsRefresh() {
    getJoinedGroups()
}
