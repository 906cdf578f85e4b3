/*
 * Dagger factory tied to the AI workout navigator provider. get does nothing but throw, so it
 * never builds or returns a navigator.
 */
package velrato.android.features.ai_workout_generator.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AiWorkoutNavigationModule_ProvidesAiWorkoutNavigatorFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
