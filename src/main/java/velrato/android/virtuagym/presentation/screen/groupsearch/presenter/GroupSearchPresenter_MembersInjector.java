/*
 * Dagger MembersInjector for GroupSearchPresenter with nothing to inject: the constructor takes no
 * providers, and injectMembers leaves the given presenter exactly as it was.
 */
package velrato.android.virtuagym.presentation.screen.groupsearch.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupSearchPresenter_MembersInjector implements MembersInjector<GroupSearchPresenter> {
  public GroupSearchPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(GroupSearchPresenter instance) {
  }
}
