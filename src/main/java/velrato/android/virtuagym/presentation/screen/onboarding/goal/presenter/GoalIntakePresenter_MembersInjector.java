/*
 * Implements Dagger member injection for GoalIntakePresenter with an empty injectMembers, so any
 * instance passed in, even null, stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.goal.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GoalIntakePresenter_MembersInjector implements MembersInjector<GoalIntakePresenter> {
  @Override
  public void injectMembers(GoalIntakePresenter instance) {
  }
}
