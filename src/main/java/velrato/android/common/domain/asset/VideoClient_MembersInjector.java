/*
 * MembersInjector for VideoClient with no providers and an empty injectMembers, so injecting an
 * instance leaves all of its fields unchanged.
 */
package velrato.android.common.domain.asset;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoClient_MembersInjector implements MembersInjector<VideoClient> {
  public VideoClient_MembersInjector() {
  }

  @Override
  public void injectMembers(VideoClient instance) {
  }
}
