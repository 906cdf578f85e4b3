/*
 * Lazy-list item content that only draws InitialLoader with the captured colour; the item scope
 * argument is not used.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class LeaderboardTabPrivacyLoaderItem(
    private val loaderColor: Color,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        InitialLoader(loaderColor)
    }
}
