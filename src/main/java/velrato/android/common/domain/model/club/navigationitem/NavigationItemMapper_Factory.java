/*
 * Dagger Factory for NavigationItemMapper needing no injected dependencies; get() creates a
 * brand-new mapper with its no-argument constructor on each call.
 */
package velrato.android.common.domain.model.club.navigationitem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NavigationItemMapper_Factory implements Factory<NavigationItemMapper> {
  @Override
  public NavigationItemMapper get() {
    return new NavigationItemMapper();
  }

  /**
   * A factory is constructed in this static initializer, which the JVM runs once on first
   * initialization of the holder class.
   */
  public static final class InstanceHolder {
    static {
      new NavigationItemMapper_Factory();
    }
  }
}
