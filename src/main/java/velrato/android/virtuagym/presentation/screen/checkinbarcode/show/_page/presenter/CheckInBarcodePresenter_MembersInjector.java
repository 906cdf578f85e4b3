/*
 * Dagger member injector for CheckInBarcodePresenter that holds no providers.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CheckInBarcodePresenter_MembersInjector implements MembersInjector<CheckInBarcodePresenter> {
    // With an empty body it writes no fields, so the presenter passed in stays unchanged.
    @Override
    public void injectMembers(CheckInBarcodePresenter instance) {
    }
}
