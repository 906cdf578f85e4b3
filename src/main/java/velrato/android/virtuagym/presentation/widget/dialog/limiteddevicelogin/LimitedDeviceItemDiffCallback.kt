/*
 * Tells DiffUtil how to match install entries when the adapter gets a new list, using install_guid
 * alone for identity.
 */
package velrato.android.virtuagym.presentation.widget.dialog.limiteddevicelogin

import androidx.recyclerview.widget.DiffUtil
import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel

class LimitedDeviceItemDiffCallback : DiffUtil.ItemCallback<InstallAvailableForSwapJsonModel>() {
    override fun areItemsTheSame(oldItem: InstallAvailableForSwapJsonModel, newItem: InstallAvailableForSwapJsonModel): Boolean {
        return oldItem.install_guid == newItem.install_guid
    }

    override fun areContentsTheSame(oldItem: InstallAvailableForSwapJsonModel, newItem: InstallAvailableForSwapJsonModel): Boolean {
        // Contents count as equal whenever install_guid matches, so an entry that keeps its guid
        // but changes device_name is not rebound.
        return areItemsTheSame(oldItem, newItem)
    }
}
