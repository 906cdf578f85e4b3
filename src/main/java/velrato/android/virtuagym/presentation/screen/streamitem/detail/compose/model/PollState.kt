/*
 * Holds one poll screen's state for PollViewModel, which replaces it through setState copies;
 * localVotes is the member's selection, compared with poll.voted to work out which votes were
 * added or removed.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model

import velrato.android.common.domain.api.media.jsonmodel.MediaJsonModel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PollViewModel.PollConfirmationViewType

internal data class PollState(
    val poll: MediaJsonModel,
    val localVotes: List<String>,
    var votingHasEnded: Boolean,
    var totalVotes: Int,
    val isSubmitInProgress: Boolean,
    val showVisibilityDialog: Boolean,
    val areResultsVisible: Boolean,
    val confirmationViewType: PollConfirmationViewType,
) {
    companion object {
        /**
         * PollViewModel's init overwrites votingHasEnded and totalVotes on the state it receives.
         */
        val INITIAL = PollState(
            poll = MediaJsonModel(),
            localVotes = emptyList(),
            votingHasEnded = true,
            totalVotes = 1,
            isSubmitInProgress = false,
            showVisibilityDialog = false,
            areResultsVisible = false,
            confirmationViewType = PollConfirmationViewType.NONE,
        )
    }
}
