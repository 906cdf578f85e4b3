/*
 * Gives the pager a page-content function that ignores the scope, page index, composer and change
 * flags, and emits no UI.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer

internal object PagerContentLambda : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: PagerScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // A page renders nothing by itself.
    }
}
