/*
 * Dagger factory for WorkoutFilterEquipmentItemMapper, looked up by the generated component
 * through the Factory interface.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model;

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
public final class WorkoutFilterEquipmentItemMapper_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call builds a new mapper with its no-argument constructor, so two callers never receive
    // the same instance from this factory.
    return new WorkoutFilterEquipmentItemMapper();
  }

  public static final class InstanceHolder {
    static {
      new WorkoutFilterEquipmentItemMapper_Factory();
    }
  }
}
