/*
 * Dagger members injector for HabitActivityDataInteractor; injectMembers has an empty body, so any
 * instance passed, null included, is left unchanged.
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
public final class HabitActivityDataInteractor_MembersInjector implements MembersInjector<HabitActivityDataInteractor> {
  @Override
  public void injectMembers(HabitActivityDataInteractor instance) {
  }
}
