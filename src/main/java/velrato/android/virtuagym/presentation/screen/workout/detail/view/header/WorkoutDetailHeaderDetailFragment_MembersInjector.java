/*
 * Dagger-generated MembersInjector for WorkoutDetailHeaderDetailFragment; injectMembers has an
 * empty body, so calling it leaves the fragment unchanged.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.header;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutDetailHeaderDetailFragment_MembersInjector implements MembersInjector<WorkoutDetailHeaderDetailFragment> {
  @Override
  public void injectMembers(WorkoutDetailHeaderDetailFragment instance) {
  }
}
