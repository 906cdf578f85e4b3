/*
 * Dagger MembersInjector for UserActivitiesCleanTask whose empty injectMembers leaves every given
 * instance, or null, exactly as passed.
 */
package velrato.android.activity_core.domain.cleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserActivitiesCleanTask_MembersInjector implements MembersInjector<UserActivitiesCleanTask> {
  @Override
  public void injectMembers(UserActivitiesCleanTask instance) {
  }
}
