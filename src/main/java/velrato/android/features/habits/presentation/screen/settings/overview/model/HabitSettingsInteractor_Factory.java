/*
 * Dagger factory binding for HabitSettingsInteractor, marked as generated and carrying qualifier
 * and scope metadata annotations without values; its get method takes no providers and invokes the
 * no-argument constructor.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitSettingsInteractor_Factory implements Factory<HabitSettingsInteractor> {
  @Override
  public HabitSettingsInteractor get() {
    new HabitSettingsInteractor();
    throw null;
  }
}
