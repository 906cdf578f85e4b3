/*
 * Dagger members injector for the chat activity; injectMembers has an empty body and sets no
 * fields on the activity.
 */
package velrato.android.features.ai_workout_generator.screen.chat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AiWorkoutChatActivity_MembersInjector implements MembersInjector<AiWorkoutChatActivity> {
  @Override
  public void injectMembers(AiWorkoutChatActivity instance) {
  }

}
