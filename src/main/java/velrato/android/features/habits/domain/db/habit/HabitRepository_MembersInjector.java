/*
 * Implements Dagger's MembersInjector for HabitRepository; injectMembers has an empty body and
 * assigns no fields on the instance it receives.
 */
package velrato.android.features.habits.domain.db.habit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HabitRepository_MembersInjector implements MembersInjector<HabitRepository> {
  @Override
  public void injectMembers(HabitRepository instance) {
  }
}
