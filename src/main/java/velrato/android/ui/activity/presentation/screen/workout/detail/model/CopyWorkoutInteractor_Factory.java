/*
 * Dagger factory for CopyWorkoutInteractor; get() constructs one with no arguments, then throws
 * null, so a NullPointerException is raised and no value is returned.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CopyWorkoutInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new CopyWorkoutInteractor();
    throw null;
  }
}
