/*
 * Dagger members injector for ActivityRepository with a no-argument constructor; injectMembers
 * receives the instance and leaves it unchanged, because it sets no fields.
 */
package velrato.android.activity_core.domain.db.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityRepository_MembersInjector implements MembersInjector<ActivityRepository> {
  public ActivityRepository_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityRepository instance) {
  }
}
