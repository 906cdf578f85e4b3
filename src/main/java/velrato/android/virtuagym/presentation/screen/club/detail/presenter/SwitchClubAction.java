package velrato.android.virtuagym.presentation.screen.club.detail.presenter;

import androidx.lifecycle.LifecycleKt;

import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Zero-argument callback that starts the club switch for the presenter it holds. It is invoked
 * like a Kotlin lambda and always returns Unit.
 */
public final class SwitchClubAction implements Function0<Unit> {
    public final ClubDetailPresenter presenter;

    public SwitchClubAction(ClubDetailPresenter clubDetailPresenter) {
        this.presenter = clubDetailPresenter;
    }

    @Override
    public final Unit invoke() {
        // The item is read at the moment of invocation rather than at construction, so the
        // callback uses whatever item is current when it fires.
        ClubDetailPresenter clubDetailPresenter = this.presenter;
        ClubDetailItem clubDetailItem = clubDetailPresenter.getClubDetailItem();
        // When no club detail item is loaded yet, invoking the callback does nothing.
        if (clubDetailItem != null) {
            // This launches a coroutine in the presenter's lifecycle scope, so the switch is
            // cancelled if that lifecycle is destroyed. It keeps the default context and start mode.
            BuildersKt.launch(LifecycleKt.getCoroutineScope(clubDetailPresenter.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClubDetailPresenterSwitchClubClosure1x1(clubDetailPresenter, clubDetailItem));
        }
        return Unit.INSTANCE;
    }
}
