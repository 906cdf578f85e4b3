/*
 * Declares a navigation interface with no members, used only as a type here.
 */
package velrato.android.features.ai_workout_generator.navigation

interface IAiWorkoutNavigator
