/*
 * Dagger-generated MembersInjector for GroupsSync. injectMembers is empty and changes nothing on
 * the given instance.
 */
package velrato.android.virtuagym.domain.sync.task.group;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GroupsSync_MembersInjector implements MembersInjector<GroupsSync> {
  @Override
  public void injectMembers(GroupsSync instance) {
  }
}
