/*
 * Dagger members injector for ClubSwitcherItemRepository; injectMembers sets nothing, so the
 * repository gets no fields filled through it.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClubSwitcherItemRepository_MembersInjector implements MembersInjector<ClubSwitcherItemRepository> {

    @Override
    public void injectMembers(ClubSwitcherItemRepository instance) {
    }
}
