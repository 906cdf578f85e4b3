/*
 * Dagger Factory that builds a new GroupOverviewItemMapper on every get() call; the mapper needs
 * no dependencies, so the factory holds no providers.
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
public final class GroupOverviewItemMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new GroupOverviewItemMapper();
  }

  // Loading this holder class runs its static block, which builds one factory at that moment.
  public static final class InstanceHolder {
    static {
      new GroupOverviewItemMapper_Factory();
    }
  }
}
