/*
 * Dagger members injector for CreatePlannedActivitiesForDay with a no-argument constructor;
 * injectMembers receives the instance and changes nothing on it, because it assigns no fields.
 */
package velrato.android.activity_core.domain.db.activity.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CreatePlannedActivitiesForDay_MembersInjector implements MembersInjector<CreatePlannedActivitiesForDay> {
  public CreatePlannedActivitiesForDay_MembersInjector() {
  }

  @Override
  public void injectMembers(CreatePlannedActivitiesForDay instance) {
  }
}
