/*
 * Dagger members injector for WorkoutFilterEquipmentItemRepository; injectMembers assigns no
 * fields, so an instance passed to it keeps exactly the state its constructor gave it.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WorkoutFilterEquipmentItemRepository_MembersInjector implements MembersInjector<WorkoutFilterEquipmentItemRepository> {
  @Override
  public void injectMembers(WorkoutFilterEquipmentItemRepository instance) {
  }
}
