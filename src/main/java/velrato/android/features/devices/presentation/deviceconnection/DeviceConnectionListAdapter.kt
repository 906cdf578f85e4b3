/*
 * Shows scanned Bluetooth devices as list rows, each with an image, a name and a click that hands
 * the row's item to a listener. Submitted lists are diffed by device address, so two items with
 * the same address count as the same row. Each view holder injects its own primary color when it
 * is built. Binding stores the current item on the holder before it sets the image tint, the name
 * and the click.
 */
package velrato.android.features.devices.presentation.deviceconnection

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.extensions.UIExtensionsUtilsCreateItemDiffCallbackClosure
import velrato.android.common.extensions.inflateView
import velrato.android.common.extensions.setOnClick
import velrato.android.common.injection.CommonInjector
import velrato.android.features.devices.databinding.ViewHolderConnectionScanningItemBinding
import velrato.android.features.devices.injection.component.ExternalDevicesViewComponent
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent.DeviceListItem
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

@SuppressLint("MissingPermission")
class DeviceConnectionListAdapter(
    val listener: DeviceConnectionListAdapter.ViewHolder.Listener,
) :
    ListAdapter<DeviceListItem, DeviceConnectionListAdapter.ViewHolder>(
        UIExtensionsUtilsCreateItemDiffCallbackClosure(
            { oldItem: DeviceListItem, newItem: DeviceListItem -> oldItem.device.address == newItem.device.address },
            null,
        ),
    ) {

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = parent.inflateView(R.layout.view_holder_connection_scanning_item)
        return ViewHolder(itemView, listener)
    }

    public override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val deviceListItem = getItem(position)
        // The click lambda reads holder.item when clicked, so a recycled holder reports the item
        // it was last bound to.
        holder.item = deviceListItem

        val binding = holder.binding

        binding.image.setImageResource(deviceListItem.bluetoothDevice.imageResId)

        // Only OTHER_DEVICES images get the primary color tint; every other model clears the
        // filter, so a recycled holder does not keep a tint from an earlier row.
        when (holder.item.bluetoothDevice.model) {
            BluetoothDevice.Model.OTHER_DEVICES -> {
                // SRC_ATOP paints the color only over the image's opaque pixels, so the icon keeps
                // its shape.
                binding.image.setColorFilter(
                    holder.primaryColor.resolveColor(),
                    PorterDuff.Mode.SRC_ATOP,
                )
            }

            else -> {
                binding.image.setColorFilter(null)
            }
        }

        binding.name.text = holder.item.device.name

        binding.root.setOnClick {
            holder.listener.onClickDevice(holder.item)
        }
    }

    class ViewHolder(view: View, val listener: Listener) : RecyclerView.ViewHolder(view) {

        companion object {
            const val DEFAULT_INDEX = 0
        }

        interface Listener {
            fun onClickDevice(bluetoothDeviceWithRssi: DeviceListItem)
        }

        val binding = ViewHolderConnectionScanningItemBinding.bind(itemView)

        /**
         * Set in onBindViewHolder before any click can arrive; reading it earlier throws.
         */
        lateinit var item: DeviceListItem

        @Inject
        lateinit var primaryColor: PrimaryColor

        init {
            // Injection runs in the constructor, so primaryColor is set before the first bind
            // reads it.
            CommonInjector.get().getViewComponent(ExternalDevicesViewComponent::class, view).injectDeviceConnectionListAdapterViewHolder(
                this,
            )
        }
    }
}
