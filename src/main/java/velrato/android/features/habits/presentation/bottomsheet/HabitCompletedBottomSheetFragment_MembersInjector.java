/*
 * A Dagger members injector for the habit-completed bottom sheet fragment. Its injectMembers body
 * is empty, so a call leaves the instance unchanged.
 */
package velrato.android.features.habits.presentation.bottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HabitCompletedBottomSheetFragment_MembersInjector implements MembersInjector<HabitCompletedBottomSheetFragment> {
  @Override
  public void injectMembers(HabitCompletedBottomSheetFragment instance) {
  }

}
