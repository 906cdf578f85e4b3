/*
 * Builds a full-width lazy-list item that shows an empty-state message and icon, both chosen by
 * state.noContentReason, with the icon tinted by the given color.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import velrato.android.compose.emptystate.OldEmptyState
import velrato.android.virtuagym.presentation.screen.coach.home.feed.model.CoachHomeFeedState

internal fun CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1x2x1x1x2(
    state: CoachHomeFeedState,
    color: Color
): @Composable LazyItemScope.() -> Unit = {
    val lazyItemScope = this
    val noContentReason = state.noContentReason
    OldEmptyState(
        modifier = Modifier
            .fillMaxWidth(),
        description = (if (noContentReason == CoachHomeFeedState.NoContentReason.SCREEN_LOCKED) {
            stringResource(
                noContentReason.textResId!!,
                state.maxClients
            )
        } else {
            stringResource(
                noContentReason.textResId!!
            )
        }),
        iconRes = noContentReason.imageResId,
        iconTint = color,
    )
}
