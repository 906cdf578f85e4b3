/*
 * Zero-argument callback that launches one of three coroutine blocks in the captured scope, chosen
 * by kind. Kinds 0 and 1 build the two bottom sheet content blocks from a SheetState and a
 * Function0. Every other kind builds the screen block from a keyboard controller and the view
 * model. Each invoke starts a fresh coroutine and returns Unit at once, without waiting for it to
 * finish.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ComposePostCoroutineAction implements Function0 {

    public final int kind;
    public final CoroutineScope scope;
    /**
     * Target and arg are cast inside invoke to the types the chosen branch needs, so they must
     * match kind or the call fails with a ClassCastException.
     */
    public final Object target;

    public final Object arg;

    public ComposePostCoroutineAction(CoroutineScope scope, Object target, Object arg, int kind) {
        this.kind = kind;

        this.scope = scope;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                ComposePostOptionBottomSheetContentKt$ComposePostOptionBottomSheetContent$1$1$1 block = new ComposePostOptionBottomSheetContentKt$ComposePostOptionBottomSheetContent$1$1$1((SheetState) target, (Function0) arg, null);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            case 1 -> {
                ComposePostOptionBottomSheetContentKt$ComposePostOptionBottomSheetContent$2$1$1 block = new ComposePostOptionBottomSheetContentKt$ComposePostOptionBottomSheetContent$2$1$1((SheetState) target, (Function0) arg, null);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            // Reached for every kind other than 0 and 1, negative values included.
            default -> {
                ComposePostScreenKt$ComposePostScreen$12$1$1$1$1 block = new ComposePostScreenKt$ComposePostScreen$12$1$1$1$1((SoftwareKeyboardController) target, (ComposePostViewModel) arg, null);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
        }
    }
}
