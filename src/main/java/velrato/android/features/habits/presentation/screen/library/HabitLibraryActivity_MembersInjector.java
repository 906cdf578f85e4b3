/*
 * Dagger members injector for HabitLibraryActivity; injectMembers has an empty body, so calling it
 * leaves the instance unchanged and needs no prior setup.
 */
package velrato.android.features.habits.presentation.screen.library;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitLibraryActivity_MembersInjector implements MembersInjector<HabitLibraryActivity> {

  @Override
  public void injectMembers(HabitLibraryActivity instance) {
  }
}
