/*
 * Supplies NavigationItemDataMapper to Dagger, and get() builds a new object on every call, so no
 * mapper is cached or shared.
 */
package velrato.android.common.domain.db.navigationitem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class NavigationItemDataMapper_Factory implements Factory<NavigationItemDataMapper> {
  @Override
  public NavigationItemDataMapper get() {
    return new NavigationItemDataMapper();
  }

  /**
   * Holds one shared factory, created only when this nested class is first initialized.
   */
  public static final class InstanceHolder {
    static final NavigationItemDataMapper_Factory INSTANCE = new NavigationItemDataMapper_Factory();
  }
}
