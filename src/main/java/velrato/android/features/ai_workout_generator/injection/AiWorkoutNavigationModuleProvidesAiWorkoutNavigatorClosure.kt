/*
 * Implements the navigator interface with an empty class that adds no members of its own.
 */
package velrato.android.features.ai_workout_generator.injection

import velrato.android.features.ai_workout_generator.navigation.IAiWorkoutNavigator

class AiWorkoutNavigationModuleProvidesAiWorkoutNavigatorClosure : IAiWorkoutNavigator
