/*
 * Supplies VideoOnDemandRequester objects through Dagger's Factory interface; each get call builds
 * a new instance with the no-argument constructor, so callers never share one.
 */
package velrato.android.features.vod.domain.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class VideoOnDemandRequester_Factory implements Factory {
  @Override
  public final Object get() {
    return new VideoOnDemandRequester();
  }

  public static final class InstanceHolder {
    static {
      new VideoOnDemandRequester_Factory();
    }
  }
}
