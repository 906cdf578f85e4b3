/*
 * Dagger members injector for QrCodeGeneratorActivity; injectMembers has an empty body, so the
 * activity it receives is left unchanged.
 */
package velrato.android.qr_code_check_in.presentation.screen.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class QrCodeGeneratorActivity_MembersInjector implements MembersInjector<QrCodeGeneratorActivity> {
    @Override
    public void injectMembers(QrCodeGeneratorActivity instance) {
    }
}
