/*
 * Dagger member injector for ClubDetailItemMapper, keeping no providers.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ClubDetailItemMapper_MembersInjector implements MembersInjector<ClubDetailItemMapper> {
    // The body is empty, so no field on the mapper is set and the call has no effect.
    @Override
    public void injectMembers(ClubDetailItemMapper instance) {
    }
}
