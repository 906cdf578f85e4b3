/*
 * Returns a composable lambda that stacks the given cards in a column pinned to the top-start
 * corner of the enclosing BoxWithConstraints and indented by keyline1. Every card is formatted as
 * in BodyMetricCardItem, with the value or "-" and the pro marker rule. Here, though, the position
 * comes from column order with a 52dp gap below each card, not from a custom layout. The TOTAL
 * card is highlighted.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import velrato.android.common.extensions.parseRoundedFloat
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.primaryColor
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.BodyMetricCompositionState
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.BodyMetricCompositionViewModel
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.MeasurementBodyPart
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.MeasurementCardData

/**
 * boxScope is needed because align exists only inside a box scope, so the lambda must be invoked
 * within that BoxWithConstraints.
 */
internal fun BodyMetricCompositionScreenMeasurementCards(
    boxScope: BoxWithConstraintsScope,
    width: Dp,
    screenState: BodyMetricCompositionState,
    viewModel: BodyMetricCompositionViewModel,
): @Composable (List<MeasurementCardData>) -> Unit = { cardContents ->
    Column(
        modifier = with(boxScope) { Modifier.align(Alignment.TopStart) }
            .padding(start = keyline1()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Cards are drawn in list order, so an empty list gives an empty column and a duplicate
        // entry is drawn twice.
        for (card in cardContents) {
            // The pro marker shows, for example, for a visible card while isUserPro is false, and
            // stays hidden whenever the user is pro.
            BodyMetricValueCard(
                modifier = Modifier
                    .padding(bottom = 52.dp)
                    .width(width),
                label = card.name,
                value = card.value?.let { parseRoundedFloat(1, it) }?.toString() ?: "-",
                subtitle = card.valueUnit,
                isPro = card.isVisible && !screenState.isUserPro,
                color = primaryColor(),
                isHighlighted = card.bodyPart == MeasurementBodyPart.TOTAL,
                onClick = remember(viewModel, card) {
                    // Remembered per card on viewModel and card, so changed card data rebuilds its
                    // handler.
                    BodyMetricTabActions(0, viewModel, card)
                },
            )
        }
    }
}
