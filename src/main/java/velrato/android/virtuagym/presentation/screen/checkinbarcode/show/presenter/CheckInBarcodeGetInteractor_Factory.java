/*
 * Supplies CheckInBarcodeGetInteractor objects to Dagger through a raw Factory with no
 * dependencies.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CheckInBarcodeGetInteractor_Factory implements Factory {

    // The factory keeps no state, so each call constructs a fresh interactor with the no-argument
    // constructor.
    @Override
    public final Object get() {
        new CheckInBarcodeGetInteractor();
        throw null;
    }
}
