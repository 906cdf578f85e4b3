/*
 * Turns a callback into a coroutine launch on the given scope, with the integer kind choosing
 * which view-model job to start. invoke returns as soon as the coroutine is launched with the
 * empty context and default start mode, so the work runs asynchronously and the caller never sees
 * its outcome.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen;

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class PostDetailLaunchAction
        implements Function0 {

    /**
     * Chooses the job: 0 and 1 start their own closures, and every other value starts the third.
     */
    public final int $kind;
    public final CoroutineScope scope;
    public final PostDetailViewModel viewModel;

    public PostDetailLaunchAction(CoroutineScope scope, PostDetailViewModel viewModel, int kind) {
        this.$kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    /**
     * The launched coroutine is a child of scope, so cancelling that scope also stops any job
     * started here.
     */
    @Override
    public final Object invoke() {
        switch ($kind) {
            case 0: {
                CoroutineScope scope = this.scope;
                PostDetailViewModel viewModel = this.viewModel;
                // The closure receives the same view model this action holds.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostDetailScreenSendMessageComponentClosure1x2x1x1(viewModel));
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope scope2 = this.scope;
                PostDetailViewModel viewModel = this.viewModel;
                BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostDetailScreenPostDetailScreenClosure5x1x1(viewModel));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope2 = this.scope;
                PostDetailViewModel viewModel = this.viewModel;
                BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostDetailScreenPostDetailScreenClosure8x1x1x1x1(viewModel));
                return Unit.INSTANCE;
            }
        }
    }
}
