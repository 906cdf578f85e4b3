/*
 * Callback that starts the equipment flow only when a filter setup exists: it reads selmeRoSetup
 * from the chat state captured at construction and, if present, launches
 * AiWorkoutChatScreenOpenEquipmentSheetClosure in the captured scope.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup;
import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivity;
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatState;
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class FiltersLauncherAction implements Function0 {
    public final AiWorkoutChatViewModel viewModel;
    public final AiWorkoutChatActivity activity;
    public final SoftwareKeyboardController keyboardController;
    public final CoroutineScope scope;
    /**
     * State snapshot fixed at construction; invoke reads its setup field, not the view model's
     * current state, so a newer state needs a new action.
     */
    public final AiWorkoutChatState state;
    public final boolean enabled;
    public final FocusManager focusManager;

    public FiltersLauncherAction(AiWorkoutChatState aiWorkoutChatState, CoroutineScope coroutineScope, boolean enabled, SoftwareKeyboardController softwareKeyboardController, FocusManager focusManager, AiWorkoutChatViewModel aiWorkoutChatViewModel, AiWorkoutChatActivity aiWorkoutChatActivity) {
        this.state = aiWorkoutChatState;
        this.scope = coroutineScope;
        this.enabled = enabled;
        this.keyboardController = softwareKeyboardController;
        this.focusManager = focusManager;
        this.viewModel = aiWorkoutChatViewModel;
        this.activity = aiWorkoutChatActivity;
    }

    @Override
    public final Object invoke() {
        // Copying the field into a local lets the null check and the launch use the same value.
        SelmeRoSetup selmeRoSetup = this.state.selmeRoSetup;
        // When the setup is null, invoke does nothing: no coroutine starts and the keyboard and
        // focus are untouched.
        if (selmeRoSetup != null) {
            // The launched coroutine gets the enabled flag, keyboard, focus manager, view model,
            // activity and filter setup; it runs in the scope's own context and starts at once.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new AiWorkoutChatScreenOpenEquipmentSheetClosure(this.enabled, this.keyboardController, this.focusManager, this.viewModel, this.activity, selmeRoSetup));
        }
        // Unit is returned whether or not a coroutine was launched, and invoke does not wait for
        // it to finish.
        return Unit.INSTANCE;
    }
}
