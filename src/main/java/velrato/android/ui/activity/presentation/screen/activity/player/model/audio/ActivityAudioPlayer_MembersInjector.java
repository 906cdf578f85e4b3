/*
 * Dagger member injector for the audio player; injectMembers performs no work, so the instance, or
 * null, passes through untouched.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.model.audio;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityAudioPlayer_MembersInjector implements MembersInjector<ActivityAudioPlayer> {
  @Override
  public void injectMembers(ActivityAudioPlayer instance) {
  }
}
