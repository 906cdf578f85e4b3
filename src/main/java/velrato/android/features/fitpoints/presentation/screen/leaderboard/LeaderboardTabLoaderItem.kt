/*
 * Supplies lazy-list item content that shows the InitialLoader indicator in the given text colour.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class LeaderboardTabLoaderItem(
    private val textColor: Color
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        InitialLoader(textColor)
    }
}
