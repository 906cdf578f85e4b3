/*
 * Dagger members injector for WorkoutFilterRetrieveInteractor; injectMembers assigns no fields, so
 * an instance passed to it keeps the state its constructor gave it.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WorkoutFilterRetrieveInteractor_MembersInjector implements MembersInjector<WorkoutFilterRetrieveInteractor> {
  @Override
  public void injectMembers(WorkoutFilterRetrieveInteractor instance) {
  }
}
