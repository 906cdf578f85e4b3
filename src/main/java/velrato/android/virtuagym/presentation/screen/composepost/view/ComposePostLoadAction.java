/*
 * Zero-argument callback that, on each invoke, launches the screen's load block for the captured
 * view model in the captured coroutine scope and returns Unit without waiting.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ComposePostLoadAction implements Function0 {

    public final CoroutineScope scope;
    public final ComposePostViewModel viewModel;

    public ComposePostLoadAction(CoroutineScope scope, ComposePostViewModel viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // A new block is built on every call, so repeated invokes start separate coroutines that
        // may overlap.
        ComposePostScreenKt$ComposePostScreen$6$1$1 block = new ComposePostScreenKt$ComposePostScreen$6$1$1(viewModel, null);
        // The empty context and default start keep the scope's context and start at once.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
