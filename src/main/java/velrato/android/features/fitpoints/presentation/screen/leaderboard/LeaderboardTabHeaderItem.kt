/*
 * Draws the leaderboard tab header as two stacked rows. The first row holds a bold one-line title
 * and, optionally, a period dropdown beside it. The second row holds a tappable "how to earn"
 * link. Whether the dropdown appears is asked of the view model on each composition, while its
 * label comes from the selected period option of the state given at construction. Taps are not
 * handled here: the dropdown and the link forward to the callbacks the caller supplies.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.compose.components.Dropdown
import velrato.android.compose.theme.typography
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel
import velrato.android.virtuagym.pro.huxsport.R

internal class LeaderboardTabHeaderItem(
    private val viewModel: LeaderboardViewModel,
    private val state: LeaderboardState,
    private val textColor: Color,
    private val onDropdownClick: () -> Unit,
    private val onHowToEarnClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the title box all the width the dropdown does not use, which keeps
            // the dropdown at the row's end.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(R.string.fitpoints_leaderboard_title),
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.keyline1), vertical = 4.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = typography.headlineLarge
                )
            }

            // The dropdown is composed only when the view model reports visible privacy; otherwise
            // the weighted title box fills the whole row.
            if (viewModel.hasVisiblePrivacy()) {
                Dropdown(
                    selectedValue = stringResource(state.selectedPeriodOption.nameResId),
                    color = textColor,
                    onClick = onDropdownClick
                )
            }
        }

        // The negative y offset draws this row 4dp higher, closer to the title, without changing
        // the height the layout measures for it.
        Row(
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.keyline1))
                .offset(y = (-4).dp),
            verticalAlignment = Alignment.Top
        ) {
            // Because clickable is applied before padding, the 4dp vertical padding is part of the
            // area that triggers onHowToEarnClick.
            Text(
                text = stringResource(R.string.how_to_earn_fitpoints),
                modifier = Modifier
                    .clickable(onClick = onHowToEarnClick)
                    .padding(vertical = 4.dp),
                color = textColor,
                textAlign = TextAlign.Start,
                style = typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
