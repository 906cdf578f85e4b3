/*
 * Dagger members injector for WorkoutHistoryPresenter; injectMembers assigns no fields, so a
 * presenter passed to it is left exactly as constructed.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WorkoutHistoryPresenter_MembersInjector implements MembersInjector<WorkoutHistoryPresenter> {
  @Override
  public void injectMembers(WorkoutHistoryPresenter instance) {
  }
}
