/*
 * Zero-argument callback that launches GroupDetailScreenJoinGroupActionButtonClosure with the
 * captured group and view model in the captured coroutine scope, returning Unit without waiting
 * for it.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import velrato.android.common.domain.model.group.Group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class JoinGroupLauncher implements Function0 {
    public final CoroutineScope scope;
    /**
     * Fixed when the callback is built, so every invocation acts on this Group object, not on a
     * newer one.
     */
    public final Group group;
    public final GroupDetailViewModel viewModel;

    public JoinGroupLauncher(CoroutineScope coroutineScope, Group group, GroupDetailViewModel groupDetailViewModel) {
        this.scope = coroutineScope;
        this.group = group;
        this.viewModel = groupDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        Group group = this.group;
        // The empty context means the job runs with the scope's own dispatcher and is cancelled
        // along with the scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupDetailScreenJoinGroupActionButtonClosure(group, this.viewModel));
        return Unit.INSTANCE;
    }
}
