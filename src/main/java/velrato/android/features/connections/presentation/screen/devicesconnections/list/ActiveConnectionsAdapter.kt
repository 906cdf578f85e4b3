/*
 * Shows the connections as list rows, each with an image, a name and, for paired Bluetooth devices
 * only, a subtitle. Each row's ViewHolder injects its own PrimaryColor when it is created.
 * onBindViewHolder reads the item at the given position from items, tints the image only for
 * OTHER_DEVICES, and builds the subtitle through getSubtitleText. A click on a row hands that
 * row's item to the listener.
 */
package velrato.android.features.connections.presentation.screen.devicesconnections.list

import android.content.res.Resources
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.features.connections.databinding.ViewHolderActiveConnectionItemBinding
import velrato.android.features.connections.injection.InjectorExternalConnections
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.features.connections.presentation.screen.connectionoverview.device.model.BluetoothDeviceConnectionListItem
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class ActiveConnectionsAdapter(
    val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(itemBinding: ViewHolderActiveConnectionItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        @Inject
        lateinit var primaryColor: PrimaryColor

        val binding: ViewHolderActiveConnectionItemBinding = itemBinding

        init {
            // Injection runs during construction, so primaryColor is set before any bind reads it;
            // reading a lateinit field before it is set throws.
            InjectorExternalConnections.createViewComponent(itemView).injectActiveConnectionsViewHolder(this)
        }

        /**
         * Uses the label and relative time only when the timestamp is present and above zero. For
         * example, an ONYX or ONYX_SE with a positive timestamp gets the last-measured label. A
         * null or zero timestamp falls back to the item's status string.
         */
        fun getSubtitleText(connectionListItem: ConnectionListItem): String {
            connectionListItem.timestamp?.let { timestamp ->
                if (timestamp.timeInMillis > 0) {
                    val timeStatusText =
                        if (connectionListItem is BluetoothDeviceConnectionListItem) {
                            if (connectionListItem.device.model == BluetoothDevice.Model.ONYX || connectionListItem.device.model == BluetoothDevice.Model.ONYX_SE) {
                                itemView.resources.getString(R.string.last_measured)
                            } else {
                                itemView.resources.getString(R.string.last_sync)
                            }
                        } else {
                            itemView.resources.getString(R.string.last_sync)
                        }

                    return "$timeStatusText: ${DateFormatter.formatRelativeTime(262144, timestamp)}"
                }
            }
            return itemView.context.getString(connectionListItem.statusResId)
        }
    }

    /**
     * The positions given to onBindViewHolder index this list, and getItemCount reports its size.
     */
    var items: List<ConnectionListItem> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = ViewHolder(
        ViewHolderActiveConnectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        val viewHolder = holder as ViewHolder
        val item = items[position]

        viewHolder.binding.connectionImage.setImageResource(item.colorResId)

        // Rows are recycled, so the colour filter is cleared on every branch that isn't
        // OTHER_DEVICES. Otherwise a tint from an earlier row would stay on the next item.
        if (item is BluetoothDeviceConnectionListItem) {
            val device = item.device
            if (device.model == BluetoothDevice.Model.OTHER_DEVICES) {
                viewHolder.binding.connectionImage.setColorFilter(
                    viewHolder.primaryColor.resolveColor(),
                    PorterDuff.Mode.SRC_ATOP,
                )
            } else {
                viewHolder.binding.connectionImage.setColorFilter(null)
            }
        } else {
            viewHolder.binding.connectionImage.setColorFilter(null)
        }

        viewHolder.binding.connectionName.text = item.name

        val subtitleTextView = viewHolder.binding.connectionSubtitle
        // Only paired Bluetooth devices show a subtitle; all others hide it and
        // take no space.
        if (item is BluetoothDeviceConnectionListItem && item.device.isPaired()) {
            subtitleTextView.setVisible()
            // If a string resource is missing, the subtitle stays visible but empty rather than
            // the bind failing.
            try {
                subtitleTextView.text = viewHolder.getSubtitleText(item)
            } catch (e: Resources.NotFoundException) {
                subtitleTextView.text = null
            }
        } else {
            subtitleTextView.setGone()
        }

        // The click handler is set again on every bind, so a recycled row reports the item it now
        // shows.
        viewHolder.itemView.onClick {
            listener.onConnectionClicked(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface Listener {
        /**
         * The body is empty by default, so an implementer may leave clicks unhandled.
         */
        fun onConnectionClicked(item: ConnectionListItem) {}
    }
}
