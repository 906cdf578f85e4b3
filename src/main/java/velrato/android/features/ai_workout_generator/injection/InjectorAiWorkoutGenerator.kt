/*
 * Declares a class that holds only an empty companion object and has no other members.
 */
package velrato.android.features.ai_workout_generator.injection

class InjectorAiWorkoutGenerator {
    companion object
}
