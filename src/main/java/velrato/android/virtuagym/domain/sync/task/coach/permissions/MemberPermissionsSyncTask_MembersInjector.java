/*
 * Dagger-generated MembersInjector for MemberPermissionsSyncTask. injectMembers has an empty body,
 * so calling it leaves the passed instance untouched, even when it is null.
 */
package velrato.android.virtuagym.domain.sync.task.coach.permissions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MemberPermissionsSyncTask_MembersInjector implements MembersInjector<MemberPermissionsSyncTask> {
  @Override
  public void injectMembers(MemberPermissionsSyncTask instance) {
  }
}
