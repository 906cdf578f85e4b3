/*
 * Dagger members injector for HabitInteractor; injectMembers has an empty body, so any instance,
 * null included, is left unchanged and nothing throws.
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
public final class HabitInteractor_MembersInjector implements MembersInjector<HabitInteractor> {
  @Override
  public void injectMembers(HabitInteractor instance) {
  }
}
