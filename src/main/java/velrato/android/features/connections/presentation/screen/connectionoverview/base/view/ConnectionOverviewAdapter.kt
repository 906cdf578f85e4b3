/*
 * Supplies the connection overview list with its row renderers: five field-injected delegates, one
 * per ListItemType key, each receive the matching listener that the host assigns to this adapter's
 * public listener properties. The wiring happens in onAttachedToRecyclerView, which copies each
 * listener into its delegate and then registers the delegate in the SparseArray that
 * getDelegateAdapters hands to MultiViewTypeAdapter. The host must therefore set all five listener
 * properties before the adapter is attached. Until it is attached, the delegate map stays empty.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.view

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.view.HealthConnectConnectionItemDelegateAdapter
import velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.view.UserConnectionItemDelegateAdapter
import javax.inject.Inject

class ConnectionOverviewAdapter @Inject constructor() : MultiViewTypeAdapter() {

    /**
     * These values are the view type keys of the delegate map, so each must be distinct: a second
     * put with an equal key replaces the earlier delegate.
     */
    object ListItemType {
        const val DEVICE = 0
        const val SUPPORTED_DEVICE = 1
        const val LOOKING_FOR_GOOGLE_FIT = 2
        const val USER_CONNECTION = 3
        const val HEALTH_CONNECT_CONNECTION = 4
    }

    /**
     * The host must set these before attachment, because reading an unset lateinit property in
     * onAttachedToRecyclerView throws UninitializedPropertyAccessException.
     */
    lateinit var deviceItemListener: ConnectionDeviceItemDelegateAdapter.Listener
    lateinit var supportedDevicesItemListener: ConnectionSupportedDevicesItemDelegateAdapter.Listener
    lateinit var userConnectionItemListener: UserConnectionItemDelegateAdapter.Listener
    lateinit var healthConnectItemListener: HealthConnectConnectionItemDelegateAdapter.Listener
    lateinit var lookingForGoogleFitItemListener: ConnectionsLookingForGoogleFitItemDelegateAdapter.Listener

    @Inject lateinit var deviceItemDelegate: ConnectionDeviceItemDelegateAdapter
    @Inject lateinit var connectionSupportedDevicesItemDelegate: ConnectionSupportedDevicesItemDelegateAdapter
    @Inject lateinit var userConnectionItemDelegate: UserConnectionItemDelegateAdapter
    @Inject lateinit var healthConnectItemDelegate: HealthConnectConnectionItemDelegateAdapter
    @Inject lateinit var connectionLookingForGoogleFitItemDelegate: ConnectionsLookingForGoogleFitItemDelegateAdapter

    /**
     * This map is filled only in onAttachedToRecyclerView. A second attach puts the same five keys
     * again, which replaces the entries rather than adding more.
     */
    private val viewTypeDelegates = SparseArray<ViewTypeDelegateAdapter>()

    init {
        // Item ids are not declared stable, so RecyclerView does not match rows across updates by
        // id.
        setHasStableIds(false)
    }

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> = this.viewTypeDelegates

    /**
     * Listeners are assigned before the puts, so every delegate already has its listener by the
     * time it becomes reachable through the map.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        with(deviceItemDelegate) {
            listener = deviceItemListener
        }

        with(connectionSupportedDevicesItemDelegate) {
            listener = supportedDevicesItemListener
        }

        with(userConnectionItemDelegate) {
            listener = userConnectionItemListener
        }

        with(healthConnectItemDelegate) {
            listener = healthConnectItemListener
        }

        with(connectionLookingForGoogleFitItemDelegate) {
            listener = lookingForGoogleFitItemListener
        }

        with(viewTypeDelegates) {
            put(ListItemType.DEVICE, deviceItemDelegate)
            put(ListItemType.SUPPORTED_DEVICE, connectionSupportedDevicesItemDelegate)
            put(ListItemType.USER_CONNECTION, userConnectionItemDelegate)
            put(ListItemType.HEALTH_CONNECT_CONNECTION, healthConnectItemDelegate)
            put(ListItemType.LOOKING_FOR_GOOGLE_FIT, connectionLookingForGoogleFitItemDelegate)
        }
    }
}
