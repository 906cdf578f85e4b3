package velrato.android.qr_code_check_in.presentation.screen.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Callback that starts the QR code refresh. It keeps the presenter, so each call launches in
 * whatever coroutine scope the presenter returns at that moment.
 */
public final class StartQrCodeRefreshTimerAction implements Function0 {
    public final QrCodeGeneratorPresenter presenter;

    public StartQrCodeRefreshTimerAction(QrCodeGeneratorPresenter qrCodeGeneratorPresenter) {
        this.presenter = qrCodeGeneratorPresenter;
    }

    /**
     * The job uses the scope's context and starts immediately.
     */
    @Override
    public final Object invoke() {
        // Launches the QR code refresh in the presenter's coroutine scope.
        BuildersKt.launch(this.presenter.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QrCodeGeneratorPresenterStartQrCodeRefreshTimerSubscriptionClosure(this.presenter));
        return Unit.INSTANCE;
    }
}
