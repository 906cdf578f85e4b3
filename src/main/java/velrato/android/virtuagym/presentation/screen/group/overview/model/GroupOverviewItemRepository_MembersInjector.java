/*
 * Dagger MembersInjector for GroupOverviewItemRepository with nothing to inject: the constructor
 * takes no providers, and injectMembers leaves the given repository exactly as it was.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupOverviewItemRepository_MembersInjector implements MembersInjector<GroupOverviewItemRepository> {
  public GroupOverviewItemRepository_MembersInjector() {
  }

  @Override
  public void injectMembers(GroupOverviewItemRepository instance) {
  }
}
