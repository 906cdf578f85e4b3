/*
 * Gives Dagger a MembersInjector for CoachClubSwitcherPresenter; injectMembers contains no
 * statements, so the presenter it is given is left with its fields as they were.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClubSwitcherPresenter_MembersInjector implements MembersInjector<CoachClubSwitcherPresenter> {
  @Override
    public final void injectMembers(CoachClubSwitcherPresenter instance) {
  }
}
