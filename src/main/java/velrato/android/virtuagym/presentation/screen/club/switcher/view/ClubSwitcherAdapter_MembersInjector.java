/*
 * Dagger members injector for ClubSwitcherAdapter; its empty injectMembers leaves the adapter's
 * fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClubSwitcherAdapter_MembersInjector implements MembersInjector<ClubSwitcherAdapter> {

    @Override
    public void injectMembers(ClubSwitcherAdapter instance) {
    }
}
