/*
 * Fetches the user's Fitbit and LifeFitness connections, copies their active flags into the shared
 * preferences that the list rows read, and deletes a connection on request. Both
 * loadUserConnections and disconnect run in coroutineScope and end by asking the view to reload.
 * updateList then derives each row's state from connections and apps. The view field is not
 * injected, so it must be assigned before either call or the lateinit access throws.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.presenter

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.connections.domain.api.connections.requester.UserConnectionApiRequester
import velrato.android.features.connections.domain.model.fitbit.Fitbit
import velrato.android.features.connections.domain.model.lifefitness.LifeFitness
import velrato.android.features.connections.domain.model.userconnection.UserConnection
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model.UserConnectionListItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import javax.inject.Inject

class UserConnectionOverviewPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var autologinUrlGenerator: AutologinUrlGenerator

    @Inject
    lateinit var navigator: Navigator

    lateinit var view: ConnectionOverviewActivity

    @Inject
    lateinit var fitbit: Fitbit

    @Inject
    lateinit var lifeFitness: LifeFitness

    @Inject
    lateinit var userConnectionApiRequester: UserConnectionApiRequester

    /**
     * Stays empty until a fetch returns at least one connection; while both this list and apps are
     * empty, rows show LOADING.
     */
    var connections: List<UserConnection> = emptyList()

    /**
     * Filled with every App only when a fetch returns no connections, so that updateList moves
     * past LOADING.
     */
    var apps: List<UserConnection.App> = emptyList()

    fun disconnect(item: UserConnectionListItem) {
        coroutineScope.launch {
            try {
                val app = item.app
                userConnectionApiRequester.deleteConnection(app)
                // Marks the cached entry inactive, so the reload shows CONNECT without a refetch;
                // if the app is absent from the list, this does nothing.
                connections.find { it.app == app }?.isActive = false

                // Clears the same preference keys that the list items read for isEnabled.
                when (app) {
                    UserConnection.App.FITBIT -> VelratoAppBase.prefs.putBoolean(
                        "fitbit.connection_enabled",
                        false
                    )

                    UserConnection.App.LIFE_FITNESS -> VelratoAppBase.prefs.putBoolean(
                        "life_fitness.connection_enabled",
                        false
                    )
                }

                view.reloadPresenter()
            } catch (throwable: Throwable) {
                // A failure in any step above shows a generic error and skips the reload.
                view.showMessageDialog(R.string.error_something_wrong_try_again, R.string.error)
            }
        }
    }

    fun loadUserConnections() {
        // When neither service is available, nothing is fetched, so every user connection row
        // stays LOADING.
        if (!fitbit.isAvailable() && !lifeFitness.isAvailable()) return

        coroutineScope.launch {
            val userConnections = userConnectionApiRequester.getConnections()
            if (userConnections.isNotEmpty()) {
                connections = userConnections
                for (connection in userConnections) {
                    when (connection.app) {
                        UserConnection.App.FITBIT -> ActivitySyncCallbacks.setPreferenceBoolean(
                            VelratoAppBase,
                            "fitbit.connection_enabled",
                            connection.isActive
                        )

                        UserConnection.App.LIFE_FITNESS -> ActivitySyncCallbacks.setPreferenceBoolean(
                            VelratoAppBase,
                            "life_fitness.connection_enabled",
                            connection.isActive
                        )
                    }
                }
            } else {
                // An empty result would otherwise look like loading; filling apps makes every row
                // show CONNECT.
                apps = UserConnection.App.entries.toList()
            }
            view.reloadPresenter()
        }
    }

    /**
     * Gives each user connection row of the list its state: loading until the connections were
     * fetched, then connected for an active connection and connect for the others.
     */
    fun updateList(items: List<Any>) {
        items.filterIsInstance<UserConnectionListItem>().forEach { item ->
            item.connectionState = when {
                connections.isEmpty() && apps.isEmpty() -> UserConnectionListItem.ConnectionState.LOADING
                // For example, a fetched FITBIT connection with isActive true gives CONNECTED, and
                // one with isActive false gives CONNECT.
                connections.any { it.app == item.app && it.isActive } -> UserConnectionListItem.ConnectionState.CONNECTED
                else -> UserConnectionListItem.ConnectionState.CONNECT
            }
        }
    }
}
