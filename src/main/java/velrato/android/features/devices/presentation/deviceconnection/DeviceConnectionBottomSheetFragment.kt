/*
 * Hosts DeviceConnectionBottomSheetContent in a custom bottom sheet dialog and drives it from the
 * fragment lifecycle. Whoever shows the fragment must set listener first; onViewCreated dismisses
 * the sheet when it is missing and otherwise passes it to content.setup. onResume requests
 * permissions again if location or Bluetooth-connect access counts as revoked, and onDismiss stops
 * scanning. onDestroyView clears the content's binding and cancels its scan job before dropping
 * the fragment's own binding.
 */
package velrato.android.features.devices.presentation.deviceconnection

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.features.devices.databinding.FragmentDeviceConnectionBottomSheetBinding
import velrato.android.features.devices.injection.component.ExternalDevicesFragmentComponent
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Implements lifecycle management of the DeviceConnectionBottomSheetContent.
 */
class DeviceConnectionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertions in the other
     * callbacks depend on running while the view exists.
     */
    private var binding: FragmentDeviceConnectionBottomSheetBinding? = null
    /**
     * Nothing saves this field, so a fragment the system recreates comes back without it, which
     * onViewCreated checks for.
     */
    lateinit var listener: DeviceConnectionBottomSheetContent.Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CustomBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            setupEdgeToEdge()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_device_connection_bottom_sheet,
            container,
            false,
        )

        binding = FragmentDeviceConnectionBottomSheetBinding.bind(view)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The content's binding and scan job are cleared first, while the content can still be
        // reached through the fragment's binding, so the job does not outlive the view.
        binding!!.content.apply {
            _binding = null
            scanJob?.cancel()
        }

        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Scanning is stopped before the base dismissal runs, while binding is still set.
        binding!!.content.stopScanning()

        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()

        with(binding!!.content) {
            // Each lazy is read at once, so it acts as a plain call; the || operator skips the
            // BLUETOOTH_CONNECT check when ACCESS_FINE_LOCATION already counts as revoked.
            val permissionWasRevoked = lazy { ACCESS_FINE_LOCATION.isRevoked }.value ||
                lazy { BLUETOOTH_CONNECT.isRevoked }.value

            if (permissionWasRevoked) {
                requestPermissions()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing listener means the content cannot be set up, so the sheet closes with state
        // loss allowed, because state may already have been saved.
        if (!this::listener.isInitialized) {
            Logger.log("listener was not set or fragment was GC'ed")
            dismissAllowingStateLoss()
            return
        }

        // Injection happens only after the listener check, so a sheet that is being dismissed is
        // never injected.
        // The fragment component has no inject methods, so resolving it injects nothing.
        CommonInjector.get().getComponent(ExternalDevicesFragmentComponent::class, this)

        binding!!.run {
            content.setup(listener)
        }
    }
}
