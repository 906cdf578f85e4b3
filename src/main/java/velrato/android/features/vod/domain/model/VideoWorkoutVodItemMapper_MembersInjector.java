/*
 * Dagger members injector for VideoWorkoutVodItemMapper whose injectMembers assigns no fields,
 * leaving the given instance exactly as it was.
 */
package velrato.android.features.vod.domain.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VideoWorkoutVodItemMapper_MembersInjector implements MembersInjector<VideoWorkoutVodItemMapper> {
  @Override
  public void injectMembers(VideoWorkoutVodItemMapper instance) {
  }
}
