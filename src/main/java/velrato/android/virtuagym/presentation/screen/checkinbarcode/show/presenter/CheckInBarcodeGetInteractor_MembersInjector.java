/*
 * Dagger member injector for CheckInBarcodeGetInteractor that keeps no providers.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CheckInBarcodeGetInteractor_MembersInjector implements MembersInjector<CheckInBarcodeGetInteractor> {
    // Sets nothing on the interactor passed in, because the method body is empty.
    @Override
    public void injectMembers(CheckInBarcodeGetInteractor instance) {
    }
}
