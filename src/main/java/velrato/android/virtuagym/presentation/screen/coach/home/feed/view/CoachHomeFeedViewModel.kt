/*
 * Holds the coach's client-update feed and pages through it. Each load fetches the page in
 * nextPage and merges it with the items already shown. Duplicates are dropped by remote id, and
 * the result is sorted newest first. The freemium lock set by checkFreemiumStatus gates loading.
 * So refresh and onResume run that check before loadClientUpdates. isEndOfList and nextPage are
 * public, shared paging state that the refresh closure also resets, and every outcome is published
 * through setState copies of the current state.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.home.feed.model.CoachHomeFeedInteractor
import velrato.android.virtuagym.presentation.screen.coach.home.feed.model.CoachHomeFeedState
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import kotlinx.coroutines.flow.MutableStateFlow

public class CoachHomeFeedViewModel(
    initialState: CoachHomeFeedState,
    val navigator: Navigator,
    val userDetails: UserDetails,
    private val clubFeatures: ClubFeatures,
    private val coachHomeFeedInteractor: CoachHomeFeedInteractor,
    private val socialUpdateApiRepository: SocialUpdateApiRepository,
    private val coachClientRepository: CoachClientRepository,
    private val coachClientDataMapper: CoachClientDataMapper,
    private val coachMembershipInteractor: CoachMembershipInteractor,
    private val networkDetector: NetworkDetector,
) : BaseViewModel<CoachHomeFeedState>(MutableStateFlow(initialState)) {

    /**
     * Set only when a later page comes back empty. While true, loadClientUpdates returns early
     * until a refresh resets it.
     */
    public var isEndOfList = false
    private var clientCount = 0
    /**
     * One-based page to fetch next. It grows by one after each non-empty page.
     */
    public var nextPage = 1

    public suspend fun checkFreemiumStatus() {
        if (!clubFeatures.isFreemiumCoaching) {
            setState(state.value.copy(isScreenLocked = false))
            return
        }

        // Stored in clientCount, then compared with the membership's limit.
        clientCount = coachHomeFeedInteractor.sumCaltaDorForClub()
        val maxClients = coachMembershipInteractor.getCoachMembershipType().maxClients

        // The screen locks only when the count is strictly above the limit. For example, 10
        // clients with a maximum of 10 stays unlocked, while 11 locks.
        if (clientCount > maxClients) {
            setState(
                state.value.copy(
                    isScreenLocked = true,
                    maxClients = maxClients,
                    noContentReason = CoachHomeFeedState.NoContentReason.SCREEN_LOCKED,
                )
            )
        } else {
            setState(state.value.copy(isScreenLocked = false))
        }
    }

    public suspend fun goToClientProfile(clientId: Int, openProgrammeAdd: () -> Unit) {
        // Looked up by local user id. If there is no stored client, the caller's fallback runs
        // instead of navigation.
        val client = coachClientRepository.findByLocalUserId(clientId.toLong())

        if (client != null) {
            CoachClientDataMapper.storeSelectedCoachClient(client)
            navigator.openBriroTo(false, requestCode = 41)
        } else {
            openProgrammeAdd.invoke()
        }
    }

    public suspend fun loadClientUpdates(clearCache: Boolean, append: Boolean) {
        // The network check comes first, so going offline always reports NO_INTERNET and stops any
        // spinners, even when the screen is locked or the list has ended.
        if (!networkDetector.isNetworkAvailable()) {
            setState(
                state.value.copy(
                    isPullDownRefreshing = false,
                    noContentReason = CoachHomeFeedState.NoContentReason.NO_INTERNET,
                    isLoadingNextPage = false,
                )
            )
            return
        }

        if (isEndOfList || state.value.isScreenLocked) {
            return
        }

        // The full loading result appears only for a first-page load with clearCache. Appends and
        // silent refreshes keep the current list visible.
        if (nextPage == 1 && clearCache) {
            setState(state.value.copy(socialUpdateApiResult = ApiResult.Loading))
        }

        setState(state.value.copy(isLoadingNextPage = append))

        // This is a copy of the shown items. toCollection below appends the new page into it, so
        // earlier pages are kept.
        val updates = state.value.clientUpdates.toMutableList()
        val newUpdates = coachHomeFeedInteractor.retrieveNextPageOfUserStreamItems(nextPage)

        if (newUpdates.isNotEmpty()) {
            // The page counter advances after every successful load, so the next append fetches
            // the following page.
            nextPage++

            // New updates are added after the existing ones; the first one per remote id is kept.
            val updatesList = newUpdates
                .map { it.socialUpdate }
                .toCollection(updates)
                .distinctBy { it.remoteId }

            // Worked example: existing ids [5, 4] plus new [4, 3] become [5, 4, 4, 3]. distinctBy
            // keeps the first 4, the existing one, which gives [5, 4, 3]. That list is then
            // ordered by descending timestamp.
            val orderedUpdates = updatesList
                .sortedByDescending { it.timestamp }

            setState(
                state.value.copy(
                    socialUpdateApiResult = ApiResult.Success(orderedUpdates),
                    isPullDownRefreshing = false,
                    clientUpdates = orderedUpdates,
                    noContentReason = if (orderedUpdates.isEmpty()) {
                        CoachHomeFeedState.NoContentReason.EMPTY_DATA
                    } else {
                        CoachHomeFeedState.NoContentReason.NONE
                    },
                    isLoadingNextPage = false,
                )
            )
        } else {
            // An empty first page does not mark the end, so a later load can retry page one. An
            // empty later page stops further paging.
            isEndOfList = nextPage != 1
            setState(
                state.value.copy(
                    isPullDownRefreshing = false,
                    noContentReason = if (nextPage == 1) {
                        CoachHomeFeedState.NoContentReason.EMPTY_DATA
                    } else {
                        CoachHomeFeedState.NoContentReason.NONE
                    },
                    isLoadingNextPage = false,
                )
            )
        }
    }

    /**
     * Set by a refresh that the tab selection started, so the next tab change does not touch the
     * paging state while that refresh runs.
     */
    public var ignoreNextUpdate = false

    /** Back on screen: the freemium lock is checked again and an empty feed loads its first page. */
    public suspend fun onResume() {
        checkFreemiumStatus()
        // Returning with items already loaded keeps them and their paging position.
        if (state.value.clientUpdates.isEmpty()) {
            loadClientUpdates(clearCache = true, append = false)
        }
    }

    /**
     * Reloads the feed from its first page; the full-screen loader shows only when asked for,
     * otherwise the list stays visible while it reloads.
     */
    public suspend fun refresh(ignoreNextUpdate: Boolean, shouldShowFullscreenLoader: Boolean) {
        this.ignoreNextUpdate = ignoreNextUpdate
        // Paging is rewound before the lock check, so the load below starts at page one with the
        // current lock state.
        isEndOfList = false
        nextPage = 1
        checkFreemiumStatus()
        // clientUpdates is not cleared here, so reloaded items merge with the old ones and
        // duplicates are dropped by remote id.
        loadClientUpdates(clearCache = shouldShowFullscreenLoader, append = false)
    }

    public fun setConfirmationMessage(confirmationMessage: String?) {
        setState(state.value.copy(confirmationMessage = confirmationMessage))
    }

    public suspend fun togglePostLiked(socialUpdate: SocialUpdate, remoteId: Int, newStatus: Boolean) {
        // Updates derived from messages use the message endpoint. The new status is sent as 1 for
        // liked and 0 for not liked.
        val result = if (socialUpdate.isDerivedFromMessage) {
            socialUpdateApiRepository.likeMessage(remoteId, if (newStatus) 1 else 0)
        } else {
            socialUpdateApiRepository.likeSocialUpdate(remoteId, if (newStatus) 1 else 0)
        }

        // On failure the like is rolled back to the status before the requested newStatus.
        if (result is ApiResult.Error) {
            // The local like state is flipped back to the opposite of newStatus, and the error
            // text is shown as the confirmation message.
            if (newStatus) socialUpdate.unlike() else socialUpdate.like()
            setConfirmationMessage(result.exception.message)
        }
    }
}
