/*
 * Dagger Factory for the group search presenter; its get() calls the no-argument
 * GroupSearchPresenter constructor and keeps no providers or state.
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
public final class GroupSearchPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new GroupSearchPresenter();
    throw null;
  }
}
