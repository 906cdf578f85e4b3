/*
 * Dagger members injector for WorkoutHistoryActivity; injectMembers assigns no fields, so the
 * activity receives nothing from this class when injected.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WorkoutHistoryActivity_MembersInjector implements MembersInjector<WorkoutHistoryActivity> {
  @Override
  public void injectMembers(WorkoutHistoryActivity instance) {
  }
}
