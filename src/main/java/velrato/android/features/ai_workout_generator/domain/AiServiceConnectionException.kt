/*
 * Signals that the server could not reach the AI service.
 */
package velrato.android.features.ai_workout_generator.domain

class AiServiceConnectionException(message: String) : Exception(message)
