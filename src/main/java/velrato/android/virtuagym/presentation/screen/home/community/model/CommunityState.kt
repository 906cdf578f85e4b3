package velrato.android.virtuagym.presentation.screen.home.community.model

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardPeriodOption
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem
import velrato.android.virtuagym.pro.huxsport.R

/**
 * @param joinedGroups full list of groups the user has joined
 * @param socialUpdateApiResult state of API loading of the social updates
 * @param isLoadingGroups indicates if the user is in the process of loading more groups
 * @param isPullDownRefreshing indicates if a pull-to-refresh is in progress
 * @param hasNetworkError indicates if the app state is offline
 * @param unreadNotificationPerGroup key=group id; value = number of unread notifications for this group
 * @param remainingNotificationCount sum of unread notifications of all groups
 * @param socialUpdates all social updates the user currently has in the UI
 * @param bottomSheetType current bottom sheet type that should be shown
 * @param isBottomSheetVisible determine if the bottom sheet should be shown
 * @param dialogType current dialog type that should be shown
 * @param noContentReason reason why no social updates are shown, if any
 * @param isScrolled indicates if the content is scrolled
 * @param isLoadingNextPage indicates if a subsequent page of social updates is being loaded (via pagination)
 * @param confirmationMessage optional confirmation message shown to the user after an action
 * @param errorMessage error message shown to the user when a problem occurs
 * @param pages ordered list of pages to be shown in the view
 * @param selectedLeaderboardOption leaderboard timeframe selection
 */
data class CommunityState(
    val joinedGroups: List<GroupOverviewItem>,
    val socialUpdateApiResult: ApiResult<List<SocialUpdate>>?,
    val isLoadingGroups: Boolean,
    val isPullDownRefreshing: Boolean,
    val hasNetworkError: Boolean,
    val unreadNotificationPerGroup: Map<Int, Int>,
    val remainingNotificationCount: Int,
    val socialUpdates: List<SocialUpdate>,
    val bottomSheetType: BottomSheetType,
    val isBottomSheetVisible: Boolean,
    val dialogType: DialogType,
    val noContentReason: NoContentReason,
    val isScrolled: Boolean,
    val isLoadingNextPage: Boolean,
    val confirmationMessage: String?,
    val errorMessage: String,
    val pages: List<Page>,
    val selectedLeaderboardOption: LeaderboardPeriodOption,
) {

    /**
     * Order of pages in the view comes from the pages list, not from the declaration order here;
     * analyticsContentType is the fixed string reported for each page.
     */
    enum class Page(val pageTitleResId: Int, val analyticsContentType: String) {
        COMMUNITY(R.string.community, "community"),
        LEADERBOARD(R.string.challenge_tab_leaderboard, "leaderboard"),
    }

    /**
     * NONE means no bottom sheet content; visibility is tracked separately by
     * isBottomSheetVisible, so a type can stay set while the sheet is hidden.
     */
    enum class BottomSheetType {
        NONE,
        ADD_PHOTO_OPTIONS,
        LEADERBOARD_TIMEFRAME,
    }

    /**
     * NONE means no dialog is shown; only one dialog type can be active at a time since the state
     * holds a single value.
     */
    enum class DialogType {
        NONE,
        CAMERA_PERMISSION_DENIED,
        EMAIL_NOT_VERIFIED,
        EMAIL_VERIFICATION_SENT,
        EMAIL_VERIFICATION_FAILED,
    }

    /**
     * NONE carries null resources, so callers must handle null text and image ids before resolving
     * them.
     */
    enum class NoContentReason(val textResId: Int?, val imageResId: Int?) {
        NONE(null, null),
        NO_INTERNET(R.string.error_no_network_connection, R.drawable.ic_no_network_empty_state),
        EMPTY_DATA(R.string.no_updates_from_following, R.drawable.ic_empty_community_new),
    }

    companion object {
        /**
         * Starting state before any loading: no groups, no updates, no dialog or sheet, and an
         * empty error message rather than null. Both pages are shown, community first, and the
         * leaderboard defaults to the current month.
         */
        val initial = CommunityState(
            joinedGroups = emptyList(),
            socialUpdateApiResult = null,
            isLoadingGroups = false,
            isPullDownRefreshing = false,
            hasNetworkError = false,
            unreadNotificationPerGroup = emptyMap(),
            remainingNotificationCount = 0,
            socialUpdates = emptyList(),
            bottomSheetType = BottomSheetType.NONE,
            isBottomSheetVisible = false,
            dialogType = DialogType.NONE,
            noContentReason = NoContentReason.NONE,
            isScrolled = false,
            isLoadingNextPage = false,
            confirmationMessage = null,
            errorMessage = "",
            pages = listOf(Page.COMMUNITY, Page.LEADERBOARD),
            selectedLeaderboardOption = LeaderboardPeriodOption.THIS_MONTH,
        )
    }
}
