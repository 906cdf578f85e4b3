/*
 * Dagger factory for the audio player whose get method builds an AiWorkoutAudioPlayer with its
 * no-argument constructor, holding no provider fields and taking no injected dependencies.
 */
package velrato.android.features.ai_workout_generator.presentation.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AiWorkoutAudioPlayer_Factory implements Factory {
  @Override
  public final Object get() {
    new AiWorkoutAudioPlayer();
    throw null;
  }
}
