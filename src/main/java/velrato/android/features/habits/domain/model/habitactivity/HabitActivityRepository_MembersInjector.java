/*
 * Implements Dagger's MembersInjector for HabitActivityRepository; injectMembers has an empty body
 * and assigns no fields on the repository it receives.
 */
package velrato.android.features.habits.domain.model.habitactivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HabitActivityRepository_MembersInjector implements MembersInjector<HabitActivityRepository> {
  @Override
  public void injectMembers(HabitActivityRepository instance) {
  }
}
