package velrato.android.features.ai_workout_generator.domain

import velrato.android.common.VelratoAppBase

/**
 * Whether the app runs against the development services: the environment switch of the admin
 * settings ("dev.usetest"), as the web API clients read it. There the AI workout service is the
 * test server's, and tokens are asked for in debug mode.
 */
object BuildTypeMode {
    val isDevBuild: Boolean
        get() = VelratoAppBase.prefs.getBoolean("dev.usetest")
}
