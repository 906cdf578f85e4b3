/*
 * Draws one full-width settings entry: a row holding an optional tinted icon, a title that fills
 * the spare width and a trailing slot, with a caller-supplied bottom part stacked below it. The
 * isActive flag sets both the opacity and whether taps are accepted. An infinite transition drives
 * the icon spin, and its angle is used only when isRotating is set. Size changes of the whole
 * entry, such as the bottom part growing, are animated over 400 ms.
 */
package velrato.android.settings.reusable_components

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun SettingsRow(
    @DrawableRes icon: Int?,
    color: Color? = null,
    title: String,
    titleTextStyle: TextStyle?,
    titleWeight: FontWeight,
    isRotating: Boolean,
    isActive: Boolean,
    hasExtraSpacing: Boolean,
    onClick: (() -> Unit)?,
    trailing: @Composable () -> Unit,
    bottomPart: @Composable () -> Unit,
) {
    // The transition always runs; its value is only read while rotating.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Goes linearly from 360 to 0 over 1000 ms, so it makes one counter-clockwise turn per second;
    // at 250 ms the value is 270. On restart it jumps from 0 back to 360, which is the same
    // orientation, so the spin shows no jump.
    val floatValue: Float by infiniteTransition.animateFloat(
        initialValue = 360f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )
    // When the icon is not spinning, the angle is 0 and it stays upright.
    val rotationAngle = if (isRotating) {
        floatValue
    } else {
        0f
    }

    // The alpha goes on the outer column, so the icon, title, trailing slot and bottom part are
    // all dimmed to 30% together.
    val alphaValue: Float = if (isActive) 1f else 0.3f

    // Clicks are enabled only when a handler is given and the row is active, so an inactive row
    // ignores taps even if it has a handler. Because the clickable and alpha modifiers sit on the
    // column, the bottom part shares the tap area and the dimming.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(alphaValue)
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 400
                )
            )
            .clickable(
                enabled = (onClick != null) && isActive,
                onClick = {
                    onClick?.invoke()
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null icon leaves out the image, and the title then starts one keyline from the
            // edge. The image has no end padding, because the title's start padding gives the gap.
            // The tint falls back to the green colour resource when no colour is passed.
            icon?.let { logoId ->
                Image(
                    painter = painterResource(id = logoId),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.keyline1),
                            top = dimensionResource(id = R.dimen.keyline1),
                            end = 0.dp,
                            bottom = dimensionResource(id = R.dimen.keyline1)
                        )
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                        .rotate(rotationAngle),
                    colorFilter = ColorFilter.tint(color ?: colorResource(id = R.color.green))
                )
            }

            // The weight makes the title take whatever width the icon and trailing slot leave,
            // which pushes the trailing content to the end of the row.
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.keyline1),
                        top = dimensionResource(id = R.dimen.keyline1),
                        end = dimensionResource(id = R.dimen.keyline1),
                        bottom = if (hasExtraSpacing) {
                            // The extra spacing changes only the title's bottom padding, so it
                            // also sets the row's height.
                            dimensionResource(id = R.dimen.content_spacing)
                        } else {
                            dimensionResource(id = R.dimen.keyline1)
                        }
                    )
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = titleWeight,
                textAlign = TextAlign.Start,
                style = titleTextStyle ?: typography.bodyLarge
            )

            // The box is as wide as the trailing content and centred vertically in the row.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                trailing()
            }
        }
        // Placed under the row inside the same column, so its size changes go through the 400 ms
        // size animation.
        bottomPart()
    }
}
