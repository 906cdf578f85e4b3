/*
 * Dagger member injector for CheckInBarcodeFragment, keeping no provider fields.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CheckInBarcodeFragment_MembersInjector implements MembersInjector<CheckInBarcodeFragment> {
    // Leaves the fragment untouched; nothing is injected because the method body is empty.
    @Override
    public void injectMembers(CheckInBarcodeFragment instance) {
    }
}
