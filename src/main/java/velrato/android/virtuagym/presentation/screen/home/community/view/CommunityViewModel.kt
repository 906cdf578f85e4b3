/*
 * Holds the community screen's state and changes it in response to UI actions. These cover joined
 * groups ranked by unread group messages, a paged feed of social updates from followed users, post
 * likes, the verification email, dialogs, bottom sheets and the leaderboard period. Every change
 * copies state.value and passes the copy to setState, so each later copy in the same method sees
 * the earlier write. Feed paging keeps currentPage and reachedEnd between calls to
 * loadSocialUpdates. Once reachedEnd is true, every further call returns immediately.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.extensions.observeWorkStates
import androidx.lifecycle.LiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.api.socialupdate.client.SocialUpdateApiClient
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.virtuagym.domain.db.notification.NotificationRepository
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemRepository
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState
import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Intent
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import velrato.android.common.VelratoAppBase
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardPeriodOption
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem

/**
 * The defaultState seeds the MutableStateFlow that BaseViewModel exposes as state.
 */
@StabilityInferred(parameters = 0)
class CommunityViewModel(
    defaultState: CommunityState,
    private val groupOverviewItemRepository: GroupOverviewItemRepository,
    val syncWorkerManager: SyncWorkerManager,
    val navigator: Navigator,
    private val notificationRepository: NotificationRepository,
    val userDetails: UserDetails,
    val clubFeatures: ClubFeatures,
    val externalActionHandler: ExternalActionHandler,
    private val socialUpdateApiRepository: SocialUpdateApiRepository,
    private val baseApiClient: BaseApiClient,
    val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel<CommunityState>(MutableStateFlow(defaultState)) {
    /**
     * Set from the result of a successful load: true only when a page came back empty while
     * currentPage was already past 1 before that load's increment.
     */
    private var reachedEnd: Boolean = false
    /**
     * The last page loaded successfully, starting at 1. It moves forward only on a successful load
     * that asked for the next page.
     */
    var currentPage: Int = 1

    /**
     * first() throws NoSuchElementException on an empty list, so a state without pages fails at
     * construction.
     */
    init {
        // The initial state must contain at least one page
        state.value.pages.first()
    }

    suspend fun getJoinedGroups() {
        // A null result from the repository becomes an empty list, which leaves empty groups, an
        // empty count map and a remaining count of 0.
        val groups = groupOverviewItemRepository.findJoined(userDetails.getClubId()) ?: mutableListOf()
        val groupUrls = groups.map { it.groupId }

        val groupCountMap = mutableMapOf<Int, Int>()
        // Each group id gets one lookup of its unviewed messages, using a group URL built from
        // that id, and the count is stored under the id.
        groupUrls.forEachParallel {
            val groupUrl = "fitnessapp://app.fitness.example/fitness/group/$it"
            val messageCount = notificationRepository.findUnviewedGroupMessageAmount(groupUrl)
            groupCountMap[it] = messageCount
        }
        // Groups are ordered with the most unread first. getValue needs every group id in the map,
        // which the loop above fills.
        val sortedGroupList = groups.sortedByDescending { groupCountMap.getValue(it.groupId) }

        val totalGroupMessages = groupCountMap.values.sum()
        // Unread messages of the first five groups, which stay visible when the list is collapsed
        val possiblyCollapsedUnreadGroupMessageCount = sortedGroupList.take(5).sumOf { groupCountMap.getValue(it.groupId) }

        resetLoadingState()
        setState(state.value.copy(
                joinedGroups = sortedGroupList,
                unreadNotificationPerGroup = groupCountMap,
                remainingNotificationCount = totalGroupMessages - possiblyCollapsedUnreadGroupMessageCount
            ))
    }

    fun dismissBottomSheet() {
        setState(state.value.copy(
                bottomSheetType = CommunityState.BottomSheetType.NONE,
                isBottomSheetVisible = false
            ))
    }

    fun dismissDialog() {
        setState(state.value.copy(
                dialogType = CommunityState.DialogType.NONE
            ))
    }

    /**
     * Two setState calls in a row; the second copy starts from the first one's result, so both
     * flags end up false.
     */
    fun resetLoadingState() {
        setState(state.value.copy(
                isLoadingGroups = false
            ))

        setState(state.value.copy(
                isPullDownRefreshing = false
            ))
    }

    /**
     * shouldRefresh only matters on page 1, where it switches the result to Loading.
     * increasePageCounter requests the page after currentPage and drives the next-page spinner.
     */
    suspend fun loadSocialUpdates(shouldRefresh: Boolean, increasePageCounter: Boolean) {
        if (reachedEnd) return

        if (currentPage == 1 && shouldRefresh) {
            setState(
                state.value.copy(
                    socialUpdateApiResult = ApiResult.Loading,
                    isLoadingNextPage = increasePageCounter
                )
            )
        } else {
            setState(state.value.copy(isLoadingNextPage = increasePageCounter))
        }

        // Fetched items are appended to the current list, so a refresh merges with what is shown
        // instead of replacing it.
        val newSocialUpdates = state.value.socialUpdates.toMutableList()
        // The request asks for up to 10 items. With currentPage 2 and increasePageCounter it
        // requests page 3; without it, page 2 is requested again.
        val result = socialUpdateApiRepository.getUserSocialUpdates(
            userId = userDetails.getEffectiveUserId(),
            clubId = userDetails.getClubId(),
            contentTypeId = SocialUpdateApiClient.ContentType.FOLLOWING.id,
            maxResults = 10,
            page = if (increasePageCounter) currentPage + 1 else currentPage
        )

        if (result is ApiResult.Success) {
            newSocialUpdates.addAll(result.data)

            // Example: currentPage 3, a request for page 4 comes back empty, so reachedEnd becomes
            // true and currentPage then becomes 4. An empty page 2 requested from page 1 does not
            // set it.
            reachedEnd = result.data.isEmpty() && currentPage != 1
            currentPage = if (increasePageCounter) currentPage.inc() else currentPage

            // distinctBy keeps the first item for each remoteId, which is the copy already in the
            // list, then sorts newest timestamp first.
            val distinctSocialUpdates = newSocialUpdates.distinctBy { it.remoteId }.sortedByDescending { it.timestamp }
            val reason = if (distinctSocialUpdates.isEmpty()) CommunityState.NoContentReason.EMPTY_DATA else CommunityState.NoContentReason.NONE
            setState(state.value.copy(
                socialUpdates = distinctSocialUpdates,
                noContentReason = reason,
                socialUpdateApiResult = result,
                isPullDownRefreshing = false,
                isLoadingNextPage = false
            ))
        } else if (result is ApiResult.Error) {
            // Any error keeps the current list and page and reports NO_INTERNET. It clears the
            // next-page flag but not isPullDownRefreshing.
            setState(state.value.copy(
                    socialUpdateApiResult = result,
                    noContentReason = CommunityState.NoContentReason.NO_INTERNET,
                    isLoadingNextPage = false
                ))
        }
    }

    fun clearErrorState() {
        setState(state.value.copy(hasNetworkError = false))
    }

    suspend fun sendVerificationEmail() {
        // The response may be null. Only an HTTP success whose body statuscode is 200 shows the
        // sent dialog; everything else shows the failed one.
        val response = baseApiClient.sendVerificationEmailApiClient.post(actAsClub = userDetails.getClubId())
        if (response?.isSuccessful == true && response.body()?.statuscode == 200) {
            showDialog(CommunityState.DialogType.EMAIL_VERIFICATION_SENT)
        } else {
            showDialog(CommunityState.DialogType.EMAIL_VERIFICATION_FAILED)
        }
    }

    /**
     * A null message is stored as an empty string.
     */
    fun showErrorMessage(message: String?) {
        setState(state.value.copy(
                errorMessage = message ?: ""
            ))
    }

    fun showBottomSheet(bottomSheetType: CommunityState.BottomSheetType) {
        setState(state.value.copy(
                bottomSheetType = bottomSheetType,
                isBottomSheetVisible = true
            ))
    }

    fun showDialog(dialogType: CommunityState.DialogType) {
        setState(state.value.copy(
                dialogType = dialogType
            ))
    }

    /**
     * With pullDownRefresh both loading flags are set here; resetLoadingState clears them once
     * getJoinedGroups finishes.
     */
    fun syncJoinedGroups(pullDownRefresh: Boolean, onSyncComplete: () -> Unit) {
        if (pullDownRefresh) {
            setState(state.value.copy(isPullDownRefreshing = true))

            // Marks the screen as initially loading while pull-down refreshing.
            setState(state.value.copy(
                    isLoadingGroups = true
                ))
        }

        // The sync is started with ExistingWorkPolicy.KEEP, and the result of startSync is cast
        // without a check to LiveData of WorkInfo lists so its states can be observed. A failed
        // sync sets hasNetworkError until clearErrorState runs.
        @Suppress("UNCHECKED_CAST")
        (syncWorkerManager.startSync(
            FitnessSyncWorkerType.JOINED_GROUPS_SYNC.type,
            ExistingWorkPolicy.KEEP
        ) as LiveData<MutableList<WorkInfo>>).observeWorkStates(
            onSucceeded = onSyncComplete,
            onFailure = {
                setState(state.value.copy(hasNetworkError = true))
            }
        )
    }

    suspend fun togglePostLiked(socialUpdate: SocialUpdate, socialUpdateId: Int, liked: Boolean) {
        // Posts derived from a message use the message endpoint, others the social-update
        // endpoint. The liked flag is sent as 1 or 0.
        val result = if (socialUpdate.isDerivedFromMessage) socialUpdateApiRepository.likeMessage(socialUpdateId, if (liked) 1 else 0) else socialUpdateApiRepository.likeSocialUpdate(socialUpdateId, if (liked) 1 else 0)
        if (result is ApiResult.Error) {
            // On failure the like is rolled back to the status before the requested one.
            if (liked) socialUpdate.unlike() else socialUpdate.like()

            // Only VirtuagymApiException errors lead to a message or dialog; other errors only
            // roll the like back.
            if (result.exception is V0ApiRepository.VirtuagymApiException) {
                val exception = result.exception as V0ApiRepository.VirtuagymApiException
                val message = exception.message
                val statusCode = exception.statusCode
                // Status 430 with a message stores that message and opens the email-not-verified
                // dialog; 430 without a message shows nothing. Any other or null status shows the
                // message through showErrorMessage.
                if (statusCode != null && statusCode == 430) {
                    if (message != null) {
                        setState(state.value.copy(
                                errorMessage = message
                            ))
                        showDialog(CommunityState.DialogType.EMAIL_NOT_VERIFIED)
                    }
                } else {
                    showErrorMessage(message)
                }
            }
        }
    }

    /** The number of pages the pager shows, one per entry of the state's pages. */
    fun getPageCount(): Int = state.value.pages.size

    /** Opens the app's system settings (for the camera permission) and closes the dialog. */
    fun openAppSettings() {
        externalActionHandler.openAppSettings()
        dismissDialog()
    }

    /** A joined group opens its detail; the "+N" row (null) opens the overview of all groups. */
    fun onGroupClicked(group: GroupOverviewItem?) {
        if (group != null) {
            navigator.openGroupDetail(group.groupId)
        } else {
            navigator.openGroupOverview()
        }
    }

    /**
     * The leaderboard timeframe picked in the bottom sheet: it is kept in this state, stored as
     * the preferred timeframe when it is this week or this month, and the leaderboard reloads
     * from its first page for it.
     */
    suspend fun onLeaderboardPeriodSelected(period: LeaderboardPeriodOption, leaderboardViewModel: LeaderboardViewModel) {
        setState(state.value.copy(selectedLeaderboardOption = period))
        leaderboardViewModel.reset()
        when (period) {
            // Other periods are not written, so the stored preference keeps its previous value.
            LeaderboardPeriodOption.THIS_WEEK,
            LeaderboardPeriodOption.THIS_MONTH -> VelratoAppBase.prefs.putString(
                "profile.selected_leaderboard_timeframe",
                period.technicalName
            )
            else -> Unit
        }
        leaderboardViewModel.setState(leaderboardViewModel.state.value.copy(selectedPeriodOption = period))
        leaderboardViewModel.initialLoadStarted = true
        leaderboardViewModel.loadLeaderboardEntries(true, false)
    }

    /**
     * Pull-to-refresh of the leaderboard page: the pull indicator shows until the leaderboard
     * is reset and its initial load has returned.
     */
    suspend fun refreshLeaderboard(leaderboardViewModel: LeaderboardViewModel) {
        setState(state.value.copy(isPullDownRefreshing = true))
        leaderboardViewModel.reset()
        leaderboardViewModel.performInitialLoad()
        setState(state.value.copy(isPullDownRefreshing = false))
    }

    /**
     * The own avatar in the post composer opens the user's own profile (request code 41); clubs
     * that are not fitness clubs have no profile screen, so nothing opens there.
     */
    fun onOwnAvatarClicked() {
        // The check goes through ClubFeatures.isNonFitness() on the type itself, not the
        // clubFeatures field.
        if (!ClubFeatures.isNonFitness()) {
            val intent = Intent(navigator.activity, UserProfileActivity::class.java)
            // The profile opened is keyed by userDetails.userId, while the feed query above uses
            // getEffectiveUserId().
            intent.putExtra("extra_user_id", userDetails.userId)
            navigator.startActivityForResultWithTransition(intent, 41, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
    }

    /** A link in a post's text opens in the app's web handling. */
    fun onTextClicked(text: String) {
        externalActionHandler.openUrl(text)
    }
}
