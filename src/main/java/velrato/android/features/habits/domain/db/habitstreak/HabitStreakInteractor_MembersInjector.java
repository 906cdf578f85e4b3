/*
 * Implements Dagger's MembersInjector for HabitStreakInteractor; injectMembers has an empty body
 * and assigns no fields on the instance it receives.
 */
package velrato.android.features.habits.domain.db.habitstreak;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HabitStreakInteractor_MembersInjector implements MembersInjector<HabitStreakInteractor> {
  @Override
  public void injectMembers(HabitStreakInteractor instance) {
  }
}
