/*
 * Returns the item content for the list's trailing loader: a full-width box that centres a
 * BrandAwareLoader tinted with the given color.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.loader.BrandAwareLoader

/**
 * Last feed item while the next page loads: a loader centred under the updates.
 */
internal fun CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1x2x1x1x4(
    color: Color
): @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = keyline1),
        contentAlignment = Alignment.Center
    ) {
        // The box's vertical keyline1 padding keeps the loader clear of the last update and of the
        // list's end.
        BrandAwareLoader(spinnerTint = color)
    }
}
