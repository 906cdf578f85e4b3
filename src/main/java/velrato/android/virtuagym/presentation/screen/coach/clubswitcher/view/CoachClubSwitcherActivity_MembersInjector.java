/*
 * Gives Dagger a MembersInjector for CoachClubSwitcherActivity whose injectMembers has no
 * statements, so the activity it is given keeps every field as it was.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClubSwitcherActivity_MembersInjector implements MembersInjector<CoachClubSwitcherActivity> {
  @Override
    public final void injectMembers(CoachClubSwitcherActivity instance) {
  }
}
