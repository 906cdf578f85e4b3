/*
 * Callback that runs one view model action chosen by caseIndex: indices 0 to 3 all dismiss the
 * dialog, 4 hides the bottom sheet, and any other value marks the equipment bottom sheet as
 * closing by replacing the whole state with a modified copy.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view;

import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatState;
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatViewModelAction implements Function0<Unit> {
    public final int caseIndex;
    public final AiWorkoutChatViewModel viewModel;

    /**
     * caseIndex is not range-checked, so any value outside 0 to 4, such as 5 or -1, falls to the
     * default state update.
     */
    public ChatViewModelAction(AiWorkoutChatViewModel aiWorkoutChatViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = aiWorkoutChatViewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.caseIndex) {
            case 0:
                AiWorkoutChatViewModel aiWorkoutChatViewModel = this.viewModel;
                aiWorkoutChatViewModel.dismissDialog();
                return Unit.INSTANCE;
            case 1:
                AiWorkoutChatViewModel aiWorkoutChatViewModel2 = this.viewModel;
                aiWorkoutChatViewModel2.dismissDialog();
                return Unit.INSTANCE;
            case 2:
                AiWorkoutChatViewModel aiWorkoutChatViewModel3 = this.viewModel;
                aiWorkoutChatViewModel3.dismissDialog();
                return Unit.INSTANCE;
            case 3:
                AiWorkoutChatViewModel aiWorkoutChatViewModel4 = this.viewModel;
                aiWorkoutChatViewModel4.dismissDialog();
                return Unit.INSTANCE;
            case 4:
                // Index 4 alone calls hideBottomSheet instead of dismissing the dialog.
                this.viewModel.hideBottomSheet();
                return Unit.INSTANCE;
            default:
                AiWorkoutChatViewModel model = this.viewModel;
                // Every field is passed back from this one read, so only the closing flag differs
                // from it. The arguments to copy are positional and must follow copy's parameter
                // order; the literal true is the fifteenth, just before the selected equipment.
                AiWorkoutChatState current = model.getState().getValue();
                // Copies the current state changing only isEquipmentBottomsheetClosing to true.
                model.setState(current.copy(
                        current.getHasShownNetworkError(),
                        current.isCoachLoading(),
                        current.getShouldHideUserActions(),
                        current.getMessages(),
                        current.getDialogState(),
                        current.getBottomSheetState(),
                        current.isBottomSheetVisible(),
                        current.isKeyboardClosedDueToBottomSheet(),
                        current.getHasReceivedError(),
                        current.getShouldCancelSuggestionMessage(),
                        current.getHasShownSuggestionMessage(),
                        current.getPrefilledUserInput(),
                        current.getSelectedDifficulty(),
                        current.getSelmeRoSetup(),
                        true,
                        current.getSelectedEquipment()));
                return Unit.INSTANCE;
        }
    }
}
