package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Spacer that pushes the first-page loader toward the vertical middle of the available box, like
 * the empty state's spacer.
 */
internal fun CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1x2x1x1x5(
    boxScope: BoxWithConstraintsScope
): @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .height((boxScope.maxHeight / 2) - 100.dp)
    )
}
