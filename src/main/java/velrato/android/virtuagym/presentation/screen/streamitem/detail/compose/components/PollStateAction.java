/*
 * Changes the state of a poll view model in response to a UI action; each branch reads the current
 * PollState from the view model's state flow, builds a copy with some fields replaced and sets it
 * back.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import velrato.android.common.presentation.base.BaseViewModel;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PollState;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PollViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PollStateAction implements Function0 {

    // 0 toggles the results, anything else resets the poll state flags
    public final int variant;

    public final PollViewModel viewModel;

    public PollStateAction(PollViewModel pollViewModel, int variant) {
        this.variant = variant;
        this.viewModel = pollViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                PollViewModel pollViewModel = this.viewModel;
                MutableStateFlow<PollState> stateFlow = pollViewModel.state;
                // Read before any setState so the reached-time branch can invert the old value,
                // for example true becomes false.
                boolean areResultsVisible = stateFlow.getValue().areResultsVisible;
                // Before results time is reached a different copy is set than after; only the
                // later branch writes the inverted flag, so toggling takes effect only once
                // isResultsTimeReached returns true.
                if (!pollViewModel.isResultsTimeReached()) {
                    pollViewModel.setState(PollState.copy$default(stateFlow.getValue(), null, null, false, true, false, null, 223));
                } else {
                    pollViewModel.setState(PollState.copy$default(stateFlow.getValue(), null, null, false, false, !areResultsVisible, null, 191));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Case 1 and the default are identical; the view model is used through
                // BaseViewModel, so its state value is cast back to PollState.
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.setState(PollState.copy$default((PollState) baseViewModel.state.getValue(), null, null, false, false, false, null, 223));
                return Unit.INSTANCE;
            }
            default: {
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.setState(PollState.copy$default((PollState) baseViewModel.state.getValue(), null, null, false, false, false, null, 223));
                return Unit.INSTANCE;
            }
        }
    }
}
