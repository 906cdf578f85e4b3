/*
 * Dagger Factory for the group overview item repository; its get() calls the no-argument
 * GroupOverviewItemRepository constructor and keeps no providers or state.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.model;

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
public final class GroupOverviewItemRepository_Factory implements Factory {
  @Override
  public final Object get() {
    new GroupOverviewItemRepository();
    throw null;
  }
}
