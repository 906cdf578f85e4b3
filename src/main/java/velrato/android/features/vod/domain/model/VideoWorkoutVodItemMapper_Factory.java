/*
 * Dagger factory for VideoWorkoutVodItemMapper; get returns a new instance on every call, with no
 * dependencies passed in.
 */
package velrato.android.features.vod.domain.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class VideoWorkoutVodItemMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new VideoWorkoutVodItemMapper();
  }
}
