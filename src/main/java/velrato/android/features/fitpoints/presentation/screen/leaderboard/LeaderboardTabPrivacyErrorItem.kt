/*
 * Callable lazy list item that shows the no-network state in the given color, ignoring the
 * LazyItemScope it is invoked with.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import velrato.android.compose.emptystate.NoNetworkState

internal class LeaderboardTabPrivacyErrorItem(
    private val color: Color,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        NoNetworkState(color = color)
    }
}
