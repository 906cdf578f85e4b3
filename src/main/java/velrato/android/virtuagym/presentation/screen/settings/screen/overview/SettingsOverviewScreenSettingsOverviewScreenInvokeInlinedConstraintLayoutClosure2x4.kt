package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SettingsOverviewScreenSettingsOverviewScreenInvokeInlinedConstraintLayoutClosure2x4(
    val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Exposes the measurer as the design-info provider in this node's semantics so tooling can
     * query layout details.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }

}
