/*
 * Dagger member injector for CheckInBarcodeDeleteInteractor with no provider fields.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CheckInBarcodeDeleteInteractor_MembersInjector implements MembersInjector<CheckInBarcodeDeleteInteractor> {
    // The body is empty, so no field of the interactor is set and the call has no effect.
    @Override
    public void injectMembers(CheckInBarcodeDeleteInteractor instance) {
    }
}
