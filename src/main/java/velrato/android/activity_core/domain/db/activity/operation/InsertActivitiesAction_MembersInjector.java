/*
 * Dagger members injector for InsertActivitiesAction with a no-argument constructor; injectMembers
 * receives the instance and changes nothing on it, because it assigns no fields.
 */
package velrato.android.activity_core.domain.db.activity.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InsertActivitiesAction_MembersInjector implements MembersInjector<InsertActivitiesAction> {
  public InsertActivitiesAction_MembersInjector() {
  }

  @Override
  public void injectMembers(InsertActivitiesAction instance) {
  }
}
