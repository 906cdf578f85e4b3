/*
 * Zero-argument callback that starts the presenter's onViewCreated coroutine in the presenter's
 * own coroutine scope and returns Unit at once, without waiting for that coroutine.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class HomeNavigationPresenterViewCreatedLauncher implements Function0 {
    /**
     * Presenter whose scope hosts the coroutine; it is also handed to the coroutine body.
     */
    public final HomeNavigationPresenter presenter;

    public HomeNavigationPresenterViewCreatedLauncher(HomeNavigationPresenter homeNavigationPresenter) {
        this.presenter = homeNavigationPresenter;
    }

    @Override
    public final Object invoke() {
        HomeNavigationPresenter homeNavigationPresenter = this.presenter;
        // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the
        // body right away. The returned Job is dropped, so only cancelling the presenter's scope
        // stops the work.
        BuildersKt.launch(homeNavigationPresenter.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeNavigationPresenter$onViewCreated$1$1(homeNavigationPresenter, null));
        return Unit.INSTANCE;
    }
}
