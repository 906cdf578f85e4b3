/*
 * Supplies BannerMapper to Dagger, with get() constructing a separate mapper on every call instead
 * of reusing one.
 */
package velrato.android.common.domain.model.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BannerMapper_Factory implements Factory<BannerMapper> {
  @Override
  public BannerMapper get() {
    return new BannerMapper();
  }

  /**
   * Keeps a single factory, built lazily on first initialization of this holder class.
   */
  public static final class InstanceHolder {
    static final BannerMapper_Factory INSTANCE = new BannerMapper_Factory();
  }
}
