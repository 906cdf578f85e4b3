/*
 * Dagger member injector for ClubNameHeader that keeps no providers.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ClubNameHeader_MembersInjector implements MembersInjector<ClubNameHeader> {
    // The body is empty, so the header passed in is left unchanged by the call.
    @Override
    public void injectMembers(ClubNameHeader instance) {
    }
}
