/*
 * Dagger members injector for HabitFactory; injectMembers does nothing, so any instance passed,
 * null included, stays unchanged and no exception arises.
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
public final class HabitFactory_MembersInjector implements MembersInjector<HabitFactory> {
  @Override
  public void injectMembers(HabitFactory instance) {
  }
}
