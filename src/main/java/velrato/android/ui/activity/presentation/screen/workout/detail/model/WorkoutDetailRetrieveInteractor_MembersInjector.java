/*
 * Dagger members injector for WorkoutDetailRetrieveInteractor; injectMembers is empty, so calling
 * it leaves the interactor it is given unchanged.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutDetailRetrieveInteractor_MembersInjector implements MembersInjector<WorkoutDetailRetrieveInteractor> {
  @Override
  public void injectMembers(WorkoutDetailRetrieveInteractor instance) {
  }
}
