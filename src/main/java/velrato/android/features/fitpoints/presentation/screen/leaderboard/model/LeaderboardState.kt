/*
 * Holds the immutable snapshot the leaderboard list is built from: the API results for entries,
 * privacy read and write, and the user's own entry, plus the paged entries, the chosen period and
 * scroll and paging flags. A null ApiResult matches none of the builder's Loading, Success or
 * Error checks, so it renders no status row. EMPTY is the starting value, with every result unset.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard.model

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.userprivacy.UserPrivacy
import velrato.android.features.fitpoints.domain.model.LeaderboardEntry

import kotlin.Unit

data class LeaderboardState(
    val leaderboardApiResult: ApiResult<List<LeaderboardEntry>>?,
    val userPrivacyApiResult: ApiResult<UserPrivacy>?,
    val userPrivacyPutResult: ApiResult<Unit>?,
    val userLeaderboardEntryApiResult: ApiResult<LeaderboardEntry?>?,
    val currentUserLeaderboardEntry: LeaderboardEntry?,
    val currentUserId: Int,
    val isLoadingNextPage: Boolean,
    val allLoaderboardEntries: List<LeaderboardEntry>?,
    val selectedPeriodOption: LeaderboardPeriodOption,
    val isScrolled: Boolean
) {

    companion object {
        /**
         * Starts on THIS_MONTH with currentUserId 0, no entries list and both flags false.
         */
        val EMPTY = LeaderboardState(leaderboardApiResult = null,
                                     userPrivacyApiResult = null,
                                     userPrivacyPutResult = null,
                                     userLeaderboardEntryApiResult = null,
                                     currentUserLeaderboardEntry = null,
                                     currentUserId = 0,
                                     isLoadingNextPage = false,
                                     allLoaderboardEntries = null,
                                     selectedPeriodOption = LeaderboardPeriodOption.THIS_MONTH,
                                     isScrolled = false
        )
    }
}
