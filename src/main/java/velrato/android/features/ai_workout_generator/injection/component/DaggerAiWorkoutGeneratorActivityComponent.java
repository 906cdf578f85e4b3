/*
 * Dagger component holder for the AI workout chat screen, pairing an empty Builder with an
 * implementation of the component interface whose inject method receives the chat activity.
 */
package velrato.android.features.ai_workout_generator.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivity;

@DaggerGenerated
public final class DaggerAiWorkoutGeneratorActivityComponent {

    public static final class Builder {
    }

    public static final class AiWorkoutGeneratorActivityComponentImpl implements AiWorkoutGeneratorActivityComponent {

        @Override
        public final void inject(AiWorkoutChatActivity activity) {
            throw null;
        }
    }
}
