/*
 * Dagger factory for WorkoutHistoryAdapter, looked up by the generated component through the
 * Factory interface.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkoutHistoryAdapter_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call builds a new adapter with its no-argument constructor, so separate callers never
    // share one adapter instance from this factory.
    return new WorkoutHistoryAdapter();
  }

  public static final class InstanceHolder {
    static {
      new WorkoutHistoryAdapter_Factory();
    }
  }
}
