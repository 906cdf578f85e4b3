/*
 * Dagger members injector for WorkoutHistoryItemViewHolder; injectMembers assigns no fields, so a
 * view holder passed to it is left exactly as constructed.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WorkoutHistoryItemViewHolder_MembersInjector implements MembersInjector<WorkoutHistoryItemViewHolder> {
  @Override
  public void injectMembers(WorkoutHistoryItemViewHolder instance) {
  }
}
