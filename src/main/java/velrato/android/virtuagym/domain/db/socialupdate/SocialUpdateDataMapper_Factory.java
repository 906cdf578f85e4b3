/*
 * Dagger factory that supplies SocialUpdateDataMapper objects through get, which calls the
 * no-argument constructor and resolves no dependencies.
 */
package velrato.android.virtuagym.domain.db.socialupdate;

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
public final class SocialUpdateDataMapper_Factory implements Factory<SocialUpdateDataMapper> {
  @Override
  public SocialUpdateDataMapper get() {
    // Nothing is cached here, so two calls to get never return the same mapper object.
    return new SocialUpdateDataMapper();
  }

  public static final class InstanceHolder {
    private static final SocialUpdateDataMapper_Factory INSTANCE = new SocialUpdateDataMapper_Factory();
  }
}
