/*
 * Dagger MembersInjector for GroupMembersPresenter with nothing to inject: the constructor takes
 * no providers, and injectMembers leaves the given instance exactly as it was.
 */
package velrato.android.virtuagym.presentation.screen.group.membersearch.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupMembersPresenter_MembersInjector implements MembersInjector<GroupMembersPresenter> {
  public GroupMembersPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(GroupMembersPresenter instance) {
  }
}
