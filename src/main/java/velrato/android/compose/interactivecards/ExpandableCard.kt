/*
 * Holds two shared composable lambda instances, one wrapping the empty content and one wrapping
 * the sample expanded text, so each is built once and reused.
 */
package velrato.android.compose.interactivecards

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the expandable card.
object `ComposableSingletons$ExpandableCardKt` {
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(-871647979, false, ExpandableCardEmptyContent)

    @JvmField
    val lambda2: ComposableLambda = composableLambdaInstance(-1733332487, false, ExpandableCardSampleContent)
}
