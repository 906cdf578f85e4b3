/*
 * Dagger members injector for HabitWeekInteractor; injectMembers has an empty body, so any
 * instance passed, null included, is left unchanged and nothing throws.
 */
package velrato.android.features.habits.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitWeekInteractor_MembersInjector implements MembersInjector<HabitWeekInteractor> {
  @Override
  public void injectMembers(HabitWeekInteractor instance) {
  }
}
