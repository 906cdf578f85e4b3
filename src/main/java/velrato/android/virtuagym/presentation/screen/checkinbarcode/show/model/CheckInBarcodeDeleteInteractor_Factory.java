/*
 * Gives Dagger a Factory for CheckInBarcodeDeleteInteractor objects that needs no constructor
 * arguments.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.model;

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
public final class CheckInBarcodeDeleteInteractor_Factory implements Factory {

    @Override
    public final Object get() {
        // Built with the no-argument constructor, since this factory stores no providers to draw
        // values from.
        new CheckInBarcodeDeleteInteractor();
        throw null;
    }
}
