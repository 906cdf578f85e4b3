package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.api.media.jsonmodel.MediaJsonModel
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.TimeUnit
import kotlin.math.max

internal class PollViewModel(
    initialState: PollState,
    private val pollApiRepository: PollApiRepository,
) : BaseViewModel<PollState>(MutableStateFlow(initialState)) {

    enum class PollConfirmationViewType(val messageResId: Int?) {
        NONE(null),
        MAX_VOTES_REACHED(R.string.poll_max_votes_reached),
        ERROR_UPLOADING_VOTES(R.string.error_uploading_votes),
    }

    init {
        // This writes into the initial state object itself instead of going through setState, so
        // it has to run before anything reads the state.
        with(state.value) {
            // If there is an end date and the end date is in the past, then the voting has ended
            val endDateReached = poll.timestampEnd > 0 && ActivitySyncCallbacks.getCurrentMillis(Timestamp.Factory) > poll.timestampEnd
            votingHasEnded = endDateReached

            // If the results are not visible yet, the total votes are the size of the voted list
            // If results are visible, the total votes are the sum of all votes
            totalVotes = if (!poll.resultsVisible) {
                // While results are hidden, only the user's own votes are counted, for example 2
                // selected options give 2.
                poll.voted.size
            } else {
                poll.options.sumOf { it.votes }
            }
        }
    }

    /**
     * @return `true` if the visibility time is already reached has passed.
     */
    fun isResultsTimeReached(): Boolean {
        // timestampResultsVisible is read as seconds, unlike the millisecond clock used for the
        // end date in init.
        val pollResultVisibilityTime = Timestamp(state.value.poll.timestampResultsVisible.toLong(), TimeUnit.SECONDS)
        return pollResultVisibilityTime.isBefore(Timestamp.Factory.now())
    }

    fun buildUpdatedPoll(): MediaJsonModel {
        // copy() is shallow, so the options and voted list are still shared with the current state
        // and get changed in place below.
        val pollCopy = state.value.poll.copy()

        val initialVotes = pollCopy.voted.toSet()
        val localVotes = state.value.localVotes.toSet()

        // Only the differences are applied. With voted {a,b} and local {b,c}, c gains one vote and
        // a loses one.
        val votesToAdd = localVotes - initialVotes
        val votesToRemove = initialVotes - localVotes

        votesToAdd.forEach { guid ->
            pollCopy.options.find { it.guid == guid }?.let {
                it.votes += 1
                // A guid with no matching option is skipped and never added to voted.
                pollCopy.voted.add(guid)
            }
        }

        votesToRemove.forEach { guid ->
            pollCopy.options.find { it.guid == guid }?.let {
                // To avoid negative votes, we set the votes to max(0, votes - 1)
                it.votes = max(0, it.votes - 1)
                pollCopy.voted.remove(guid)
            }
        }
        return pollCopy
    }

    fun showConfirmation(type: PollConfirmationViewType) {
        setState(
            state.value.copy(confirmationViewType = type)
        )
    }

    /**
     * The user's updated vote selection is updated on the API server
     */
    suspend fun submitLocalVotes() {
        setState(
            state.value.copy(isSubmitInProgress = true)
        )
        // Local votes are read after the in-progress flag is set, so they must not change while
        // the request runs.
        val apiResult = pollApiRepository.putVotes(state.value.localVotes, state.value.poll.guid)
        if (apiResult is ApiResult.Success) {
            val updatedPoll = buildUpdatedPoll()
            setState(
                state.value.copy(
                    poll = updatedPoll,
                    areResultsVisible = state.value.localVotes.isNotEmpty(),
                ).apply {
                    totalVotes = if (!poll.resultsVisible) poll.voted.size else poll.options.sumOf { it.votes }
                }
            )
        } else if (apiResult is ApiResult.Error) {
            // Show an error message, reset local votes back to the original state
            showConfirmation(PollConfirmationViewType.ERROR_UPLOADING_VOTES)
            // On error the selection goes back to the last confirmed votes. Results other than
            // Success or Error change nothing.
            setState(
                state.value.copy(localVotes = state.value.poll.voted)
            )
        }
        setState(
            state.value.copy(isSubmitInProgress = false)
        )
    }

    /**
     * The user has requested to remove their vote, so we update the value they had previously submitted in the api server.
     */
    suspend fun submitVoteRemoval() {
        setState(
            state.value.copy(localVotes = emptyList(), isSubmitInProgress = true)
        )
        // The local selection is cleared before the request, so buildUpdatedPoll removes every
        // vote this user had before.
        val apiResult = pollApiRepository.putVotes(emptyList(), state.value.poll.guid)
        if (apiResult is ApiResult.Success) {
            val updatedPoll = buildUpdatedPoll()
            setState(
                state.value.copy(
                    poll = updatedPoll,
                    areResultsVisible = false,
                ).apply {
                    totalVotes = if (!poll.resultsVisible) poll.voted.size else poll.options.sumOf { it.votes }
                }
            )
        } else if (apiResult is ApiResult.Error) {
            // Show an error message, reset local votes back to the original state
            showConfirmation(PollConfirmationViewType.ERROR_UPLOADING_VOTES)
            // On failure the cleared selection is put back from poll.voted.
            setState(
                state.value.copy(localVotes = state.value.poll.voted)
            )
        }
        // Reset the in-progress flag in any case
        setState(
            state.value.copy(isSubmitInProgress = false)
        )
    }

    /**
     * A tap on an option. In a single-choice poll the tap is the vote itself (sent at once; a tap
     * on the option already voted for removes the vote). In a multi-choice poll it selects or
     * deselects the option locally, up to the poll's selection limit, until the member submits.
     */
    suspend fun onOptionTap(guid: String) {
        val current = state.value
        if (current.poll.selectionLimit <= 1) {
            if (current.poll.voted.contains(guid)) {
                submitVoteRemoval()
            } else {
                setState(current.copy(localVotes = listOf(guid)))
                submitLocalVotes()
            }
        } else if (current.localVotes.contains(guid)) {
            setState(current.copy(localVotes = current.localVotes - guid))
        } else if (current.localVotes.size >= current.poll.selectionLimit) {
            showConfirmation(PollConfirmationViewType.MAX_VOTES_REACHED)
        } else {
            setState(current.copy(localVotes = current.localVotes + guid))
        }
    }

    fun setResultsVisible(visible: Boolean) {
        setState(state.value.copy(areResultsVisible = visible))
    }

    fun toggleShowVisibilityDialog(show: Boolean) {
        setState(state.value.copy(showVisibilityDialog = show))
    }
}
