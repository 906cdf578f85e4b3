/*
 * Gives Dagger a MembersInjector for CoachHomeClientListFragment; injectMembers has no statements,
 * so the fragment passed in keeps every field unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachHomeClientListFragment_MembersInjector implements MembersInjector<CoachHomeClientListFragment> {
  @Override
    public final void injectMembers(CoachHomeClientListFragment instance) {
  }
}
