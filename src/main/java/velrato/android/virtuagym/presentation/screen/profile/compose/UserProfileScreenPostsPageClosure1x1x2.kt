/*
 * Builds the lazy-list item shown when a profile feed page has nothing to list: an empty-state
 * icon tinted with the given colour and a message, centred at the top of a full-size box pushed
 * 100 dp down.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import velrato.android.compose.emptystate.OldEmptyState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.pro.huxsport.R

internal fun UserProfileScreenPostsPageClosure1x1x2(
    page: UserProfileViewModel.Page,
    isOwnProfile: Boolean,
    color: Color,
): @Composable LazyItemScope.() -> Unit = {
    val scope = this
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(top = 100.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        OldEmptyState(
            description = stringResource(
                if (page == UserProfileViewModel.Page.POSTS) {
                    // Only the POSTS page tells profiles apart: your own gets no_posts_self,
                    // someone else's gets no_posts_yet.
                    if (isOwnProfile) R.string.no_posts_self else R.string.no_posts_yet
                } else {
                    // Every other page shows no_updates_yet, whatever isOwnProfile is.
                    R.string.no_updates_yet
                },
            ),
            iconRes = R.drawable.ic_world_toned,
            iconTint = color,
        )
    }
}
