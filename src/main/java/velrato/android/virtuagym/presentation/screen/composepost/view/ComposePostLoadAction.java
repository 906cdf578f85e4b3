package velrato.android.virtuagym.presentation.screen.composepost.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Callback that starts the screen's load coroutine in the given scope each time it is invoked.
 */
public final class ComposePostLoadAction implements Function0 {

    public final CoroutineScope scope;
    public final ComposePostViewModel viewModel;

    public ComposePostLoadAction(CoroutineScope scope, ComposePostViewModel viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ComposePostScreenKt$ComposePostScreen$6$1$1 block = new ComposePostScreenKt$ComposePostScreen$6$1$1(viewModel, null);
        // Mask 3 keeps the default context and start mode for the two null launch arguments.
        BuildersKt.c(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
