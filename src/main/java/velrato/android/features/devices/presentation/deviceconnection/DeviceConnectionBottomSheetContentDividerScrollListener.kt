/*
 * Shows the sheet's divider while the device list is scrolled away from its start and hides it
 * again once the list is back at the start.
 */
package velrato.android.features.devices.presentation.deviceconnection

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible

class DeviceConnectionBottomSheetContentDividerScrollListener(
    private val content: DeviceConnectionBottomSheetContent,
) : RecyclerView.OnScrollListener() {

    private var totalScrollY: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // onScrolled reports only the change since its last call, so the deltas are summed to
        // track the position; for example, +40 then -40 gives 0 and hides the divider.
        totalScrollY += dy
        val divider = content.binding.divider
        if (totalScrollY != 0) {
            divider.setVisible()
        } else {
            divider.setInvisible()
        }
    }
}
