/*
 * Decides what the devices widget shows, using the connection model and the user's coaching
 * status. onContentRefresh hides the whole widget when devices are disabled. Otherwise it fills
 * the adapter with enabled external connections followed by paired devices. If nothing is paired,
 * it picks at most one promo: Health Connect, a general devices promo or a coaching devices promo.
 * Clicks on the show-all action and on the promos go to the two navigators.
 */
package velrato.android.features.connections.presentation.screen.devicesconnections

import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.connections.presentation.navigation.NavigatorConnections
import velrato.android.features.connections.presentation.navigation.openConnectionOverview
import velrato.android.features.connections.presentation.navigation.openHealthConnectConnection
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model.HealthConnectConnectionListItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class DevicesConnectionsWidgetPresenter @Inject constructor() : Presenter() {

    interface View

    @Inject
    lateinit var userDetails: UserDetails
    /**
     * This is typed as the concrete widget rather than the empty View interface because the
     * presenter reads its adapter and binding. The widget sets it in onShown, and it must be set
     * before onContentRefresh.
     */
    lateinit var view: DevicesConnectionsWidget

    @Inject
    lateinit var navigatorConnections: NavigatorConnections

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var model: ConnectionOverviewModel

    fun onContentRefresh() {
        if (!model.isDevicesEnabled()) {
            view.setGone()
            return
        }
        view.setVisible()

        val pairedItems = model.getPairedDevices()
        val enabledConnections = model.getExternalConnectionItems().filter { it.isEnabled }
        // Enabled external connections come first; for example, two enabled connections and one
        // paired device give three rows with the device last.
        val items = enabledConnections + pairedItems
        view.adapter.items = items
        view.adapter.notifyDataSetChanged()
        if (items.isEmpty()) {
            view.binding.card.setGone()
        } else {
            view.binding.card.setVisible()
        }

        // The spacer and all promos are hidden on every refresh, so a promo from an earlier
        // refresh does not stay visible after the data changes.
        view.binding.spacer.setGone()
        view.binding.devicesPromo.setGone()
        view.binding.healthConnectPromo.setGone()

        // With any paired device the method ends here, leaving the spacer and all promos hidden.
        if (pairedItems.isEmpty()) {
            if (enabledConnections.isNotEmpty()) {
                view.binding.spacer.setVisible()
            }

            if (model.getAvailableDevices().isEmpty()) {
                // Only promote Health Connect when it is offered but not yet enabled
                val healthConnectItem = model.getExternalConnectionItems()
                    .firstOrNull { it is HealthConnectConnectionListItem }
                // A missing item also passes this check, but then hasHealthConnect is false, so
                // the promo shows only when a Health Connect item exists and is disabled.
                if (healthConnectItem == null || !healthConnectItem.isEnabled) {
                    val hasHealthConnect = model.getExternalConnectionItems()
                        .any { it is HealthConnectConnectionListItem }
                    if (hasHealthConnect) {
                        view.binding.healthConnectPromo.setVisible()
                        view.binding.healthConnectPromo.setOnClickListener { onHealthConnectPromoClicked() }
                    }
                }
                // With no devices available, neither devices promo is shown, whether or not the
                // Health Connect promo was.
                return
            }

            // Users with neither active coaching nor a coaching-client role get the general scale
            // promo; everyone else gets the coaching promo below.
            if (!userDetails.hasActiveCoaching() && !userDetails.isCoachingClient()) {
                view.binding.devicesPromoImage.setImageResource(R.drawable.neo_health_wearable_scale_promo)
                view.binding.devicesPromoSubtitle.setText(R.string.devices_promo_subtitle)
                view.binding.devicesPromo.setVisible()
                view.binding.devicesPromo.setOnClickListener { onDevicesPromoClicked() }
                return
            }

            view.binding.devicesPromoImage.setImageResource(R.drawable.neo_health_onyx_se_promo)
            view.binding.devicesPromoSubtitle.setText(R.string.devices_promo_subtitle_coaching)
            view.binding.devicesPromo.setVisible()
            view.binding.devicesPromo.setOnClickListener { onCoachingDevicesPromoClicked() }
        }
    }

    fun onShowAllClicked() {
        navigatorConnections.openConnectionOverview()
    }

    private fun onHealthConnectPromoClicked() {
        navigatorConnections.openHealthConnectConnection()
    }

    private fun onDevicesPromoClicked() {
        navigator.openDevicesPromo()
    }

    private fun onCoachingDevicesPromoClicked() {
        navigator.openCoachingDevicesPromo()
    }
}
