/*
 * A Dagger members injector for the habit detail activity. Its injectMembers body is empty, so the
 * activity is left unchanged.
 */
package velrato.android.features.habits.presentation.screen.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HabitDetailActivity_MembersInjector implements MembersInjector<HabitDetailActivity> {
  @Override
  public void injectMembers(HabitDetailActivity instance) {
  }

}
