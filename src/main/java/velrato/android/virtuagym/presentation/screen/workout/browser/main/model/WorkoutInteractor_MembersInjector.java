/*
 * Dagger-generated MembersInjector for WorkoutInteractor; injectMembers has an empty body, so the
 * instance is left unchanged.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutInteractor_MembersInjector implements MembersInjector<WorkoutInteractor> {
  @Override
  public void injectMembers(WorkoutInteractor instance) {
  }
}
