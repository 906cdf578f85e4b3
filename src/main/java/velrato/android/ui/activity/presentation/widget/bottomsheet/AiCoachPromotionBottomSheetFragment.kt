/*
 * Shows a promotional bottom sheet and records that it was displayed. onCreateDialog supplies a
 * themed CustomBottomSheetDialog set up edge to edge, and onCreateView returns the root of a
 * lazily inflated binding. onViewCreated then injects the dependencies, stores a true flag under a
 * preference key, and makes the action button visible with a tap that dismisses the sheet. The
 * injected fields can only be used after that injection step.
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
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.features.ui.activity.databinding.FragmentAiCoachPromotionBinding
import velrato.android.ui.activity.injection.component.ActivityUIFragmentComponent
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class AiCoachPromotionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Inflated on first read with the fragment's own layoutInflater, not the inflater passed to
     * onCreateView. NONE means no locking, so it must only be read from one thread, as the
     * lifecycle callbacks below are.
     */
    private val binding = lazy(LazyThreadSafetyMode.NONE) {
        FragmentAiCoachPromotionBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var navigator: NavigatorActivityUI
    @Inject
    lateinit var promotionInteractor: PromotionInteractor

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog = CustomBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        .apply { setupEdgeToEdge() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.value.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection runs only after the view exists, so reading any of the lateinit fields before
        // this point throws UninitializedPropertyAccessException.
        CommonInjector
            .getFactory()
            .resolveForFragment(ActivityUIFragmentComponent::class, this)
            .injectAiCoachPromotionBottomSheetFragment(this)

        // Remember that the promotion has been shown.
        ActivitySyncCallbacks.setPreferenceBoolean(
            companion = VelratoAppBase,
            key = "profile.ai_coach_promotion_shown",
            value = true
        )

        binding.value.actionButton.setVisible()

        // The shown flag is already stored by this point, so it stays set whether the user taps
        // the button or closes the sheet another way.
        binding.value.actionButton.setOnClickListener { dismiss() }
    }
}
