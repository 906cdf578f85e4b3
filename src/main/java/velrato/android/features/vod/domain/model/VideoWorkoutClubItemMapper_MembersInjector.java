/*
 * Dagger members injector for VideoWorkoutClubItemMapper whose injectMembers assigns no fields,
 * leaving the given instance exactly as it was.
 */
package velrato.android.features.vod.domain.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VideoWorkoutClubItemMapper_MembersInjector implements MembersInjector<VideoWorkoutClubItemMapper> {
  @Override
  public void injectMembers(VideoWorkoutClubItemMapper instance) {
  }
}
