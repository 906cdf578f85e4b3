/*
 * Holds the HabitFragmentComponent implementation for the habit-completed bottom sheet and its
 * page fragment. injectPage starts by constructing a HabitStreakInteractor, a HabitRepository and
 * a UserDetails with their no-argument constructors, while injectBottomSheet constructs nothing.
 * The nested Builder declares no members, so it takes no dependencies.
 */
package velrato.android.features.habits.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.domain.UserDetails;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor;
import velrato.android.features.habits.presentation.bottomsheet.HabitCompletedBottomSheetFragment;
import velrato.android.features.habits.presentation.bottomsheet.HabitCompletedBottomSheetPageFragment;

@DaggerGenerated
public final class DaggerHabitFragmentComponent {
  public static final class Builder {
  }

  public static final class HabitFragmentComponentImpl implements HabitFragmentComponent {
    @Override
    public void injectBottomSheet(HabitCompletedBottomSheetFragment bottomSheetFragment) {
      throw null;
    }

    @Override
    public void injectPage(HabitCompletedBottomSheetPageFragment habitCompletedBottomSheetPageFragment) {
      new HabitStreakInteractor();
      new HabitRepository();
      new UserDetails();
      throw null;
    }
  }
}
