/*
 * Dagger members injector for QrCodeGeneratorRetrieveInteractor whose injectMembers has an empty
 * body, so the instance it receives is left unchanged.
 */
package velrato.android.qr_code_check_in.presentation.screen.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class QrCodeGeneratorRetrieveInteractor_MembersInjector implements MembersInjector<QrCodeGeneratorRetrieveInteractor> {
    @Override
    public void injectMembers(QrCodeGeneratorRetrieveInteractor instance) {
    }
}
