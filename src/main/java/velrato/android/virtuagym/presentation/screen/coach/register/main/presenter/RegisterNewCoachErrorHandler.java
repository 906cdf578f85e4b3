package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter;

import rx.functions.Action1;

/**
 * Error callback for the presenter's Rx subscriptions, with one class serving several call sites
 * that are told apart by the variant number.
 */
public final class RegisterNewCoachErrorHandler implements Action1<Throwable> {
    public final int variant;
    public final RegisterNewCoachPresenter presenter;

    /**
     * The variant is fixed for the handler's lifetime, and only 0 is distinguished from all other
     * values.
     */
    public RegisterNewCoachErrorHandler(RegisterNewCoachPresenter registerNewCoachPresenter, int variant) {
        this.variant = variant;
        this.presenter = registerNewCoachPresenter;
    }

    @Override
    public final void call(Throwable throwable) {
        // The subscriptions hand over the failure of the sign-up or portal request, before the
        // presenter is touched.
        // Variant 0 only shows the error; any other variant also hides the loader afterwards.
        switch (this.variant) {
            case 0:
                {
                    // The message may be null, and it is passed through unchanged.
                    String message = throwable.getMessage();
                    this.presenter.showError(message);
                    return;
                }
            default:
                {
                    String message = throwable.getMessage();
                    RegisterNewCoachPresenter registerNewCoachPresenter = this.presenter;
                    // The error is shown before the loader is hidden, and both steps always run
                    // for every non-zero variant.
                    registerNewCoachPresenter.showError(message);
                    registerNewCoachPresenter.hideLoader();
                    return;
                }
        }
    }
}
