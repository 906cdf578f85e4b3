/*
 * Launches a poll coroutine in the captured scope each time it is invoked, building the block from
 * the captured enabled flag and poll view model.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PollViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class PollLaunchAction implements Function0 {

    public final CoroutineScope scope;

    public final boolean enabled;

    public final PollViewModel vm;

    public PollLaunchAction(CoroutineScope coroutineScope, boolean enabled, PollViewModel pollViewModel) {
        this.scope = coroutineScope;
        this.enabled = enabled;
        this.vm = pollViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The block is built without a continuation; launch creates the running instance and
        // supplies one, and each invoke starts a separate coroutine.
        PollRowPollRowClosure1x1x2x2x1x1 block = new PollRowPollRowClosure1x1x2x2x1x1(enabled, vm, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
