// Measurer, ConstraintSetForInlineDsl, designInfoProvider and helpersHashCode are internal to
// ConstraintLayout compose (public in its bytecode); Kotlin lets this file name them only with
// these suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class SettingsOverviewScreenSettingsOverviewScreenInvokeInlinedConstraintLayoutClosure2x3(
    val toggleState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {

    /**
     * Flipping the state forces a new measure pass, and marking the set dirty makes that pass
     * rebuild the constraints rather than reuse them.
     */
    override fun invoke() {
        toggleState.value = !toggleState.value
        constraintSet.knownDirty = true
    }


}
