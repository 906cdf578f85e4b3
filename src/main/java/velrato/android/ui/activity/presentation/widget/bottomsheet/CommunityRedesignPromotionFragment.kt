/*
 * Shows a promotional bottom sheet and records that it was displayed. Dependencies are injected in
 * onCreateView before the layout is inflated with the passed inflater. onViewCreated then looks up
 * the action button, stores a true flag under a preference key, and makes the button visible with
 * a tap that dismisses the sheet.
 */
package velrato.android.ui.activity.presentation.widget.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.home.PromotionInteractor
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.ui.activity.injection.component.ActivityUIFragmentComponent
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CommunityRedesignPromotionFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var promotionInteractor: PromotionInteractor

    /**
     * Assigned in onViewCreated from the inflated layout, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionButton: BrandAwareRaisedButton

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog = CustomBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        .apply { setupEdgeToEdge() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        CommonInjector.getFactory().resolveForFragment(ActivityUIFragmentComponent::class, this)
            .injectCommunityRedesignPromotionFragment(this)
        // attachToRoot is false because the dialog fragment adds the returned view to its
        // container itself.
        return inflater.inflate(R.layout.fragment_community_redesign_promotion, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up on every view creation, so the property refers to the button of the current
        // view.
        actionButton = view.findViewById(R.id.action_button)
        // Remember that the promotion has been shown.
        ActivitySyncCallbacks.setPreferenceBoolean(
            companion = VelratoAppBase,
            key = "profile.community_redesign_promotion_shown",
            value = true
        )

        actionButton.setVisible()
        // The shown flag is already stored above, so it stays set whether the user taps here or
        // closes the sheet another way.
        actionButton.setOnClickListener { dismiss() }
    }
}
