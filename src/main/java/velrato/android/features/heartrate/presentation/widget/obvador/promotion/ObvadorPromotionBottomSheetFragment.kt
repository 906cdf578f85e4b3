/*
 * Shows the promotion in a bottom sheet and stores a preference flag recording that it was shown.
 * onCreateDialog supplies the dialog and onCreateView inflates the layout. onViewCreated then
 * injects the fields, writes the flag and wires the button. Injection happens only in
 * onViewCreated, so the lateinit fields cannot be used by code that runs earlier.
 */
package velrato.android.features.heartrate.presentation.widget.obvador.promotion

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.home.PromotionInteractor
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.features.heartrate.injection.HeartRateFragmentComponent
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * Bottom sheet that shows the Obvador promotion once and records that it has been seen, so the
 * promotion is not offered again.
 */
class ObvadorPromotionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set by the injection call in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var homePromotionInteractor: PromotionInteractor
    /**
     * Looked up from the inflated layout in onViewCreated, so it exists only while the view does.
     */
    lateinit var actionButton: BrandAwareRaisedButton

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = CustomBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        // Edge-to-edge is set on the dialog itself, before it is returned and shown.
        bottomSheetDialog.setupEdgeToEdge()

        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_obvador_promotion, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before homePromotionInteractor is read below.
        CommonInjector.get()
                .getComponent(HeartRateFragmentComponent::class, this)
                .injectObvadorPromotionBottomSheet(this)

        actionButton = view.findViewById(R.id.action_button)

        // Fails early when the interactor has not been injected.
        homePromotionInteractor
        // The flag is written as soon as the view is created, not when the button is pressed. A
        // swipe-away or back press therefore still counts as shown, and a recreated view writes it
        // again.
        ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.instance, "profile.obvador_promotion_shown", true)

        actionButton.setVisible()
        // Dismissing only closes the sheet, because the flag is already stored.
        actionButton.setOnClick {
            dismiss()
        }
    }
}
