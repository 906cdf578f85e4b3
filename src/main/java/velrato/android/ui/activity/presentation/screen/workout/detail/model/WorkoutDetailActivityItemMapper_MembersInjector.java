/*
 * Dagger members injector for WorkoutDetailActivityItemMapper; injectMembers is empty, so calling
 * it sets nothing on the mapper it receives.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutDetailActivityItemMapper_MembersInjector implements MembersInjector<WorkoutDetailActivityItemMapper> {
  @Override
  public void injectMembers(WorkoutDetailActivityItemMapper instance) {
  }
}
