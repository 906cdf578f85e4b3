/*
 * Dagger members injector for ActivityDataMapper with a no-argument constructor; injectMembers
 * receives the instance and leaves it unchanged, because it sets no fields.
 */
package velrato.android.activity_core.domain.db.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityDataMapper_MembersInjector implements MembersInjector<ActivityDataMapper> {
  public ActivityDataMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityDataMapper instance) {
  }
}
