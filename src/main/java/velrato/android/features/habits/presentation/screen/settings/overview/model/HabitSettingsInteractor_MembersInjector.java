/*
 * Dagger members injector for HabitSettingsInteractor; injectMembers has an empty body, so it
 * injects nothing and may be called any number of times with no effect.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitSettingsInteractor_MembersInjector implements MembersInjector<HabitSettingsInteractor> {

  @Override
  public void injectMembers(HabitSettingsInteractor instance) {
  }
}
