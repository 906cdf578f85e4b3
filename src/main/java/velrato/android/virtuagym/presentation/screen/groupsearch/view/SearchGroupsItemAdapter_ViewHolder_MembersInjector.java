/*
 * Dagger MembersInjector for the nested SearchGroupsItemAdapter.ViewHolder with nothing to inject:
 * the constructor takes no providers, and injectMembers leaves the holder exactly as it was.
 */
package velrato.android.virtuagym.presentation.screen.groupsearch.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchGroupsItemAdapter_ViewHolder_MembersInjector implements MembersInjector<SearchGroupsItemAdapter.ViewHolder> {
  public SearchGroupsItemAdapter_ViewHolder_MembersInjector() {
  }

  @Override
  public void injectMembers(SearchGroupsItemAdapter.ViewHolder instance) {
  }
}
