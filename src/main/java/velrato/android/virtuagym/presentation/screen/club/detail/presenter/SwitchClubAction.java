package velrato.android.virtuagym.presentation.screen.club.detail.presenter;

import androidx.lifecycle.LifecycleKt;

import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Zero-argument callback that starts the club switch for the presenter it holds. It is invoked
 * like a Kotlin lambda and always returns Unit.
 */
public final class SwitchClubAction implements Function0 {
    public final ClubDetailPresenter presenter;

    public SwitchClubAction(ClubDetailPresenter clubDetailPresenter) {
        this.presenter = clubDetailPresenter;
    }

    @Override
    public final Object invoke() {
        // The item is read at the moment of invocation rather than at construction, so the
        // callback uses whatever item is current when it fires.
        ClubDetailPresenter clubDetailPresenter = this.presenter;
        ClubDetailItem clubDetailItem = clubDetailPresenter.clubDetailItem;
        // When no club detail item is loaded yet, invoking the callback does nothing.
        if (clubDetailItem != null) {
            // This launches a coroutine in the presenter's lifecycle scope, so the switch is
            // cancelled if that lifecycle is destroyed. The mask 3 keeps the default context and
            // start mode.
            BuildersKt.c(LifecycleKt.getCoroutineScope(clubDetailPresenter.getLifecycle()), null, null, new ClubDetailPresenterSwitchClubClosure1x1(clubDetailPresenter, clubDetailItem, null), 3);
        }
        return Unit.INSTANCE;
    }
}
