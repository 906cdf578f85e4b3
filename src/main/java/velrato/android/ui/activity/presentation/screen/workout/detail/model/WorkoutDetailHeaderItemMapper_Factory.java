/*
 * Dagger factory for WorkoutDetailHeaderItemMapper; get() creates a mapper with no arguments, then
 * throws null, which raises a NullPointerException and returns nothing.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WorkoutDetailHeaderItemMapper_Factory implements Factory {
  @Override
  public final Object get() {
    new WorkoutDetailHeaderItemMapper();
    throw null;
  }
}
