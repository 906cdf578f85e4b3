/*
 * Callable lazy list item that shows the locked leaderboard view, handing it the two colors, a
 * coroutine scope and the leaderboard view model given at construction.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel
import kotlinx.coroutines.CoroutineScope

internal class LeaderboardTabLockedItem(
    private val primaryValue: Color,
    private val secondaryValue: Color,
    private val scope: CoroutineScope,
    private val viewModel: LeaderboardViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // this.scope is the CoroutineScope field; a plain scope here would mean the invoke
        // parameter, which is a LazyItemScope.
        LeaderboardLocked(
            accentColor = primaryValue,
            buttonColor = secondaryValue,
            scope = this.scope,
            leaderboardViewModel = viewModel
        )
    }
}
