/*
 * Dagger members injector for DownloadVideoOnDemandContent whose injectMembers assigns no fields,
 * leaving the given instance exactly as it was.
 */
package velrato.android.features.vod.domain.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DownloadVideoOnDemandContent_MembersInjector implements MembersInjector<DownloadVideoOnDemandContent> {
  @Override
  public void injectMembers(DownloadVideoOnDemandContent instance) {
  }
}
