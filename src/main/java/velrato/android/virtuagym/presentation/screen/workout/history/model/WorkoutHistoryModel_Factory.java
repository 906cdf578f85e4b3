/*
 * Dagger factory for WorkoutHistoryModel, looked up by the generated component through the Factory
 * interface; each get call returns a new model made by its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.model;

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
public final class WorkoutHistoryModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new WorkoutHistoryModel();
  }
}
