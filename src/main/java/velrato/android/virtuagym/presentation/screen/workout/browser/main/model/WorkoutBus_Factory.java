/*
 * Dagger-generated Factory that supplies WorkoutBus through its no-argument constructor, so every
 * get() call creates a separate bus with no dependencies passed in.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkoutBus_Factory implements Factory<WorkoutBus> {
  @Override
  public WorkoutBus get() {
    return new WorkoutBus();
  }

  // The static block runs once, when this holder class is first initialized.
  public static final class InstanceHolder {
    static {
      new WorkoutBus_Factory();
    }
  }
}
