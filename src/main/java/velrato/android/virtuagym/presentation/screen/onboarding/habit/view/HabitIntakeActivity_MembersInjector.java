/*
 * Implements Dagger member injection for HabitIntakeActivity with an empty injectMembers, so any
 * instance passed in, even null, stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.habit.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HabitIntakeActivity_MembersInjector implements MembersInjector<HabitIntakeActivity> {
  @Override
  public void injectMembers(HabitIntakeActivity instance) {
  }
}
