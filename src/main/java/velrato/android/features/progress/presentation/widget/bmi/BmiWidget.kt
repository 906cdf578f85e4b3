/*
 * Shows the user's body mass index in a card, both as a number and as a marker above a horizontal
 * scale of coloured zones. The BMI comes from BmiInteractor.calculateBmi using the height and
 * weight in userDetails. It drives the large numeric label and the marker's horizontal offset. The
 * zones come from BmiInfo.BmiZone in declaration order: each becomes a bar whose width share is
 * its weight, labelled with its lower bound, and the final bar also carries its upper bound.
 * Nothing is remembered between recompositions; every value is derived again from the inputs.
 */
package velrato.android.features.progress.presentation.widget.bmi

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.compose.theme.typography
import velrato.android.features.progress.domain.bmi.BmiInteractor
import velrato.android.features.progress.domain.bmi.BmiInteractor.BmiInfo
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Composable entry point; the caller's modifier goes to the outer Card, so the card's size and
 * outer spacing are decided at the call site.
 */
@Composable
fun BmiWidget(
    modifier: Modifier,
    userDetails: UserDetails,
    interactor: BmiInteractor,
) {

    val cardElevation = CardDefaults.cardElevation(
        defaultElevation = dimensionResource(id = R.dimen.card_elevation),
    )

    val cardShape = RoundedCornerShape(
        dimensionResource(id = R.dimen.items_corner_radius),
    )

    // The card paints the screen background behind its rounded shape, and the inner Column then
    // paints its own background over the whole content area.
    Card(
        modifier = modifier
            .background(colorResource(id = R.color.bg_screen_primary)),
        shape = cardShape,
        elevation = cardElevation,
    ) {
        // Computed inside the card's content lambda, so the value is derived again whenever this
        // content recomposes with a different height or weight.
        val bmiInfo = BmiInteractor.calculateBmi(userDetails.height, userDetails.weight)
        val bmi = bmiInfo.bmi

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(colorResource(id = R.color.bg_primary_light_secondary_dark)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.keyline1),
                    top = dimensionResource(id = R.dimen.keyline1),
                ),
                text = stringResource(id = R.string.bmi),
                textAlign = TextAlign.Start,
                style = typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )

            // Formatted with formatDecimalTrimmed(1), the same helper and argument used for the
            // zone boundary labels under the bars.
            Text(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.keyline1),
                    bottom = dimensionResource(id = R.dimen.content_spacing),
                ),
                text = bmi.formatDecimalTrimmed(1),
                textAlign = TextAlign.Start,
                style = typography.displaySmall.copy(fontWeight = FontWeight.Bold),
            )

            // The enum's declaration order sets three things: the left-to-right order of the bars,
            // the index behind the marker's 2dp shift per zone, and which zone gets the closing
            // upper-bound label.
            val bmiZones = BmiInfo.BmiZone.values()
            // The scale width is taken from the full screen width minus 64dp, not from the
            // measured width of the card or row. For example, a 360dp screen gives a 296dp scale.
            val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
            val scaleWidth = screenWidthDp - 64.dp

            // bmi indicator
            val vectorPainter: Painter = painterResource(id = R.drawable.ic_dropdown)
            // The marker is a tinted dropdown icon, moved right by start padding. The offset maps
            // the BMI linearly onto scaleWidth, from the underweight lower bound to the extremely
            // obese upper bound, then adds 2dp for each zone before the BMI's zone. Those 2dp
            // match the gap each bar loses to its 1dp side padding. Example: on a 296dp scale, a
            // BMI halfway through that range and in the third zone (index 2) gets 148dp + 4dp =
            // 152dp. Results are clamped to 8dp..304dp.
            Image(
                modifier = Modifier
                    .padding(
                        // position on the scale plus 2dp per preceding zone, kept between 8dp and the scale width plus 8dp
                        start = ((bmi - BmiInfo.BmiZone.UNDERWEIGHT.minInclusive) *
                                (scaleWidth / (BmiInfo.BmiZone.EXTREMELY_OBESE.maxExclusive - BmiInfo.BmiZone.UNDERWEIGHT.minInclusive)) +
                                ((bmiZones.indexOf(BmiInfo.BmiZone.findZone(bmi)) * 2).dp))
                            .coerceAtMost(scaleWidth.plus(8.dp)).coerceAtLeast(8.dp),
                    )
                    .size(dimensionResource(id = R.dimen.keyline1)),
                painter = vectorPainter,
                contentDescription = "bmi_indicator",
                colorFilter = ColorFilter.tint(colorResource(id = R.color.navigation_icon)),
            )

            // The bars sit inside keyline1 padding on both sides, and the bottom padding separates
            // the scale labels from the card edge.
            Row(
                // bmi graph
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.keyline1))
                    .padding(bottom = dimensionResource(id = R.dimen.keyline1)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                for (index in bmiZones.indices) {
                    val bmiZone = bmiZones[index]
                    // Each zone column takes a share of the row equal to its weight divided by the
                    // sum of all zone weights.
                    Column(
                        modifier = Modifier
                            .weight(bmiZone.weight),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Padding comes before clip, so each bar is inset 1dp per side and
                        // neighbouring bars end up 2dp apart; CircleShape then rounds both ends of
                        // the bar.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensionResource(id = R.dimen.keyline1_minus_4dp))
                                .padding(horizontal = 1.dp)
                                .clip(CircleShape)
                                .background(
                                    colorResource(id = bmiZone.colorResId),
                                ),
                        )

                        // A Box overlays its children, so the last zone's upper-bound label can
                        // sit at the right edge on the same line as its lower-bound label at the
                        // left.
                        Box() {
                            Text(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(
                                        bottom = dimensionResource(id = R.dimen.content_spacing),
                                    ),
                                text = bmiZone.minInclusive.formatDecimalTrimmed(1),
                                textAlign = TextAlign.Start,
                                color = colorResource(id = R.color.fg_text_secondary),
                                style = typography.bodySmall.copy(fontWeight = FontWeight.Normal),
                            )
                            // Only the final zone prints an upper bound; every other zone shows
                            // just its lower bound, and the next zone's label marks where it ends.
                            if (index == bmiZones.size - 1) {
                                Text(
                                    modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                        .fillMaxWidth()
                                        .padding(
                                            bottom = dimensionResource(id = R.dimen.content_spacing),
                                        ),
                                    text = bmiZone.maxExclusive.formatDecimalTrimmed(1),
                                    textAlign = TextAlign.End,
                                    color = colorResource(id = R.color.fg_text_secondary),
                                    style = typography.bodySmall.copy(fontWeight = FontWeight.Normal),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
