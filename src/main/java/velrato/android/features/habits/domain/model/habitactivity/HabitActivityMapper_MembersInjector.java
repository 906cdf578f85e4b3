/*
 * Implements Dagger's MembersInjector for HabitActivityMapper; injectMembers has an empty body and
 * assigns no fields on the mapper it receives.
 */
package velrato.android.features.habits.domain.model.habitactivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HabitActivityMapper_MembersInjector implements MembersInjector<HabitActivityMapper> {
  @Override
  public void injectMembers(HabitActivityMapper instance) {
  }
}
