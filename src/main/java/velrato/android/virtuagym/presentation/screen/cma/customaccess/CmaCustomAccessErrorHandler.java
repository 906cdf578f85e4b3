package velrato.android.virtuagym.presentation.screen.cma.customaccess;

import velrato.android.common.data.api.errorhandling.HttpError;

import rx.functions.Action1;

/**
 * Error callback for the custom access flow. One class covers both error paths, chosen by
 * handlerType.
 */
public final class CmaCustomAccessErrorHandler implements Action1<Throwable> {
    // 0 handles HTTP errors, any other value shows the error message
    public final int handlerType;
    public final CmaCustomAccessPresenter presenter;

    public CmaCustomAccessErrorHandler(CmaCustomAccessPresenter presenter, int handlerType) {
        this.handlerType = handlerType;
        this.presenter = presenter;
    }

    @Override
    public final void call(Throwable throwable) {
        switch (handlerType) {
            case 0:
                // With type 0 an HttpError goes to the presenter. Any other Throwable falls
                // through and its message is shown.
                if (throwable instanceof HttpError) {
                    presenter.handleRequestError((HttpError) throwable);
                    return;
                }
            default:
                // The loader is hidden before the message is shown, so the error is not left
                // behind a spinner.
                presenter.getAccessView().dismissLoadingDialog();
                presenter.getAccessView().showError(throwable.getMessage());
                return;
        }
    }
}
