/*
 * Drives a paged leaderboard screen. It first loads the user's privacy settings, and it fetches
 * pages of entries for the club and selected period only when those settings leave the user
 * visible. The first page also picks a highlighted row for the current user: the row from the page
 * if the user is in it, otherwise a locally built preview that a separate per-user fetch then
 * replaces. Results go into one immutable state object through setState, while the page counter,
 * the end flag and the initial-load guard are plain fields kept outside it. reset clears both
 * kinds of state so that performInitialLoad can run again, which is how a saved privacy change
 * reloads the screen.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository
import velrato.android.common.domain.model.userprivacy.UserPrivacy
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.features.fitpoints.domain.api.LeaderboardApiRepository
import velrato.android.features.fitpoints.domain.model.LeaderboardEntry
import velrato.android.logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@StabilityInferred(parameters = 0)
class LeaderboardViewModel(
    state: LeaderboardState,
    private val userDetails: UserDetails,
    private val leaderboardApiRepository: LeaderboardApiRepository,
    private val userPrivacyApiRepository: UserPrivacyApiRepository,
) : BaseViewModel<LeaderboardState>(MutableStateFlow(state)) {
    /** The screen's state as a read-only flow. */
    val stateFlow: StateFlow<LeaderboardState>
        get() = state

    /**
     * Set only when a page after the first comes back empty. Once true, every
     * loadLeaderboardEntries call returns at once until reset clears it.
     */
    private var isEndReached = false
    /**
     * Set before the first suspending call, so a second performInitialLoad started while the first
     * is waiting returns without doing anything.
     */
    var initialLoadStarted = false
    /**
     * Holds the last page that loaded. It advances only after a nextPage request succeeds, so a
     * failed next page is asked for again under the same number.
     */
    private var currentPage = 1

    /**
     * Builds a rank-0, score-0 row from local profile data. The name depends on privacy: display
     * name when settings are not loaded, hidden or set to full_name; first name for
     * first_name_only; username for any other value.
     */
    private fun buildCurrentUserEntry(): LeaderboardEntry {
        val userId = UserDetails.userId
        val userPrivacy = stateFlow.value.userPrivacyApiResult

        val name =
            if (userPrivacy !is ApiResult.Success || userPrivacy.data.visibleOnLeaderboard == "not_visible") {
                UserDetails.displayName
            } else if (userPrivacy.data.visibleName == "full_name") {
                UserDetails.displayName
            } else if (userPrivacy.data.visibleName == "first_name_only") {
                UserDetails.firstName
            } else {
                userDetails.getUsername()
            }

        // Falls back to an empty avatar when none is stored.
        val avatar = VelratoAppBase.prefs.getStringWithDefault("profile.avatar", "")
        return LeaderboardEntry(
            userId = userId,
            rank = 0,
            totalScore = 0,
            avatar = avatar,
            name = name,
            isPreview = true,
            isLoading = true,
        )
    }

    /**
     * Appends the requested page to the stored entries. It chooses the current user's row only
     * while still on page 1, and it records the outcome of every call in state.
     */
    suspend fun loadLeaderboardEntries(showLoader: Boolean = true, nextPage: Boolean = false) {
        if (isEndReached) return

        // Only a first-page load with the loader clears the list and shows Loading. Any other call
        // keeps the shown entries and only sets the next-page flag.
        if (currentPage == 1 && showLoader) {
            setState(
                stateFlow.value.copy(
                    leaderboardApiResult = ApiResult.Loading,
                    isLoadingNextPage = nextPage,
                    allLoaderboardEntries = listOf(),
                )
            )
        } else {
            setState(stateFlow.value.copy(isLoadingNextPage = nextPage))
        }

        val allLeaderboardEntries = stateFlow.value.allLoaderboardEntries!!.toMutableList()
        val clubId = UserDetails.clubId
        val period = stateFlow.value.selectedPeriodOption.periodValue
        // For example, with currentPage 3, a nextPage call asks for page 4 and a plain call asks
        // for page 3 again.
        val pageToRequest = if (nextPage) currentPage + 1 else currentPage

        when (val result = leaderboardApiRepository.getLeaderboardEntries(pageToRequest, clubId, period)) {
            is ApiResult.Success -> {
                allLeaderboardEntries.addAll(result.data)

                // An empty first page does not mark the end, so later calls can still request page
                // 1.
                isEndReached = result.data.isEmpty() && currentPage != 1

                if (nextPage) {
                    currentPage += 1
                }

                if (currentPage == 1) {
                    // No user entry is shown when the leaderboard holds at most one entry
                    val userPreviewEntry =
                        if (result.data.isEmpty() || result.data.size == 1) {
                            null
                        } else {
                            // If the user appears in the first page, that row is used; otherwise a
                            // preview is built from local data.
                            result.data.firstOrNull { it.userId == UserDetails.userId } ?: run {
                                Logger.logWithTag("userPreview created", "userPreview")
                                buildCurrentUserEntry()
                            }
                        }

                    Logger.logWithTag("currentUserLeaderboardEntry: ${userPreviewEntry?.userId ?: 0}", "userPreview")

                    setState(
                        stateFlow.value.copy(
                            leaderboardApiResult = result,
                            currentUserLeaderboardEntry = userPreviewEntry,
                            isLoadingNextPage = false,
                            allLoaderboardEntries = allLeaderboardEntries
                        )
                    )

                    // A preview row always triggers the per-user fetch, which replaces it. A row
                    // taken from the page triggers it only if its isPreview is true.
                    if (userPreviewEntry != null && userPreviewEntry.isPreview!!) {
                        loadUserLeaderboardEntry()
                    }
                } else {
                    setState(
                        stateFlow.value.copy(
                            leaderboardApiResult = result,
                            isLoadingNextPage = false,
                            allLoaderboardEntries = allLeaderboardEntries
                        )
                    )
                }
            }

            is ApiResult.Error -> {
                // On error the entries and currentPage stay as they were, so the next call asks
                // for the same page.
                setState(stateFlow.value.copy(leaderboardApiResult = result, isLoadingNextPage = false))
            }

            else -> {
                setState(stateFlow.value.copy(leaderboardApiResult = result, isLoadingNextPage = false))
            }
        }
    }

    /**
     * Fetches the user's own rank for the club and period and puts it in place of the preview row.
     */
    private suspend fun loadUserLeaderboardEntry() {
        setState(stateFlow.value.copy(userLeaderboardEntryApiResult = ApiResult.Loading))

        val clubId = UserDetails.clubId
        val period = stateFlow.value.selectedPeriodOption.periodValue
        // The repository takes the user id as a Long.
        val userId = UserDetails.userId.toLong()

        when (val result = leaderboardApiRepository.getUserLeaderboardEntry(clubId, period, userId)) {
            is ApiResult.Success -> {
                setState(
                    stateFlow.value.copy(
                        userLeaderboardEntryApiResult = result,
                        currentUserLeaderboardEntry = result.data
                    )
                )
            }

            is ApiResult.Error -> {
                // On failure the user still gets a placeholder row with rank 0, marked
                // isLoading = false to tell it apart from the preview built before the fetch.
                val userPreviewEntry = buildCurrentUserEntry()
                setState(
                    stateFlow.value.copy(
                        userLeaderboardEntryApiResult = result,
                        currentUserLeaderboardEntry = LeaderboardEntry(
                            userId = userPreviewEntry.userId,
                            rank = 0,
                            totalScore = 0,
                            avatar = userPreviewEntry.avatar,
                            name = userPreviewEntry.name,
                            isPreview = true,
                            isLoading = false
                        )
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Runs once per reset. It loads privacy settings first, because both the visibility check and
     * the preview name read them from state.
     */
    suspend fun performInitialLoad() {
        if (initialLoadStarted) {
            return
        }
        initialLoadStarted = true

        setState(stateFlow.value.copy(userPrivacyApiResult = ApiResult.Loading))
        when (val result = userPrivacyApiRepository.getPrivacySettings()) {
            is ApiResult.Success -> {
                setState(stateFlow.value.copy(userPrivacyApiResult = result))

                // A hidden user gets no leaderboard request at all.
                if (hasVisiblePrivacy()) {
                    loadLeaderboardEntries()
                }
            }

            is ApiResult.Error -> setState(stateFlow.value.copy(userPrivacyApiResult = result))
            else -> {}
        }
    }

    /**
     * Clears paging fields and user-specific results. The privacy settings, leaderboardApiResult
     * and selected period stay, so hasVisiblePrivacy still answers from the old settings until
     * they are fetched again.
     */
    fun reset() {
        isEndReached = false
        initialLoadStarted = false
        currentPage = 1

        setState(
            stateFlow.value.copy(
                userPrivacyPutResult = null,
                userLeaderboardEntryApiResult = null,
                currentUserLeaderboardEntry = null,
                allLoaderboardEntries = null
            )
        )
    }

    /**
     * Does nothing until settings have loaded. It sends a copy of them with only
     * visibleOnLeaderboard changed to "visible".
     */
    suspend fun setLeaderboardPrivacySettingToOpen() {
        if (stateFlow.value.userPrivacyApiResult !is ApiResult.Success) {
            return
        }

        setState(stateFlow.value.copy(userPrivacyPutResult = ApiResult.Loading))

        val userPrivacyToPut = (stateFlow.value.userPrivacyApiResult as ApiResult.Success<UserPrivacy>).data.copy(visibleOnLeaderboard = "visible")
        when (val result = userPrivacyApiRepository.sendPrivacySettings(userPrivacyToPut)) {
            is ApiResult.Success -> {
                setState(stateFlow.value.copy(userPrivacyPutResult = result))

                // reset and reload to refresh users initial
                reset()
                // Because reset cleared the guard, this fetches privacy settings again and then
                // page 1, so the user's name and visibility reflect the saved change.
                performInitialLoad()
            }

            is ApiResult.Error -> setState(stateFlow.value.copy(userPrivacyPutResult = result))
            else -> {}
        }
    }

    /**
     * False while settings are loading or have failed, and when the user chose not_visible. Any
     * other visibility value counts as visible.
     */
    fun hasVisiblePrivacy(): Boolean {
        val userPrivacy = stateFlow.value.userPrivacyApiResult
        return userPrivacy is ApiResult.Success && userPrivacy.data.visibleOnLeaderboard != "not_visible"
    }
}
