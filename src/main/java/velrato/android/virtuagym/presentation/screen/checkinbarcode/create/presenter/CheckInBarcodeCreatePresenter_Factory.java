/*
 * Gives Dagger a Factory that builds CheckInBarcodeCreatePresenter objects without any injected
 * arguments.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter;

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
public final class CheckInBarcodeCreatePresenter_Factory implements Factory {

    @Override
    public final Object get() {
        // Uses the no-argument constructor, because the factory holds no provider fields to pass
        // in.
        new CheckInBarcodeCreatePresenter();
        throw null;
    }
}
