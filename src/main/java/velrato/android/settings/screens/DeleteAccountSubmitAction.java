/*
 * Submits the text typed in a field. invoke reads the current TextFieldValue from the shared
 * MutableState and wraps the view model and that text in a coroutine block. It then hands the
 * block to BuildersKt.c with the stored scope.
 */
package velrato.android.settings.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import velrato.android.common.presentation.screen.deleteaccount.DeleteAccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteAccountSubmitAction implements Function0 {

    public final MutableState textState;

    public final CoroutineScope scope;

    public final DeleteAccountViewModel viewModel;

    public DeleteAccountSubmitAction(MutableState textState, CoroutineScope scope, DeleteAccountViewModel viewModel) {
        this.textState = textState;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The text is read once per call, so later edits do not change the submitted string. The
        // state must hold a TextFieldValue, or the cast fails.
        String text = ((TextFieldValue) this.textState.getValue()).getText();
        DeleteAccountScreenKt$DeleteAccountScreen$9$2$2$1$1 submitBlock = new DeleteAccountScreenKt$DeleteAccountScreen$9$2$2$1$1(this.viewModel, text, null);
        BuildersKt.c(this.scope, null, null, submitBlock, 3);
        return Unit.INSTANCE;
    }
}
