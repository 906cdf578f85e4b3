// Measurer, ConstraintSetForInlineDsl, designInfoProvider and helpersHashCode are internal to
// ConstraintLayout compose (public in its bytecode); Kotlin lets this file name them only with
// these suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measure policy for a ConstraintLayout; both state fields are read during measure so their
 * changes invalidate it.
 */
class SettingsOverviewScreenSettingsOverviewScreenInvokeInlinedConstraintLayoutClosure2x2(
    val toggleState: MutableState<Boolean>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val recomposeState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read so that a change of this state triggers another measurement pass.
        toggleState.value
        // Measures every child against the constraint set and returns the size the layout itself
        // takes; 257 is passed through as given.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            257,
        )
        // Read so that a change of this state triggers another pass.
        recomposeState.value
        // The layout adopts the size from performMeasure, so placement must follow that
        // measurement in the same pass.
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
