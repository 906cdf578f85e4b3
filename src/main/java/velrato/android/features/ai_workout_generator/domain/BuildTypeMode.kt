package velrato.android.features.ai_workout_generator.domain

/**
 * The kind of build the app is. A dev build talks to the development AI workout service and asks
 * for tokens in debug mode; this build is a release build.
 */
object BuildTypeMode {
    val isDevBuild: Boolean = false
}
