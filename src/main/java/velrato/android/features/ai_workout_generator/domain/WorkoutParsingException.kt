/*
 * Raised when the server reports failing to parse or process the workout.
 */
package velrato.android.features.ai_workout_generator.domain

class WorkoutParsingException(message: String) : Exception(message)
