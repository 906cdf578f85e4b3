/*
 * Holds an injected Activity for connection screen navigation and nothing else.
 */
package velrato.android.features.connections.presentation.navigation

import android.app.Activity

import javax.inject.Inject

class NavigatorConnections @Inject constructor() {

    @Inject
    lateinit var activity: Activity

}
