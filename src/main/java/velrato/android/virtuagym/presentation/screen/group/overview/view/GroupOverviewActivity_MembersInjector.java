/*
 * Dagger MembersInjector for GroupOverviewActivity with nothing to inject: the constructor takes
 * no providers, and injectMembers leaves the given activity exactly as it was.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupOverviewActivity_MembersInjector implements MembersInjector<GroupOverviewActivity> {
  public GroupOverviewActivity_MembersInjector() {
  }

  @Override
  public void injectMembers(GroupOverviewActivity instance) {
  }
}
