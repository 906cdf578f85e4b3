/*
 * Shows a confirmation bottom sheet whose heading is the title property. The caller sets the title
 * before the view is created, and it is carried across recreation through the saved instance
 * state. onCreateView inflates the view binding that onViewCreated then fills. The action button's
 * clicks go to a ViewActionHandler built with this fragment.
 */
package velrato.android.virtuagym.presentation.widget.bottomsheet

import activity.calendar.ViewActionHandler
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.virtuagym.data.injection.component.FitnessFragmentComponent
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentNotifyBinding

class NotifyBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Must be set before onViewCreated or restored from saved state; otherwise reading it there
     * throws UninitializedPropertyAccessException.
     */
    lateinit var title: String

    lateinit var binding: FragmentNotifyBinding

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check keeps saving from throwing when the title was never set.
        if (::title.isInitialized) outState.putString("title", title)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            setupEdgeToEdge()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored in the field so onViewCreated can set the title text on the same inflated view.
        binding = FragmentNotifyBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonInjector
            .injector
            .getComponent(FitnessFragmentComponent::class, this)

        // A saved title replaces the field only when state exists and holds the title key.
        savedInstanceState?.getString("title")?.let { title = it }

        binding.confirmationTitle.text = title
        lateinit var actionButton: BrandAwareRaisedButton
        actionButton = view.findViewById(R.id.action_button)!!

        actionButton.setOnClickListener(ViewActionHandler(this, 13))
    }

}
