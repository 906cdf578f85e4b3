package velrato.android.features.devices

import velrato.android.common.VelratoAppBase

/**
 * Build constants of the devices feature module. DEBUG is the environment switch of the admin
 * settings ("dev.usetest"), as the web API clients read it: with it on, the obvador heart rate
 * socket and its tokens go to the test server rather than the production server.
 */
object BuildConfig {
    val DEBUG: Boolean
        get() = VelratoAppBase.prefs.getBoolean("dev.usetest")
}
