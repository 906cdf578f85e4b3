/*
 * Dagger Factory for the search groups presenter; its get() calls the no-argument
 * SearchGroupsPresenter constructor and keeps no providers or state.
 */
package velrato.android.virtuagym.presentation.screen.groupsearch.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchGroupsPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new SearchGroupsPresenter();
    throw null;
  }
}
