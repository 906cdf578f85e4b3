/*
 * Implements Dagger member injection for HabitIntakePresenter with an empty injectMembers, so any
 * instance passed in, even null, stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.habit.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HabitIntakePresenter_MembersInjector implements MembersInjector<HabitIntakePresenter> {
  @Override
  public void injectMembers(HabitIntakePresenter instance) {
  }
}
