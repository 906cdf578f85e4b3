/*
 * Dagger factory for AiWorkoutGeneratorInteractor. get constructs a new interactor and then exits
 * by throwing, so the caller never receives it.
 */
package velrato.android.features.ai_workout_generator.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AiWorkoutGeneratorInteractor_Factory implements Factory {
    @Override
    public final Object get() {
        new AiWorkoutGeneratorInteractor();
        throw null;
    }
}
