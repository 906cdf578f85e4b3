/*
 * Raised when an unrecognised server reply carries an error message.
 */
package velrato.android.features.ai_workout_generator.domain

class ValidationException(message: String) : Exception(message)
