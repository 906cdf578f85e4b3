/*
 * Base holder for connection rows: it injects its own dependencies when constructed and fills the
 * image, name and subtitle views that every row layout shares. Subclasses call bindItem first,
 * which stores the item for their later use.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.view

import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.features.connections.injection.InjectorExternalConnections
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.features.connections.presentation.screen.connectionoverview.device.model.BluetoothDeviceConnectionListItem
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

abstract class ConnectionListItemViewHolder(itemBinding: ViewBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * Set only by bindItem, so reading it before the first bind throws.
     */
    lateinit var item: ConnectionListItem

    init {
        // Injection runs in init, so primaryColor is ready before the first bindItem.
        InjectorExternalConnections.createViewComponent(itemView).injectConnectionListItemViewHolder(this)
    }

    open fun bindItem(item: ConnectionListItem) {
        this.item = item
        // The !! throws if the layout lacks this id, so every subclass layout must contain
        // connection_image, connection_name and connection_subtitle.
        val connectionImage = itemView.findViewById<ImageView>(R.id.connection_image)!!
        val imageResource = this.item.colorResId
        connectionImage.setImageResource(imageResource)
        // Only Bluetooth items of the OTHER_DEVICES model get the primary-colour tint. Every other
        // row clears the filter, so a recycled holder does not keep a previous row's tint.
        if ((this@ConnectionListItemViewHolder.item as? BluetoothDeviceConnectionListItem)?.device?.model == BluetoothDevice.Model.OTHER_DEVICES) {
            connectionImage.setColorFilter(primaryColor.resolveColor(), PorterDuff.Mode.SRC_ATOP)
        } else {
            connectionImage.colorFilter = null
        }
        itemView.findViewById<TextView>(R.id.connection_name)!!.text = this.item.name
        val subtitleResource = this.item.statusResId
        itemView.findViewById<TextView>(R.id.connection_subtitle)!!.setText(subtitleResource)
    }
}
