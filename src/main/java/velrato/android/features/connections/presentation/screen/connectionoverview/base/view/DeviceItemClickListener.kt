/*
 * Turns a click on a device row into one device listener callback, chosen by the action code and
 * given the item that the holder holds when the click happens.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.view

import android.view.View

class DeviceItemClickListener(
    private val adapter: ConnectionDeviceItemDelegateAdapter,
    private val holder: ConnectionDeviceItemDelegateAdapter.ViewHolder,
    private val action: Int
) : View.OnClickListener {

    // The action code selects which device listener callback the click triggers.
    override fun onClick(v: View) {
        // Codes 0 and 1 both disconnect, 2 opens the shop, and any other code pairs the device. If
        // the listener is null, the click does nothing.
        when (action) {
            0 -> adapter.listener?.onDisconnectDevice(holder.item)
            1 -> adapter.listener?.onDisconnectDevice(holder.item)
            2 -> adapter.listener?.onDeviceShopClicked(holder.item)
            else -> adapter.listener?.onPairDevice(holder.item)
        }
    }
}
