// Measurer, ConstraintSetForInlineDsl, designInfoProvider and helpersHashCode are internal to
// ConstraintLayout compose (public in its bytecode); Kotlin lets this file name them only with
// these suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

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
