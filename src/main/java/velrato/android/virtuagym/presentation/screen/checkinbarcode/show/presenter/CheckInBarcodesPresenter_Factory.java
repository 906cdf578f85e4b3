/*
 * Gives Dagger a Factory that builds CheckInBarcodesPresenter objects without injected arguments.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier values are listed; the warnings are suppressed because Factory is used as
 * a raw type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CheckInBarcodesPresenter_Factory implements Factory {

    @Override
    public final Object get() {
        new CheckInBarcodesPresenter();
        throw null;
    }
}
