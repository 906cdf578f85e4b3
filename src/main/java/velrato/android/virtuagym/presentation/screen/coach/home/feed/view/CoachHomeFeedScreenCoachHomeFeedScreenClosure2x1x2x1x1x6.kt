/*
 * Returns the item content for the first-page loader: a full-width box centring a BrandAwareLoader
 * tinted with the given color.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import velrato.android.compose.loader.BrandAwareLoader

/**
 * Loader shown while the first page of client updates loads.
 */
internal fun CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1x2x1x1x6(
    color: Color
): @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Unlike the next-page loader, this box has no vertical padding, so its height is only the
        // loader's.
        BrandAwareLoader(spinnerTint = color)
    }
}
