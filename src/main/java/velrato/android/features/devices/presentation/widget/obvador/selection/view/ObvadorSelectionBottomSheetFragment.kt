/*
 * Hosts the zone selection content in a bottom sheet dialog and passes the caller's listener and
 * selected zone id into it once the view exists.
 */
package velrato.android.features.devices.presentation.widget.obvador.selection.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.features.devices.databinding.FragmentObvadorSelectionBinding
import velrato.android.virtuagym.pro.huxsport.R

class ObvadorSelectionBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Must be assigned before the view is created, because onViewCreated reads it and the lateinit
     * would throw otherwise.
     */
    lateinit var listener: ObvadorSelectionBottomSheetContent.Listener
    var selectedZoneId: Long? = null
    private lateinit var binding: FragmentObvadorSelectionBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            setupEdgeToEdge()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching, since the fragment adds the returned root itself.
        binding = FragmentObvadorSelectionBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.fragment_obvador_selection,
                container,
                false,
            ),
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            content.run {
                listener = this@ObvadorSelectionBottomSheetFragment.listener
                // This assignment happens before the content's posted load runs, so the load sees
                // this id. A null id falls back to the club id.
                selectedZoneId = this@ObvadorSelectionBottomSheetFragment.selectedZoneId
                // Always false here, so the adapter gets useDarkCardBackground = false.
                isSelectionEnabled = false
            }
        }
    }
}
