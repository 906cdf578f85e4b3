/*
 * Shows install entries available for swap in a RecyclerView. Each new list is compared by
 * LimitedDeviceItemDiffCallback, each row shows the entry's device name, and a tap passes that
 * entry to the listener given by the picker dialog.
 */
package velrato.android.virtuagym.presentation.widget.dialog.limiteddevicelogin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel
import velrato.virtuagym.client.android.databinding.ListItemLimitedDeviceBinding
import kotlin.LazyThreadSafetyMode

class LimitedDeviceItemAdapter(
    private val clickListener: LimitedDeviceItemPickerDialog.OnListItemClickedListener
) : ListAdapter<InstallAvailableForSwapJsonModel, RecyclerView.ViewHolder>(LimitedDeviceItemDiffCallback()) {

    inner class ViewHolder(val itemBinding: ListItemLimitedDeviceBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this inner ViewHolder.
        val viewHolder = holder as ViewHolder
        val item = getItem(position) as InstallAvailableForSwapJsonModel
        val clickListener = clickListener
        viewHolder.itemBinding.deviceName.text = item.device_name

        // The lambda captures this bind's item, so a recycled row reports whichever item was bound
        // to it last.
        viewHolder.itemView.setOnClickListener {
            clickListener.onSelectedElement(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The lazy binding is read on the next line, so the view is inflated at once;
        // attachToParent false leaves adding it to the parent to RecyclerView.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ListItemLimitedDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return ViewHolder(binding)
    }
}
