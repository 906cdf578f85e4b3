/*
 * Implements Dagger's MembersInjector for ActivityPlayerTimelineItemImage; injectMembers has an
 * empty body, so the instance is left unchanged and even a null argument causes no error.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityPlayerTimelineItemImage_MembersInjector
        implements MembersInjector<ActivityPlayerTimelineItemImage> {
  @Override
  public void injectMembers(ActivityPlayerTimelineItemImage instance) {
  }
}
