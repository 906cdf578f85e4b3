/*
 * A Dagger factory for the habit-completed bottom sheet page fragment. Its get method builds a new
 * fragment but does not keep it, so no instance ever reaches the caller.
 */
package velrato.android.features.habits.presentation.bottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HabitCompletedBottomSheetPageFragment_Factory implements Factory {
  // Creates the fragment, then fails with a NullPointerException.
  @Override
  public final Object get() {
    new HabitCompletedBottomSheetPageFragment();
    throw null;
  }
}
