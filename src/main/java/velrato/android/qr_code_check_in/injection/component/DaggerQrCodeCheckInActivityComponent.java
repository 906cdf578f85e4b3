/*
 * Dagger component for the QR code check-in screen: an empty Builder plus
 * QrCodeCheckInActivityComponentImpl, whose inject method receives the QrCodeGeneratorActivity and
 * creates a QrCodeGeneratorPresenter through its no-argument constructor.
 */
package velrato.android.qr_code_check_in.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.qr_code_check_in.presentation.screen.presenter.QrCodeGeneratorPresenter;
import velrato.android.qr_code_check_in.presentation.screen.view.QrCodeGeneratorActivity;

@DaggerGenerated
public final class DaggerQrCodeCheckInActivityComponent {
    public static final class Builder {
    }

    public static final class QrCodeCheckInActivityComponentImpl implements QrCodeCheckInActivityComponent {
        @Override
        public final void inject(QrCodeGeneratorActivity qrCodeGeneratorActivity) {
            new QrCodeGeneratorPresenter();
            throw null;
        }
    }
}
