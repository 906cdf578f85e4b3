/*
 * Declares an empty Dagger module that provides no bindings and includes no other modules.
 */
package velrato.android.features.ai_workout_generator.injection

import dagger.Module

@Module
class AiWorkoutNavigationModule
