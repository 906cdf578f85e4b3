/*
 * Dagger member injector for CheckInCheckInBarcodeCreateActivity with no provider fields.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CheckInCheckInBarcodeCreateActivity_MembersInjector implements MembersInjector<CheckInCheckInBarcodeCreateActivity> {
    // Does nothing with the activity it is given, since the body is empty; calling it more than
    // once has no effect.
    @Override
    public void injectMembers(CheckInCheckInBarcodeCreateActivity instance) {
    }
}
