/*
 * Dagger MembersInjector for GroupMembersActivity with nothing to inject: the constructor takes no
 * providers, and injectMembers leaves the given activity exactly as it was.
 */
package velrato.android.virtuagym.presentation.screen.group.membersearch.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupMembersActivity_MembersInjector implements MembersInjector<GroupMembersActivity> {
  public GroupMembersActivity_MembersInjector() {
  }

  @Override
  public void injectMembers(GroupMembersActivity instance) {
  }
}
