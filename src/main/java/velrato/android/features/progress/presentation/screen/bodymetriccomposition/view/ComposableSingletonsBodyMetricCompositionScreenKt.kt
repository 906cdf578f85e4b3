package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the shared composable lambda used as empty pager page content.
 */
object ComposableSingletonsBodyMetricCompositionScreenKt {
    /**
     * One shared instance, so every use of this page content refers to the same lambda object.
     */
    @JvmField
    val pagerContent: ComposableLambda = composableLambdaInstance(
        929544903,
        false,
        PagerContentLambda,
    )
}
