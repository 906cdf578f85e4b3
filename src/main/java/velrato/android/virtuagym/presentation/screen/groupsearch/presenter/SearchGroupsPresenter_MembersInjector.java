/*
 * Dagger MembersInjector for SearchGroupsPresenter with nothing to inject: the constructor takes
 * no providers, and injectMembers leaves the given presenter exactly as it was.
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
public final class SearchGroupsPresenter_MembersInjector implements MembersInjector<SearchGroupsPresenter> {
  public SearchGroupsPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(SearchGroupsPresenter instance) {
  }
}
