/*
 * Dagger-generated provider for BannerDataMapper. get builds a new mapper with the no-argument
 * constructor on each call, and InstanceHolder keeps one shared factory.
 */
package velrato.android.common.domain.db.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerDataMapper_Factory implements Factory<BannerDataMapper> {
  @Override
  public BannerDataMapper get() {
    return new BannerDataMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily when the holder class is first used. This single factory can serve every
     * caller because it holds no state.
     */
    private static final BannerDataMapper_Factory INSTANCE = new BannerDataMapper_Factory();
  }
}
