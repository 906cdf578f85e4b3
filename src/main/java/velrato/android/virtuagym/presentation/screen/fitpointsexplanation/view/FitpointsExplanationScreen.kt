/*
 * Renders the fitpoints explanation as a Compose screen fed by FitpointsExplanationViewModel.
 * FitpointsExplanationScreen reads the view model's state and wraps everything in a scaffold with
 * a closing top bar. Below it sits a lazy list that draws one heartRateZoneRow per zone entry and
 * ends with a single ExploreConnectionsCard. The screen keeps no state of its own: the zone list
 * and the wearables flag come from that state, and both actions are lambdas handed in by the
 * caller.
 */
package velrato.android.virtuagym.presentation.screen.fitpointsexplanation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.features.heartrate.domain.model.HeartRateZone
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.model.FitpointsExplanationViewModel
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Explains how fitpoints are earned: one row per heart rate zone with the fitpoints a minute in it
 * gives, highest zone first as the activity sorted them, then a card that opens the connections.
 * The close button runs [buttonNavigationAction], the card [visitOverviewAction].
 */
@Composable
fun FitpointsExplanationScreen(
    viewModel: FitpointsExplanationViewModel,
    buttonNavigationAction: () -> Unit,
    visitOverviewAction: () -> Unit
) {
    // Both the zone rows and the closing card read from this one state value, so the list and the
    // card always show the same snapshot.
    val state = viewModel.subscribeToState()
    // The scaffold's inner padding is applied to the list below, so the first rows are not drawn
    // under the top bar.
    Scaffold(
        topBar = {
            VgTopAppBar(
                title = stringResource(R.string.how_to_earn_fitpoints),
                iconRes = R.drawable.ic_close,
                onBackNavigationButtonClicked = buttonNavigationAction
            )
        },
        containerColor = colorResource(R.color.bg_screen_primary)
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(keyline1())
        ) {
            // Each element splits into a zone and its fitpoint count. No key is given, so rows are
            // identified by their position in the list.
            items(state.fitpointsForHeartRateZones) { (zone, fitpoints) ->
                heartRateZoneRow(zone, fitpoints)
            }
            // A single trailing item, so the card always comes after every zone row. An empty zone
            // list leaves only the spacer and the card.
            item {
                // Keeps a gap between the last zone row and the card, since the list adds no
                // spacing between items.
                Spacer(modifier = Modifier.height(16.dp))
                // primaryColor() is resolved here, in composable scope, and passed down so the
                // label and chevron share one colour.
                ExploreConnectionsCard(
                    showWearables = state.clubAllowsConnectingWearables,
                    contentColor = primaryColor(),
                    onClick = visitOverviewAction
                )
            }
        }
    }
}

/**
 * A zone's colour dot, name and description, with the fitpoints it gives at the end.
 */
@Composable
fun heartRateZoneRow(heartRateZone: HeartRateZone, fitpoints: Int) {
    // The row fills the width so the weighted column below can take all the space the dot and the
    // count leave over.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A sized Spacer with a circular background serves as the zone's colour dot; it has no
        // content of its own.
        Spacer(
            modifier = Modifier
                .size(12.dp)
                .background(colorResource(heartRateZone.colorResId), CircleShape)
        )
        // weight(1f) pushes the fitpoints text to the row's end, and the horizontal keyline
        // padding separates the text from both the dot and the count.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = keyline1())
        ) {
            Text(
                text = stringResource(heartRateZone.nameResId),
                style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                color = colorResource(R.color.fg_text_primary)
            )
            Text(
                text = stringResource(heartRateZone.descriptionResId),
                style = typography.bodySmall,
                color = colorResource(R.color.fg_text_secondary)
            )
        }
        // The count and unit are joined in a fixed order: for 3 fitpoints the text is "3 "
        // followed by the short unit string, not built from a format resource.
        Text(
            text = "$fitpoints " + stringResource(R.string.fitpoints_short),
            style = typography.bodyMedium,
            color = colorResource(R.color.fg_text_primary)
        )
    }
}

/**
 * A bold label and a chevron in one row, both in [contentColor]; the label names wearables only
 * when the club allows connecting them.
 */
@Composable
internal fun ExploreConnectionsCard(showWearables: Boolean, contentColor: Color, onClick: () -> Unit) {
    // The whole card is the click target, and its content comes from the closure, which receives
    // only the wearables flag and the colour.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        content = FitpointsExplanationScreenExploreConnectionsCardClosure(showWearables, contentColor),
    )
}
