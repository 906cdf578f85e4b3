/*
 * Dagger MembersInjector for WorkoutItemViewHolder whose injectMembers does nothing, so a view
 * holder passed to it keeps whatever state it already had.
 */
package velrato.android.ui.activity.presentation.screen.workout.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutItemViewHolder_MembersInjector implements MembersInjector<WorkoutItemViewHolder> {

  @Override
  public void injectMembers(WorkoutItemViewHolder instance) {
  }
}
