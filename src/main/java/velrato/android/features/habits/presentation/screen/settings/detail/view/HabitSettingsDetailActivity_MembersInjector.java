/*
 * Dagger members injector for HabitSettingsDetailActivity; injectMembers is empty, so the activity
 * gets no field injection from it and calling it has no effect.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitSettingsDetailActivity_MembersInjector implements MembersInjector<HabitSettingsDetailActivity> {

  @Override
  public void injectMembers(HabitSettingsDetailActivity instance) {
  }
}
