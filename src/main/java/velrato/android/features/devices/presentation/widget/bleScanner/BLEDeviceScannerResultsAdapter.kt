/*
 * Adapts the dialog's shared DeviceItem list to rows that show each device's name and report taps
 * to the listener. Rows are recycled: a view holder stored in the row's tag keeps its binding, so
 * only new rows are inflated.
 */
package velrato.android.features.devices.presentation.widget.bleScanner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import velrato.android.features.devices.databinding.DialogDevicesScannerItemBinding
import velrato.android.virtuagym.pro.huxsport.R

class BLEDeviceScannerResultsAdapter(
    context: Context,
    devices: ArrayList<DeviceItem>,
    val listener: Listener
) : ArrayAdapter<DeviceItem>(context, R.layout.dialog_devices_scanner_item, devices) {

    interface Listener {
        fun onDeviceClicked(device: DeviceItem)
    }

    /**
     * Kept in the row's tag so a recycled row reuses its binding instead of inflating again.
     */
    inner class DeviceItemViewHolder(val binding: DialogDevicesScannerItemBinding)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        /**
         * The !! below throws if getItem returns null for this position.
         */
        val device: DeviceItem? = getItem(position)
        lateinit var view: View

        if (convertView == null) {
            val binding = DialogDevicesScannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            view = binding.root
            view.tag = DeviceItemViewHolder(binding)
        } else {
            view = convertView
        }

        val holder = view.tag as DeviceItemViewHolder
        val binding = holder.binding

        // Update the view.
        binding.deviceName.text = device!!.name

        /**
         * The click listener is set on every bind, so a recycled row reports the item it currently
         * shows rather than an earlier one.
         */
        binding.root.setOnClickListener {
            listener.onDeviceClicked(device)
        }

        return view
    }
}
