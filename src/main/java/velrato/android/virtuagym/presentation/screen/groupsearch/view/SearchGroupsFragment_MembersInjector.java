/*
 * Dagger MembersInjector for SearchGroupsFragment with nothing to inject: the constructor takes no
 * providers, and injectMembers leaves the fragment exactly as it was.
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
public final class SearchGroupsFragment_MembersInjector implements MembersInjector<SearchGroupsFragment> {
  public SearchGroupsFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(SearchGroupsFragment instance) {
  }
}
