/*
 * A bottom-sheet fragment that hosts the explanation content. onCreateDialog supplies a
 * CustomBottomSheetDialog styled with BottomSheetDialogTheme and set up edge to edge. onCreateView
 * inflates the layout into binding. onViewCreated then makes the content's action button dismiss
 * the sheet and starts the heart-rate box.
 */
package velrato.android.features.heartrate.presentation.widget.obvador.explanation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.features.heartrate.databinding.FragmentObvadorExplainBinding
import velrato.android.virtuagym.pro.huxsport.R

class ObvadorExplainBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before that point throws.
     */
    lateinit var binding: FragmentObvadorExplainBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = CustomBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        dialog.setupEdgeToEdge()
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment adds the returned root to its container
        // itself.
        binding = FragmentObvadorExplainBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.setListener(object: ObvadorExplainBottomSheetContent.Listener {
            override fun onClick() {
                dismiss()
            }
        })
        // Uses the fragment's own lifecycleScope, so the box's work is cancelled when the fragment
        // is destroyed.
        binding.content.start(lifecycleScope)
    }
}
