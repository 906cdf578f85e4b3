/*
 * A Dagger members injector for the habit-completed bottom sheet page fragment. Its injectMembers
 * body is empty, so nothing is set on the instance.
 */
package velrato.android.features.habits.presentation.bottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HabitCompletedBottomSheetPageFragment_MembersInjector implements MembersInjector<HabitCompletedBottomSheetPageFragment> {
  @Override
  public void injectMembers(HabitCompletedBottomSheetPageFragment instance) {
  }

}
