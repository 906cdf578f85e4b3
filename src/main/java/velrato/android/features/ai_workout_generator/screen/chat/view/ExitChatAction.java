/*
 * Callback that closes the chat screen by dismissing the view model's dialog and then finishing
 * the activity.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view;

import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivity;
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitChatAction implements Function0 {
    public final int caseIndex;
    public final AiWorkoutChatViewModel viewModel;
    public final AiWorkoutChatActivity activity;

    /**
     * The view model and activity are held for the lifetime of this callback and used only when
     * invoke runs.
     */
    public ExitChatAction(AiWorkoutChatViewModel aiWorkoutChatViewModel, AiWorkoutChatActivity aiWorkoutChatActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = aiWorkoutChatViewModel;
        this.activity = aiWorkoutChatActivity;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same two steps, so caseIndex, whatever its value, does not change
        // the outcome.
        switch (this.caseIndex) {
            case 0:
                AiWorkoutChatViewModel aiWorkoutChatViewModel = this.viewModel;
                AiWorkoutChatActivity aiWorkoutChatActivity = this.activity;
                // The dialog is dismissed on the view model before finish is called on the
                // activity, and both calls happen synchronously within invoke.
                aiWorkoutChatViewModel.dismissDialog();
                aiWorkoutChatActivity.finish();
                return Unit.INSTANCE;
            default:
                AiWorkoutChatViewModel aiWorkoutChatViewModel2 = this.viewModel;
                AiWorkoutChatActivity aiWorkoutChatActivity2 = this.activity;
                aiWorkoutChatViewModel2.dismissDialog();
                aiWorkoutChatActivity2.finish();
                return Unit.INSTANCE;
        }
    }
}
