/*
 * Gives Dagger a MembersInjector for CoachClientPlanFragment; its injectMembers call leaves the
 * passed fragment untouched, setting no fields on it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.plan.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientPlanFragment_MembersInjector implements MembersInjector<CoachClientPlanFragment> {
  @Override
  public final void injectMembers(CoachClientPlanFragment instance) {
  }
}
