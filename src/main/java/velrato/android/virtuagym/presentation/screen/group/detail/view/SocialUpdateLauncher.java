/*
 * Two-argument callback that takes an int and a boolean and launches
 * GroupDetailScreenGroupDetailsContentClosure1x1x5x1x1x2x6x1x1 in the captured scope together with
 * the captured social update and view model, returning Unit immediately.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import velrato.android.common.domain.model.socialupdate.SocialUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class SocialUpdateLauncher implements Function2 {
    public final CoroutineScope scope;
    public final SocialUpdate socialUpdate;
    public final GroupDetailViewModel viewModel;

    public SocialUpdateLauncher(CoroutineScope coroutineScope, SocialUpdate socialUpdate, GroupDetailViewModel groupDetailViewModel) {
        this.scope = coroutineScope;
        this.socialUpdate = socialUpdate;
        this.viewModel = groupDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // The first argument must be a Number and the second a Boolean; otherwise the casts throw
        // before any coroutine starts.
        int intValue = ((Number) first).intValue();
        boolean booleanValue = ((Boolean) second).booleanValue();
        CoroutineScope coroutineScope = this.scope;
        SocialUpdate socialUpdate = this.socialUpdate;
        // The closure takes its values in a different order from invoke: update, boolean, view
        // model, then int.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupDetailScreenGroupDetailsContentClosure1x1x5x1x1x2x6x1x1(socialUpdate, booleanValue, this.viewModel, intValue));
        return Unit.INSTANCE;
    }
}
