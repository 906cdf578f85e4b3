/*
 * Dialog on CancelDialog that lists a model's installs available for swap under a status message.
 * inflateContent creates the view binding, and populateContent then fills it. It sets the message,
 * gives the RecyclerView a vertical LinearLayoutManager and a LimitedDeviceItemAdapter, and
 * submits the install list. Row taps go straight to the listener passed in by the caller.
 */
package velrato.android.virtuagym.presentation.widget.dialog.limiteddevicelogin

import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceListJsonModel
import velrato.android.common.presentation.widget.dialog.base.CancelDialog
import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.DialogLimitedLoginDevicePickerBinding

class LimitedDeviceItemPickerDialog(activity: FragmentActivity, private val message: String, val model: LimitedDeviceListJsonModel,
                                    val clickListener: OnListItemClickedListener) : CancelDialog(activity) {

    /**
     * The adapter calls this once per row tap with the tapped entry, and the dialog takes no
     * action of its own on a selection.
     */
    interface OnListItemClickedListener {
        fun onSelectedElement(item: InstallAvailableForSwapJsonModel)
    }

    private lateinit var contentBinding: DialogLimitedLoginDevicePickerBinding
    /**
     * Created in populateContent, so it must not be read before that runs.
     */
    private lateinit var adapter: LimitedDeviceItemAdapter

    override val contentLayoutId = R.layout.dialog_limited_login_device_picker

    /**
     * The content view comes from the view binding, so it is set here before populateContent reads
     * it.
     */
    override fun inflateContent(layout: RelativeLayout?): View {
        contentBinding = DialogLimitedLoginDevicePickerBinding.inflate(layoutInflater)
        return contentBinding.root
    }

    override fun populateContent() {
        contentBinding.statusMessage.text = message

        val layoutManager = LinearLayoutManager(context)
        contentBinding.deviceScannerList.layoutManager = layoutManager
        adapter = LimitedDeviceItemAdapter(clickListener)
        // The adapter keeps this list, and later submissions are diffed against it by
        // install_guid.
        adapter.submitList(model.installs_available_for_swap)
        contentBinding.deviceScannerList.adapter = adapter
    }
}
