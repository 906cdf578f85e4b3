/*
 * Dagger members injector for WorkoutHistoryModel; injectMembers assigns no fields, so a model
 * passed to it is left exactly as constructed.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WorkoutHistoryModel_MembersInjector implements MembersInjector<WorkoutHistoryModel> {
  @Override
  public void injectMembers(WorkoutHistoryModel instance) {
  }
}
