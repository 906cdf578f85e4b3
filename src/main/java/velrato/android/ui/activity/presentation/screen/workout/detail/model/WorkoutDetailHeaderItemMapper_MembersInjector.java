/*
 * Dagger members injector for WorkoutDetailHeaderItemMapper; injectMembers has an empty body, so
 * the given mapper is left as it was.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutDetailHeaderItemMapper_MembersInjector implements MembersInjector<WorkoutDetailHeaderItemMapper> {
  @Override
  public void injectMembers(WorkoutDetailHeaderItemMapper instance) {
  }
}
