/*
 * Dagger-generated MembersInjector for WorkoutPreviewRetrieveInteractor; injectMembers has an
 * empty body, so calling it leaves the interactor unchanged.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutPreviewRetrieveInteractor_MembersInjector implements MembersInjector<WorkoutPreviewRetrieveInteractor> {
  @Override
  public void injectMembers(WorkoutPreviewRetrieveInteractor instance) {
  }
}
