/*
 * Builds the leaderboard screen's lazy list rows from one LeaderboardState snapshot, in a fixed
 * order: the header, then the locked or podium block, privacy error or loader, the current user's
 * row, the entries or their load and error states, the next-page loader and a bottom spacer. Each
 * row's content is a separate item object that receives only the state, callbacks and colours it
 * needs. The builder keeps no state of its own, so every call rebuilds the whole row set from the
 * state passed in.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import androidx.compose.ui.graphics.Color
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.features.fitpoints.domain.model.LeaderboardEntry
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardPeriodOption
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel
import velrato.android.virtuagym.pro.huxsport.R

import kotlinx.coroutines.CoroutineScope

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed wherever a lazy list builder
 * function is expected.
 */
class LeaderboardListBuilder(
    val state: LeaderboardState,
    val viewModel: LeaderboardViewModel,
    val highlightColor: Color,
    val onDropdownClick: () -> Unit,
    val onHowToEarnFitpointsClicked: () -> Unit,
    val imageLoader: ImageLoader,
    val onItemClick: (LeaderboardEntry) -> Unit,
    val loaderColor: Color,
    val coroutineScope: CoroutineScope
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        // The header is always added first, whatever the load or error state.
        listScope.item(
            content = LeaderboardTabHeaderItem(viewModel, state, highlightColor, onDropdownClick, onHowToEarnFitpointsClicked)
        )

        val isPrivacyLoading = state.userPrivacyApiResult is ApiResult.Loading
        val isPrivacyPutLoading = state.userPrivacyPutResult is ApiResult.Loading
        val isPrivacyError = state.userPrivacyApiResult is ApiResult.Error
        val isPrivacyPutError = state.userPrivacyPutResult is ApiResult.Error
        // True only when neither the privacy GET nor the PUT is loading or failed.
        val isProfilePreviewStateVisible = !isPrivacyLoading && !isPrivacyPutLoading && !isPrivacyError && !isPrivacyPutError

        // The podium shows when privacy is visible or the privacy GET failed. Otherwise the locked
        // item shows only in the quiet state, so during loading or a PUT error neither block is
        // added.
        if (!viewModel.hasVisiblePrivacy() && !isPrivacyError) {
            if (isProfilePreviewStateVisible) {
                listScope.item(
                    content = LeaderboardTabLockedItem(loaderColor, highlightColor, coroutineScope, viewModel)
                )
            }
        } else {
            listScope.item(
                content = LeaderboardTabPodiumItem(state, imageLoader, onItemClick)
            )
        }

        // Error wins over loading: a failed GET combined with a pending PUT shows only the error
        // row.
        val isListDisabled = isPrivacyError || isPrivacyPutError
        val isListLoading = isPrivacyLoading || isPrivacyPutLoading

        if (isListDisabled) {
            listScope.item(content = LeaderboardTabPrivacyErrorItem(loaderColor))
        } else if (isListLoading) {
            listScope.item(content = LeaderboardTabPrivacyLoaderItem(loaderColor))
        }

        val currentUserEntry = state.currentUserLeaderboardEntry
        // Rank 3 with isPreview and isLoading both false or null adds no row, while rank 7 adds
        // one; a preview or loading entry is shown at any rank. The == true checks treat a null
        // flag as false.
        if (currentUserEntry != null && (currentUserEntry.rank > 5 || currentUserEntry.isPreview == true || currentUserEntry.isLoading == true)) {
            listScope.item(
                content = LeaderboardTabCurrentUserItem(currentUserEntry, imageLoader, loaderColor, onItemClick)
            )
        }

        // If the result is null, as in LeaderboardState.EMPTY, none of the three branches match
        // and no entry, loader or error row is added.
        if (state.leaderboardApiResult is ApiResult.Success) {
            // A null list becomes zero rows here, but the empty-state check below needs a non-null
            // empty list, so null shows nothing.
            val leaderboardEntries = state.allLoaderboardEntries ?: emptyList()

            listScope.items(
                count = leaderboardEntries.size,
                key = { index -> leaderboardEntries[index].userId },
                contentType = { index -> leaderboardEntries[index]::class },
                itemContent = { index -> LeaderboardTabEntryItem(leaderboardEntries, imageLoader, loaderColor, state, onItemClick)(this, index) }
            )

            if (state.allLoaderboardEntries?.isEmpty() == true) {
                // THIS_WEEK and THIS_MONTH are still running and get the current-timeframe text;
                // both PREVIOUS_ options get the past-timeframe text.
                val stringId = if (state.selectedPeriodOption == LeaderboardPeriodOption.THIS_MONTH || state.selectedPeriodOption == LeaderboardPeriodOption.THIS_WEEK) {
                    R.string.leaderboard_empty_state_current_timeframe
                } else {
                    R.string.leaderboard_empty_state_past_timeframe
                }
                listScope.item(content = LeaderboardTabEmptyStateItem(stringId, loaderColor))
            }
        } else if (state.leaderboardApiResult is ApiResult.Loading) {
            listScope.item(content = LeaderboardTabLoaderItem(loaderColor))
        } else if (state.leaderboardApiResult is ApiResult.Error) {
            listScope.item(content = LeaderboardTabNoNetworkItem(loaderColor))
        }

        if (state.isLoadingNextPage) {
            listScope.item(content = LeaderboardTabNextPageLoaderItem(loaderColor))
        }

        // Always added last, so the final row is not hidden behind the navigation bar.
        listScope.item {
            Spacer(Modifier.navigationBarsPadding())
        }
    }

}
