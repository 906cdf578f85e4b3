/*
 * Dagger members injector for the audio player; injectMembers has an empty body, so the instance
 * passed in is left unchanged.
 */
package velrato.android.features.ai_workout_generator.presentation.audio;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AiWorkoutAudioPlayer_MembersInjector implements MembersInjector<AiWorkoutAudioPlayer> {
  @Override
  public void injectMembers(AiWorkoutAudioPlayer instance) {
  }

}
