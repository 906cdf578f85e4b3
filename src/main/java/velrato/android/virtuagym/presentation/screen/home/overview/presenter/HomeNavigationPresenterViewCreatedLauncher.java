package velrato.android.virtuagym.presentation.screen.home.overview.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Callback that starts the presenter's view-created work as a coroutine, so the caller is not
 * blocked.
 */
public final class HomeNavigationPresenterViewCreatedLauncher implements Function0 {
    public final HomeNavigationPresenter presenter;

    public HomeNavigationPresenterViewCreatedLauncher(HomeNavigationPresenter homeNavigationPresenter) {
        this.presenter = homeNavigationPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HomeNavigationPresenter homeNavigationPresenter = this.presenter;
        // The coroutine runs in the presenter's own scope, so cancelling that scope also stops
        // this work.
        BuildersKt.c(homeNavigationPresenter.getCoroutineScope(), null, null, new HomeNavigationPresenter$onViewCreated$1$1(homeNavigationPresenter, null), 3);
        return Unit.INSTANCE;
    }
}
