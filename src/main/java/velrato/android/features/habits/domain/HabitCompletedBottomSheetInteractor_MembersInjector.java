/*
 * Dagger members injector for HabitCompletedBottomSheetInteractor; injectMembers has an empty
 * body, so any instance passed, including null, is left exactly as it was.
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
public final class HabitCompletedBottomSheetInteractor_MembersInjector implements MembersInjector<HabitCompletedBottomSheetInteractor> {
  @Override
  public void injectMembers(HabitCompletedBottomSheetInteractor instance) {
  }
}
