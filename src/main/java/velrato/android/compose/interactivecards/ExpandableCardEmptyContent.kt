/*
 * Draws nothing: the body only brackets optional trace events, or skips the group when the
 * composer reports nothing changed.
 */
package velrato.android.compose.interactivecards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Empty composable content.
internal object ExpandableCardEmptyContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping; otherwise it runs, which here means tracing only.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-871647979, changed, -1, "velrato.android.compose.interactivecards.ComposableSingletons\$ExpandableCardKt.lambda-1.<anonymous> (ExpandableCard.kt:39)")
            }
            // The end event is emitted only while tracing is active, pairing with the start above.
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
