/*
 * Dagger members injector for InsertActivities with a no-argument constructor; injectMembers
 * receives the instance and changes nothing on it, because it sets no fields.
 */
package velrato.android.activity_core.domain.db.activity.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InsertActivities_MembersInjector implements MembersInjector<InsertActivities> {
  public InsertActivities_MembersInjector() {
  }

  @Override
  public void injectMembers(InsertActivities instance) {
  }
}
