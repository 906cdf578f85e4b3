/*
 * Shows a training's title and description in a bottom sheet. The fragment replaces the default
 * dialog with a CustomBottomSheetDialog styled by the bottom-sheet theme and returns the root of a
 * binding that is inflated once. Only after the view exists does it resolve its dependencies and
 * copy two string arguments into the title and description views.
 */
package velrato.android.ui.activity.presentation.widget.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.features.ui.activity.databinding.FragmentTrainingDescriptionBottomSheetBinding
import velrato.android.ui.activity.injection.component.ActivityUIFragmentComponent
import velrato.android.virtuagym.pro.huxsport.R

class TrainingDescriptionBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * The binding is created on first access and kept for the fragment's lifetime; the NONE mode
     * adds no locking, so it must only be touched from the main thread.
     */
    private val binding: FragmentTrainingDescriptionBottomSheetBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentTrainingDescriptionBottomSheetBinding.inflate(layoutInflater)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomBottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogTheme
        ).apply { setupEdgeToEdge() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonInjector.getFactory().resolveForFragment(ActivityUIFragmentComponent::class, this)

        // A missing bundle or key yields an empty string, so the views show empty text instead of
        // null.
        val title = arguments?.getString("training_title") ?: ""
        val description = arguments?.getString("training_description") ?: ""
        binding.trainingTitle.text = title
        binding.trainingDescription.text = description
    }

    companion object
}
