/*
 * Builds the header item for the joined-groups section of a lazy list. A bold one-line groups
 * title sits on the left and an accent-coloured link on the right, both in one full-width row. The
 * returned lambda reads state and viewModel each time it composes, so the link label follows the
 * current joinedGroups.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel
import velrato.android.virtuagym.pro.huxsport.R

internal fun CommunityTabCommunityTabClosure1x1x1(
    state: CommunityState,
    viewModel: CommunityViewModel
): @Composable LazyItemScope.() -> Unit {
    return {
        // SpaceBetween pins the title to the start and the link to the end. The two padding calls
        // stack a horizontal keyline inset and a bottom gap above the section content.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.keyline1))
                .padding(bottom = dimensionResource(R.dimen.label_spacing))
        ) {
            Text(
                text = stringResource(R.string.groups),
                textAlign = TextAlign.Start,
                style = typography.headlineLarge,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )

            // With zero joined groups the label is show_all, and with one or more it is
            // explore_tab_title. A tap opens the group overview through viewModel.navigator in
            // both cases.
            Text(
                modifier = Modifier.clickable { viewModel.navigator.openGroupOverview() },
                text = stringResource(if (state.joinedGroups.isEmpty()) R.string.show_all else R.string.explore_tab_title),
                color = accentColor(),
                textAlign = TextAlign.Center,
                style = typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )
        }
    }
}
