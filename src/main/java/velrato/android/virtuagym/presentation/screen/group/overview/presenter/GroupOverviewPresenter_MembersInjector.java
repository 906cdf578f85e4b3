/*
 * Dagger MembersInjector for GroupOverviewPresenter with nothing to inject: the constructor takes
 * no providers, and injectMembers leaves the given presenter exactly as it was.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupOverviewPresenter_MembersInjector implements MembersInjector<GroupOverviewPresenter> {
  public GroupOverviewPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(GroupOverviewPresenter instance) {
  }
}
