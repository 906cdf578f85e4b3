/*
 * Shows a bottom sheet promoting Health Connect. onCreateDialog builds the themed edge-to-edge
 * dialog, and onCreateView inflates the layout. onViewCreated then injects dependencies, records
 * in shared prefs that the promotion was shown, turns the Google Fit connection flag off and wires
 * the action button. Injection happens only in onViewCreated, so the injected fields cannot be
 * read in earlier callbacks.
 */
package velrato.android.virtuagym.presentation.widget.bottomsheet

import activity.calendar.ViewActionHandler
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.home.PromotionInteractor
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.virtuagym.data.injection.component.FitnessFragmentComponent
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class HealthConnectPromotionBottomSheetFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var homePromotionInteractor: PromotionInteractor

    @Inject
    lateinit var navigator: Navigator

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var actionButton: BrandAwareRaisedButton

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            setupEdgeToEdge()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_health_connect_promotion, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before any injected field is touched. The preference writes below run on
        // every view creation, including recreation, not only on first display.
        CommonInjector
            .injector
            .getComponent(FitnessFragmentComponent::class, this)
            .injectHealthConnectPromotionBottomSheetFragment(this)

        // The double bang throws a NullPointerException if the layout has no action_button view.
        actionButton = view.findViewById(R.id.action_button)!!

        // Requires the promotion interactor to be injected
        homePromotionInteractor

        // Mark the promotion as shown
        VelratoAppBase.getPrefs().putBoolean("profile.health_connect_promotion_shown", true)

        // Disable the Google Fit connection
        VelratoAppBase.getPrefs().putBoolean("google_fit.connection_enabled", false)

        actionButton.setVisible()
        // Clicks are handled by a ViewActionHandler built with this fragment.
        actionButton.setOnClickListener(ViewActionHandler(this, 12))
    }
}
