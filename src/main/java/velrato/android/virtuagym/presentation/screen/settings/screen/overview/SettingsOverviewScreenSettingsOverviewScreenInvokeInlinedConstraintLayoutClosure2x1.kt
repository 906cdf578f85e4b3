/*
 * Acts as a composable lambda that takes a Composer and a changed bitmask. When the composer may
 * skip, it returns early. Otherwise it starts a trace event if tracing is active.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

// Left over from inlining ConstraintLayout; unless skipped, calling it always fails.
class SettingsOverviewScreenSettingsOverviewScreenInvokeInlinedConstraintLayoutClosure2x1 protected constructor() : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // It skips only when the low two bits of changed equal 2 and the composer reports
        // skipping. For example, changed = 6 gives 6 and 3 = 2.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)",
            )
        }
        throw NullPointerException()
    }
}
