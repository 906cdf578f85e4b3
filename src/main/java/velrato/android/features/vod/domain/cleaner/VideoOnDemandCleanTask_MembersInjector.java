/*
 * Dagger members injector for VideoOnDemandCleanTask whose injectMembers assigns no fields,
 * leaving the given instance exactly as it was.
 */
package velrato.android.features.vod.domain.cleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VideoOnDemandCleanTask_MembersInjector implements MembersInjector<VideoOnDemandCleanTask> {
  @Override
  public void injectMembers(VideoOnDemandCleanTask instance) {
  }
}
