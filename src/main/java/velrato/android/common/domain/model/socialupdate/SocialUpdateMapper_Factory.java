/*
 * Supplies SocialUpdateMapper objects to Dagger: get() forwards to newInstance(), which makes a
 * new mapper per call, and create() returns a single shared factory kept in a nested holder.
 */
package velrato.android.common.domain.model.socialupdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialUpdateMapper_Factory implements Factory<SocialUpdateMapper> {
  @Override
  public SocialUpdateMapper get() {
    return newInstance();
  }

  public static SocialUpdateMapper_Factory create() {
    // INSTANCE is private, so the shared factory is read through instance() rather than the field.
    return InstanceHolder.instance();
  }

  public static SocialUpdateMapper newInstance() {
    return new SocialUpdateMapper();
  }

  public static final class InstanceHolder {
    private static final SocialUpdateMapper_Factory INSTANCE = new SocialUpdateMapper_Factory();

    /**
     * The private constructor keeps InstanceHolder from being instantiated.
     */
    private InstanceHolder() {
    }

    public static SocialUpdateMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
