/*
 * Dagger members injector for ClubSwitcherPresenter; injectMembers does nothing, leaving every
 * field of the presenter as the constructor left it.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClubSwitcherPresenter_MembersInjector implements MembersInjector<ClubSwitcherPresenter> {

    @Override
    public void injectMembers(ClubSwitcherPresenter instance) {
    }
}
