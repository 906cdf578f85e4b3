/*
 * Dagger MembersInjector for GroupOverviewItemViewHolder with nothing to inject: the constructor
 * takes no providers, and injectMembers leaves the given view holder exactly as it was.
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
public final class GroupOverviewItemViewHolder_MembersInjector implements MembersInjector<GroupOverviewItemViewHolder> {
  public GroupOverviewItemViewHolder_MembersInjector() {
  }

  @Override
  public void injectMembers(GroupOverviewItemViewHolder instance) {
  }
}
