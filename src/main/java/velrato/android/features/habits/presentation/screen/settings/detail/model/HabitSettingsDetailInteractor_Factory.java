/*
 * Dagger factory for HabitSettingsDetailInteractor with no dependencies; get calls the no-argument
 * constructor each time, so each call returns a distinct instance rather than a cached one.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.model;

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
public final class HabitSettingsDetailInteractor_Factory implements Factory<HabitSettingsDetailInteractor> {
  @Override
  public HabitSettingsDetailInteractor get() {
    return new HabitSettingsDetailInteractor();
  }

  public static final class InstanceHolder {
    static {
      new HabitSettingsDetailInteractor_Factory();
    }
  }
}
