/*
 * Implements composable content that takes the composer and its change flags. When the composer
 * may skip, it jumps to the end of its group and does no work; otherwise it records a trace start
 * if tracing is active.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

class SettingsCoachGenderScreenSettingsCoachGenderScreenInlinedConstraintLayoutClosure protected constructor() :
    (Composer, Int) -> Unit {

    // Unless skipped, invoking this content always fails.
    override fun invoke(composer: Composer, changed: Int) {
        // For changed = 6, 6 and 3 is 2, so a skipping composer ends the group here.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        throw NullPointerException()
    }
}
