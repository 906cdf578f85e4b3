/*
 * Builds the joined-groups body item of a lazy list and picks one of three views from state: a
 * loading item, an empty-state message, or the list of joined groups.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.emptystate.OldEmptyState
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.primaryColor
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel
import velrato.android.virtuagym.presentation.screen.home.community.view.JoinedGroupsLoadingItem
import velrato.android.virtuagym.presentation.screen.home.community.view.JoinedGroupsList
import velrato.android.virtuagym.pro.huxsport.R

internal fun CommunityTabCommunityTabClosure1x1x2(
    state: CommunityState,
    imageLoader: ImageLoader,
    viewModel: CommunityViewModel,
    @Suppress("UNUSED_PARAMETER") accentColorValue: Color
): @Composable LazyItemScope.() -> Unit {
    return {
        val joinedGroups = state.joinedGroups

        // Loading is checked first, so any groups already in state are replaced by the loading
        // item while isLoadingGroups is true.
        if (state.isLoadingGroups)
            // Passes the number of known groups capped at six: 3 groups gives 3, 10 gives 6, and
            // none gives 0.
            JoinedGroupsLoadingItem(minOf(joinedGroups.size, 6))
        else if (joinedGroups.isEmpty()) {
            // Reached only when not loading and no group is joined. The else branch hands
            // imageLoader, viewModel and the theme's accent colour to JoinedGroupsList.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.keyline1)),
                contentAlignment = Alignment.Center
            ) {
                // The message is centred below a keyline top gap, with its group icon tinted in
                // the theme's primary colour.
                OldEmptyState(
                    description = stringResource(R.string.no_groups_joined),
                    iconRes = R.drawable.ic_group,
                    iconTint = primaryColor()
                )
            }
        } else
            JoinedGroupsList(imageLoader, viewModel, accentColor())
    }
}
