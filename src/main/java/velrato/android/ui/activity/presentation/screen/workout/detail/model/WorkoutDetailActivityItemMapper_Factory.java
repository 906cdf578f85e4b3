/*
 * Dagger factory for WorkoutDetailActivityItemMapper; get() builds a new mapper with no arguments,
 * then throws null, so the call ends in a NullPointerException.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WorkoutDetailActivityItemMapper_Factory implements Factory {
  @Override
  public final Object get() {
    new WorkoutDetailActivityItemMapper();
    throw null;
  }
}
