/*
 * Dagger Factory for QrCodeGeneratorRetrieveInteractor that builds a fresh instance through the
 * no-argument constructor on every get call, caching nothing between calls.
 */
package velrato.android.qr_code_check_in.presentation.screen.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrCodeGeneratorRetrieveInteractor_Factory implements Factory {
    @Override
    public final Object get() {
        return new QrCodeGeneratorRetrieveInteractor();
    }
}
