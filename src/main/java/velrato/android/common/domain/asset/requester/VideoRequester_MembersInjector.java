/*
 * MembersInjector for VideoRequester that takes no providers; injectMembers has an empty body, so
 * passing any instance to it changes nothing on that object.
 */
package velrato.android.common.domain.asset.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoRequester_MembersInjector implements MembersInjector<VideoRequester> {
  public VideoRequester_MembersInjector() {
  }

  @Override
  public void injectMembers(VideoRequester instance) {
  }
}
