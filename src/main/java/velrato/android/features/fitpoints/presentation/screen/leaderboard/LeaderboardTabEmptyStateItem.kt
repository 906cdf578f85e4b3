/*
 * Callable lazy list item that shows the leaderboard tab's empty message from a string resource,
 * drawn in the supplied text color.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import velrato.android.compose.emptystate.EmptyState

internal class LeaderboardTabEmptyStateItem(
    @StringRes private val stringRes: Int,
    private val textColor: Color
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // No icon is passed, and the string resource is resolved at composition time, so it
        // follows the current locale.
        EmptyState(
            message = stringResource(stringRes),
            icon = null,
            textColor = textColor
        )
    }
}
