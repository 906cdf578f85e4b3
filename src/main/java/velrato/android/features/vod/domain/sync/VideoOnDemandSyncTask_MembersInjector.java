/*
 * Dagger members injector for VideoOnDemandSyncTask whose injectMembers assigns no fields, leaving
 * the given instance exactly as it was.
 */
package velrato.android.features.vod.domain.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VideoOnDemandSyncTask_MembersInjector implements MembersInjector<VideoOnDemandSyncTask> {
  @Override
  public void injectMembers(VideoOnDemandSyncTask instance) {
  }
}
