/*
 * Click handler for the chat input that picks one of two actions by caseIndex, which each
 * constructor fixes. Index 0 launches a coroutine running
 * AiWorkoutChatScreenOpenDifficultySheetClosure. Index 1 hides the keyboard, launches
 * AiWorkoutChatScreenSendMessageComponentClosure with the typed text and then clears the field.
 * Both paths launch in the captured scope and return Unit.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;

import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ChatInputAction implements Function0 {
    public final int caseIndex;
    public final CoroutineScope scope;
    /**
     * Holds a FocusManager when caseIndex is 0 and a MutableState of TextFieldValue when it is 1;
     * invoke casts it back by index, so the constructor choice and the cast must stay in step.
     */
    public final Object stateHolder;
    public final boolean sendEnabled;
    public final SoftwareKeyboardController keyboardController;
    public final AiWorkoutChatViewModel viewModel;

    public ChatInputAction(boolean sendEnabled, SoftwareKeyboardController softwareKeyboardController, MutableState mutableState, CoroutineScope coroutineScope, AiWorkoutChatViewModel aiWorkoutChatViewModel) {
        this.caseIndex = 1;
        this.sendEnabled = sendEnabled;
        this.keyboardController = softwareKeyboardController;
        this.stateHolder = mutableState;
        this.scope = coroutineScope;
        this.viewModel = aiWorkoutChatViewModel;
    }

    public ChatInputAction(CoroutineScope coroutineScope, boolean sendEnabled, SoftwareKeyboardController softwareKeyboardController, FocusManager focusManager, AiWorkoutChatViewModel aiWorkoutChatViewModel) {
        this.caseIndex = 0;
        this.scope = coroutineScope;
        this.sendEnabled = sendEnabled;
        this.keyboardController = softwareKeyboardController;
        this.stateHolder = focusManager;
        this.viewModel = aiWorkoutChatViewModel;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 takes the default branch, though the constructors only ever set 0
        // or 1.
        switch (this.caseIndex) {
            case 0:
                FocusManager focusManager = (FocusManager) this.stateHolder;
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new AiWorkoutChatScreenOpenDifficultySheetClosure(this.sendEnabled, this.keyboardController, focusManager, this.viewModel));
                return Unit.INSTANCE;
            default:
                // When sending is disabled nothing happens: no coroutine starts and the text stays
                // in the field.
                if (this.sendEnabled) {
                    SoftwareKeyboardController softwareKeyboardController2 = this.keyboardController;
                    // A null keyboard controller just skips the hide step.
                    if (softwareKeyboardController2 != null) {
                        softwareKeyboardController2.hide();
                    }
                    MutableState mutableState = (MutableState) this.stateHolder;
                    // The text is read into a String before the field is cleared below, so the
                    // launched closure receives what the user typed; swapping the two steps would
                    // send an empty string.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new AiWorkoutChatScreenSendMessageComponentClosure(this.viewModel, ((TextFieldValue) mutableState.getValue()).getText()));
                    // Resets the input to empty text once the message has been handed to the
                    // coroutine.
                    mutableState.setValue(new TextFieldValue("", 0L, null, 6, null));
                }
                return Unit.INSTANCE;
        }
    }
}
