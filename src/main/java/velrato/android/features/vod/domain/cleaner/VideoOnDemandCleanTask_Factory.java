/*
 * Dagger factory for VideoOnDemandCleanTask; get returns a new instance on every call, with no
 * dependencies passed in.
 */
package velrato.android.features.vod.domain.cleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class VideoOnDemandCleanTask_Factory implements Factory {
  @Override
  public final Object get() {
    return new VideoOnDemandCleanTask();
  }
}
