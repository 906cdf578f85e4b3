/*
 * Dagger Factory for QrCodeGeneratorPresenter; get creates a presenter through the no-argument
 * constructor, and the factory holds no fields, so nothing is kept between calls.
 */
package velrato.android.qr_code_check_in.presentation.screen.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrCodeGeneratorPresenter_Factory implements Factory {
    @Override
    public final Object get() {
        new QrCodeGeneratorPresenter();
        throw null;
    }
}
