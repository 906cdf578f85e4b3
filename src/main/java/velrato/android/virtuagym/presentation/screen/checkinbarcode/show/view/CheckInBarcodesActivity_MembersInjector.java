/*
 * Dagger member injector for CheckInBarcodesActivity that holds no providers.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CheckInBarcodesActivity_MembersInjector implements MembersInjector<CheckInBarcodesActivity> {
    // Nothing is injected into the activity; the body is empty, so repeated calls change nothing.
    @Override
    public void injectMembers(CheckInBarcodesActivity instance) {
    }
}
