/*
 * Wraps a one-shot action that starts a coroutine in the given scope and hands it the community
 * view model, with actionType picking which suspend block is launched. invoke() returns Unit at
 * once and does not wait for the coroutine to finish.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CommunityCoroutineLaunchAction implements Function0 {
    // Selects which coroutine block invoke() starts.
    public final int actionType;
    public final CoroutineScope coroutineScope;
    public final CommunityViewModel viewModel;

    public CommunityCoroutineLaunchAction(CoroutineScope coroutineScope, CommunityViewModel communityViewModel, int actionType) {
        this.actionType = actionType;
        this.coroutineScope = coroutineScope;
        this.viewModel = communityViewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks the first block; every other value, negative ones included, falls through
        // to the refresh block.
        switch (this.actionType) {
            case 0:
                // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's own
                // context, and DEFAULT start schedules it right away.
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeCommunityScreenHomeCommunityScreenClosure4x1x1(this.viewModel, null));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeCommunityScreenHomeCommunityScreenOnRefreshClosure1x1x2x1(this.viewModel, null));
                return Unit.INSTANCE;
        }
    }
}
