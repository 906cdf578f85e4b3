package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view;

import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.model.SearchUsersState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the users-list coroutine in the given scope when invoked, capturing the state and view
 * model at creation time.
 */
public final class SearchUsersLaunchAction implements Function0<Unit> {

    public final CoroutineScope scope;

    public final SearchUsersState state;

    public final SearchUsersViewModel vm;

    public SearchUsersLaunchAction(CoroutineScope coroutineScope, SearchUsersState searchUsersState, SearchUsersViewModel searchUsersViewModel) {
        this.scope = coroutineScope;
        this.state = searchUsersState;
        this.vm = searchUsersViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        SearchUsersViewModel vm = this.vm;
        SearchUsersState state = this.state;
        // The block gets its continuation from launch when the coroutine starts.
        // It reads the state captured when this action was created.
        SearchUsersScreenUsersListClosure3x1x1 block = new SearchUsersScreenUsersListClosure3x1x1(state, vm);
        // The empty context and default start make the launch use the scope's
        // own context and start right away.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
