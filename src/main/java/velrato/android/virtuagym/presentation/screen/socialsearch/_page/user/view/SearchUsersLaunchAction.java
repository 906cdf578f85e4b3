package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view;

import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.model.SearchUsersState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the users-list coroutine in the given scope when invoked, capturing the state and view
 * model at creation time.
 */
public final class SearchUsersLaunchAction implements Function0 {

    public final CoroutineScope scope;

    public final SearchUsersState state;

    public final SearchUsersViewModel vm;

    public SearchUsersLaunchAction(CoroutineScope coroutineScope, SearchUsersState searchUsersState, SearchUsersViewModel searchUsersViewModel) {
        this.scope = coroutineScope;
        this.state = searchUsersState;
        this.vm = searchUsersViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SearchUsersViewModel vm = this.vm;
        SearchUsersState state = this.state;
        // A null continuation is passed because the block only gets its continuation when the
        // coroutine starts.
        SearchUsersScreenUsersListClosure3x1x1 block = new SearchUsersScreenUsersListClosure3x1x1(state, vm, null);
        // The mask 3 leaves out the context and start arguments, so the launch uses the scope's
        // own context and starts right away.
        BuildersKt.c(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
