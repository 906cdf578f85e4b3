/*
 * Dagger members injector for WorkoutHistoryItemRepository; injectMembers assigns no fields, so a
 * repository passed to it is left exactly as constructed.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WorkoutHistoryItemRepository_MembersInjector implements MembersInjector<WorkoutHistoryItemRepository> {
  @Override
  public void injectMembers(WorkoutHistoryItemRepository instance) {
  }
}
