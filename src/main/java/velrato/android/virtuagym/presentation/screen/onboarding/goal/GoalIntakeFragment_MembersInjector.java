/*
 * Implements Dagger member injection for GoalIntakeFragment with an empty injectMembers, so any
 * passed instance, even null, stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.goal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GoalIntakeFragment_MembersInjector implements MembersInjector<GoalIntakeFragment> {
  @Override
  public void injectMembers(GoalIntakeFragment instance) {
  }
}
