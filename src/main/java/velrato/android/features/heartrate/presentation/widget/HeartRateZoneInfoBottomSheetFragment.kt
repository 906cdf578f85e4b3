/*
 * Hosts the zone rows in a bottom sheet dialog and forwards live heart rate updates to them.
 * updateHeartRate passes this fragment's lifecycleScope, so the pulse animations are tied to the
 * fragment's lifecycle. On dismiss all pulses are stopped.
 */
package velrato.android.features.heartrate.presentation.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.features.heartrate.databinding.FragmentHeartRateZoneInfoBinding
import velrato.android.virtuagym.pro.huxsport.R

class HeartRateZoneInfoBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentHeartRateZoneInfoBinding

    fun updateHeartRate(heartRate: Int) {
        // binding is lateinit and only assigned in onCreateView. Updates that arrive while the
        // sheet is not shown are dropped rather than stored.
        if (isVisible) {
            binding.content.showHeartRate(heartRate, lifecycleScope)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val theme = R.style.BottomSheetDialogTheme
        // The dialog is built with the bottom sheet theme and set up edge to edge before it is
        // returned.
        return CustomBottomSheetDialog(requireContext(), theme).apply {
            setupEdgeToEdge()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewInflater = LayoutInflater.from(context)
        val view = viewInflater.inflate(R.layout.fragment_heart_rate_zone_info, container, false)
        // The view binding is kept so updateHeartRate and onDismiss can reach the content view
        // later.
        binding = FragmentHeartRateZoneInfoBinding.bind(view)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Pulses are stopped before the superclass dismiss runs, so no ripple animation keeps
        // going after the sheet closes.
        binding.content.stopPulses()
        super.onDismiss(dialog)
    }
}
