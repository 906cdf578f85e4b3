/*
 * Dagger members injector for WorkoutHistoryItemMapper; injectMembers assigns no fields, so a
 * mapper passed to it is left exactly as constructed.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WorkoutHistoryItemMapper_MembersInjector implements MembersInjector<WorkoutHistoryItemMapper> {
  @Override
  public void injectMembers(WorkoutHistoryItemMapper instance) {
  }
}
