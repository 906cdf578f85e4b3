/*
 * Provides CheckInBarcodePresenter objects to Dagger through a raw Factory that takes no
 * dependencies.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata annotations carry no values; the raw Factory type is why the unchecked and rawtypes
 * warnings are suppressed.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CheckInBarcodePresenter_Factory implements Factory {

    @Override
    public final Object get() {
        new CheckInBarcodePresenter();
        throw null;
    }
}
