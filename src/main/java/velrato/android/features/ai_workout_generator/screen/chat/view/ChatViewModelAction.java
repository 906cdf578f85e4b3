package velrato.android.features.ai_workout_generator.screen.chat.view;

import velrato.android.common.presentation.base.BaseViewModel;
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatState;
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback over the chat view model; caseIndex 0 to 3 dismiss the dialog, 4 hides the bottom
 * sheet, any other value updates state.
 */
public final class ChatViewModelAction implements Function0 {
    public final int caseIndex;
    public final AiWorkoutChatViewModel viewModel;

    public ChatViewModelAction(AiWorkoutChatViewModel aiWorkoutChatViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = aiWorkoutChatViewModel;
    }

    @Override
    public final Object invoke() {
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
                this.viewModel.hideBottomSheet();
                return Unit.INSTANCE;
            default:
                BaseViewModel baseViewModel = this.viewModel;
                // Copies the current state changing only the fifteenth field to true; mask 49151
                // (0xBFFF) leaves bit 14 clear, marking that field as supplied.
                baseViewModel.setState(AiWorkoutChatState.copy$default((AiWorkoutChatState) baseViewModel.state.getValue(), false, false, false, null, null, null, false, false, false, false, false, null, null, null, true, null, 49151));
                return Unit.INSTANCE;
        }
    }
}
