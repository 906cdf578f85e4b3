/*
 * Dagger member injector for CheckInBarcodeCreatePresenter that holds no providers.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CheckInBarcodeCreatePresenter_MembersInjector implements MembersInjector<CheckInBarcodeCreatePresenter> {
    // The body is empty, so it sets no fields and the given presenter is left as it was.
    @Override
    public void injectMembers(CheckInBarcodeCreatePresenter instance) {
    }
}
