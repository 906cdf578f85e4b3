/*
 * Runs one of two poll submissions in a coroutine: a vote removal when selected is true, otherwise
 * submission of the view model's local votes.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PollViewModel

import kotlinx.coroutines.CoroutineScope

internal class PollRowPollRowClosure1x1x2x2x1x1(
    private val selected: Boolean,
    private val viewModel: PollViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (selected) viewModel.submitVoteRemoval() else viewModel.submitLocalVotes()
    }
}
