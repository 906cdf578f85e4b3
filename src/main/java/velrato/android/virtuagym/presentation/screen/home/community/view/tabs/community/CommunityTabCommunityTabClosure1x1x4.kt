/*
 * Renders a centered, full-width empty-state item in the community list, with padding above and
 * below from keyline dimension resources. The description, icon and tint come from
 * state.noContentReason and the theme's primary color.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import velrato.android.compose.emptystate.OldEmptyState
import velrato.android.compose.extensions.primaryColor
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState
import velrato.android.virtuagym.pro.huxsport.R

class CommunityTabCommunityTabClosure1x1x4(
    private val state: CommunityState,
    private val isVisible: Boolean
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.keyline2),
                    bottom = dimensionResource(R.dimen.keyline1)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Both textResId and imageResId are force-unwrapped, so this item may only be shown
            // for a noContentReason that sets both. A null in either throws NullPointerException
            // during composition.
            OldEmptyState(
                description = stringResource(state.noContentReason.textResId!!),
                iconRes = state.noContentReason.imageResId!!,
                iconTint = primaryColor(),
            )
        }
    }
}
