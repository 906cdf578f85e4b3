/*
 * Members injector for MemberPermissionCleanTask whose injectMembers body is empty, so a call
 * leaves the passed instance unchanged.
 */
package velrato.android.coaching.domain.db.permission;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MemberPermissionCleanTask_MembersInjector implements MembersInjector<MemberPermissionCleanTask> {
  /**
   * With no statements in the body, a null argument is never dereferenced and does not throw.
   */
  @Override
  public void injectMembers(MemberPermissionCleanTask instance) {
  }
}
