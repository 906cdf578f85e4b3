/*
 * Dagger member injector for CheckInBarcodesPresenter with no provider fields.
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
public final class CheckInBarcodesPresenter_MembersInjector implements MembersInjector<CheckInBarcodesPresenter> {
    // The empty body writes no fields, so the presenter stays exactly as it was passed in.
    @Override
    public void injectMembers(CheckInBarcodesPresenter instance) {
    }
}
