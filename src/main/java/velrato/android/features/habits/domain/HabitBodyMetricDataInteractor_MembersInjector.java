/*
 * Dagger members injector for HabitBodyMetricDataInteractor; injectMembers is empty, so any
 * instance passed, null included, is returned to the caller untouched.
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
public final class HabitBodyMetricDataInteractor_MembersInjector implements MembersInjector<HabitBodyMetricDataInteractor> {
  @Override
  public void injectMembers(HabitBodyMetricDataInteractor instance) {
  }
}
