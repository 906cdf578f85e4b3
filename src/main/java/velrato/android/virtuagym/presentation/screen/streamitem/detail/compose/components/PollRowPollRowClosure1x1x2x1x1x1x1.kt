/*
 * Handles a tap on one poll option by editing a copy of the view model's local votes and writing
 * it back through setState. Single-choice polls submit right away. Multi-choice polls only update
 * local state: they hide the results when the selection no longer matches the poll's recorded
 * votes, or flag that the maximum is reached.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import velrato.android.common.domain.api.media.jsonmodel.PollOptionJsonModel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PollViewModel

import kotlinx.coroutines.CoroutineScope

// Toggles the vote for a poll option, respecting the poll's selection limit.
internal class PollRowPollRowClosure1x1x2x1x1x1x1(
    private val viewModel: PollViewModel,
    private val option: PollOptionJsonModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val guid = option.guid
        val state = viewModel.state.value
        val limit = state.poll.selectionLimit
        // True when this option is already among the local votes. The order of the when below
        // matters, because the single-choice pick is tested before the deselect case.
        val current = if (state.localVotes.isNotEmpty() && state.localVotes.contains(guid)) true else false
        // Edits a fresh mutable copy, and the state only changes through the setState calls below.
        val votes = viewModel.state.value.localVotes.toMutableList()
        when {
            // With limit 1, localVotes [a] and a tap on b, the list becomes [b] and is submitted
            // at once.
            limit == 1 && !current -> {
                votes.clear()
                votes.add(guid)
                viewModel.setState(viewModel.state.value.copy(localVotes = votes))
                viewModel.submitLocalVotes()
            }
            current -> {
                votes.remove(guid)
                // Compared as sets, so order is ignored, and results stay visible only if they
                // already were and the remaining votes equal poll.voted.
                val hasChangedVotes = votes.toSet() != viewModel.state.value.poll.voted.toSet()
                viewModel.setState(
                    viewModel.state.value.copy(
                        localVotes = votes,
                        areResultsVisible = viewModel.state.value.areResultsVisible && !hasChangedVotes,
                    ),
                )
                // A single-choice poll submits the now empty selection right away.
                if (limit == 1) viewModel.submitLocalVotes()
            }
            else -> {
                // With limit 3 and three votes already held, the tap adds nothing and sets
                // MAX_VOTES_REACHED instead, and a limit of 0 or less always lands there.
                if (votes.size < limit) {
                    votes.add(guid)
                    val hasChangedVotes = votes.toSet() != viewModel.state.value.poll.voted.toSet()
                    viewModel.setState(
                        viewModel.state.value.copy(
                            localVotes = votes,
                            areResultsVisible = viewModel.state.value.areResultsVisible && !hasChangedVotes,
                        ),
                    )
                } else {
                    viewModel.setState(
                        viewModel.state.value.copy(
                            localVotes = votes,
                            confirmationViewType = PollViewModel.PollConfirmationViewType.MAX_VOTES_REACHED,
                        ),
                    )
                }
            }
        }
    }
}
