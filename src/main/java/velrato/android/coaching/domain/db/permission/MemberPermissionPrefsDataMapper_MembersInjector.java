/*
 * Members injector for MemberPermissionPrefsDataMapper whose injectMembers body is empty, so a
 * call leaves the passed instance unchanged.
 */
package velrato.android.coaching.domain.db.permission;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MemberPermissionPrefsDataMapper_MembersInjector implements MembersInjector<MemberPermissionPrefsDataMapper> {
  /**
   * With no statements in the body, a null argument is never dereferenced and does not throw.
   */
  @Override
  public void injectMembers(MemberPermissionPrefsDataMapper instance) {
  }
}
