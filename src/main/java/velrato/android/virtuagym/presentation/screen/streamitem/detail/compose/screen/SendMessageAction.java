/*
 * Sends the text currently held in a Compose text state through the view model, but only when
 * sending is allowed. The canSend flag is fixed at construction, so a changed value needs a fresh
 * action. When it is false, invoke does nothing at all.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class SendMessageAction
        implements Function0<Unit> {

    public final boolean canSend;
    public final MutableState textState;
    public final SoftwareKeyboardController keyboardController;
    public final CoroutineScope scope;
    public final PostDetailViewModel viewModel;

    public SendMessageAction(boolean canSend, SoftwareKeyboardController keyboardController, MutableState textState, CoroutineScope scope, PostDetailViewModel viewModel) {
        this.canSend = canSend;
        this.keyboardController = keyboardController;
        this.textState = textState;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {

        // When sending is allowed, the keyboard is hidden before the send is launched.
        if (this.canSend) {
            SoftwareKeyboardController controller = this.keyboardController;
            // The controller may be null; then only the keyboard step is skipped and the message
            // is still sent.
            if (controller != null) {
                controller.hide();
            }
            // The text is read here, before launching, so the coroutine sends the value as it was
            // at the tap even if the field changes while the send runs.
            java.lang.String text = ((TextFieldValue)this.textState.getValue()).getText();
            CoroutineScope scope = this.scope;
            PostDetailViewModel viewModel = this.viewModel;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostDetailScreenSendMessageComponentClosure1x6x1x1x1(viewModel, text));
        }
        return Unit.INSTANCE;
    }
}
