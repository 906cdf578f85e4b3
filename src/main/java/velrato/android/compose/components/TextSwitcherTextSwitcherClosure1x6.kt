/*
 * Gives a second TextSwitcher branch AnimatedVisibility content that draws nothing and only opens
 * and closes a trace event when tracing is active.
 */
package velrato.android.compose.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Content of an AnimatedVisibility inside TextSwitcher.
internal class TextSwitcherTextSwitcherClosure1x6 : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // Only changed is used, passed to the trace; scope and composer are ignored, and each
        // trace call has its own check.
        if (isTraceInProgress()) {
            traceEventStart(
                1617195011,
                changed,
                -1,
                "velrato.android.compose.components.TextSwitcher.<anonymous>.<anonymous> (TextSwitcher.kt:102)"
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
