/*
 * Builds a composable lambda that draws one measurement card, placed by a custom layout measure
 * built from the value range and the body part and sized to the given width. The measure and the
 * click handler are remembered, so they are rebuilt only when their keys change. A missing value
 * is shown as "-", and the pro marker appears only for a visible card while the user is not pro.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import velrato.android.common.extensions.parseRoundedFloat
import velrato.android.compose.extensions.primaryColor
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.BodyMetricCompositionState
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.BodyMetricCompositionViewModel
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.MeasurementBodyPart
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.MeasurementCardData

/**
 * The parameters are captured once, and the returned lambda is then invoked once for each card's
 * data.
 */
internal fun BodyMetricCardItem(
    minValue: Double,
    maxValue: Double,
    bodyPart: MeasurementBodyPart,
    width: Dp,
    screenState: BodyMetricCompositionState,
    viewModel: BodyMetricCompositionViewModel,
): @Composable (MeasurementCardData) -> Unit = { cardContent ->
    // Places the card according to the body part and the value range.
    val measure = remember(minValue, maxValue, bodyPart) {
        // Keyed only on minValue, maxValue and bodyPart, so a change of width or screen state
        // reuses the same measure.
        BodyMetricCompositionLayout(minValue, maxValue, bodyPart)
    }
    BodyMetricValueCard(
        modifier = Modifier
            .layout(measure)
            .width(width),
        label = cardContent.name,
        value = cardContent.value?.let { parseRoundedFloat(1, it) }?.toString() ?: "-",
        subtitle = cardContent.valueUnit,
        isPro = cardContent.isVisible && !screenState.isUserPro,
        color = primaryColor(),
        onClick = remember(viewModel, cardContent) {
            // Keyed on the card data, so each new data object gets a fresh handler; this card
            // passes 1, where the column cards pass 0.
            BodyMetricTabActions(1, viewModel, cardContent)
        },
    )
}
