package velrato.android.activity_core.trainingsessions.model

/**
 * Represents the time frame during which the user had paused a workout.
 */
data class TrainingSessionPauseTimeFrame(val pauseStart: Long, var pauseEnd: Long?)
