/*
 * Dagger members injector for QrCodeGeneratorPresenter whose injectMembers has an empty body, so
 * the presenter it receives is left unchanged.
 */
package velrato.android.qr_code_check_in.presentation.screen.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class QrCodeGeneratorPresenter_MembersInjector implements MembersInjector<QrCodeGeneratorPresenter> {
    @Override
    public void injectMembers(QrCodeGeneratorPresenter instance) {
    }
}
