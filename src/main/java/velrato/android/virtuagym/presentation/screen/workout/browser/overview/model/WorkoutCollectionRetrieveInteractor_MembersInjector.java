/*
 * Dagger-generated MembersInjector for WorkoutCollectionRetrieveInteractor; injectMembers has an
 * empty body, so calling it leaves the interactor unchanged.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutCollectionRetrieveInteractor_MembersInjector implements MembersInjector<WorkoutCollectionRetrieveInteractor> {
  @Override
  public void injectMembers(WorkoutCollectionRetrieveInteractor instance) {
  }
}
