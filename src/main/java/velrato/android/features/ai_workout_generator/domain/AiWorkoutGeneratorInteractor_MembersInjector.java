/*
 * Members injector for AiWorkoutGeneratorInteractor. injectMembers has an empty body, so it
 * neither reads nor changes the instance it receives.
 */
package velrato.android.features.ai_workout_generator.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AiWorkoutGeneratorInteractor_MembersInjector implements MembersInjector<AiWorkoutGeneratorInteractor> {
  @Override
  public void injectMembers(AiWorkoutGeneratorInteractor instance) {
  }
}
