/*
 * Draws a circular progress ring that fills to a given percentage, with either an icon or the
 * animated number and a percent sign in its centre, plus optional text inside and below. The
 * percentage sets both the tween length and the target of animateIntAsState. The animated Int then
 * feeds the ring as a fraction and the centre text as digits, so both move together. The caller
 * owns hasAnimated and sets it to true to start the fill.
 */
package velrato.android.compose.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brightcove.player.R

import velrato.android.common.extensions.percentIntToFloat
import velrato.android.compose.progressbar.RoundedCircularProgressBar
import velrato.android.compose.text.GarsaTra
import velrato.android.compose.theme.typography
import kotlin.math.max
import kotlin.math.min

/**
 * If showSubtitle is true, textResId must be non-null, because the subtitle reads it with !!. The
 * label replaces textResId's text only in the caption below the ring.
 */
@Composable
fun PercentageCircle(
    modifier: Modifier,
    percentage: Int,
    textResId: Int? = null,
    iconResId: Int?,
    showIcon: Boolean,
    trackColor: Color,
    hasAnimated: MutableState<Boolean>,
    showSubtitle: Boolean = false,
    label: String? = null,
) {

    // The animation length scales with the percentage, but never drops below 200 ms.
    val animationDuration = max(200f, 600f * min(max(percentage, 0), 100).percentIntToFloat()).toInt()
    // The duration clamps the percentage to 0..100, so 150 and 100 give the same length. The
    // target is not clamped. The target is 0 while hasAnimated is false, so the first frame shows
    // an empty ring. Setting the flag runs the tween after a 100 ms delay, and clearing it again
    // animates back to 0.
    val percent = animateIntAsState(
        targetValue = if (hasAnimated.value) {
            percentage
        } else {
            0
        },
        animationSpec = TweenSpec(
            durationMillis = animationDuration,
            delay = 100,
            easing = LinearEasing,
        ),
    )

    // The outer column stacks the ring above the optional caption and centres both horizontally.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // The track is always white; the trackColor parameter colours the filled arc. The
            // aspect ratio of 1 keeps the ring round.
            RoundedCircularProgressBar(
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxSize(),
                progress = percent.value.percentIntToFloat(),
                trackColor = colorResource(id = R.color.white),
                progressColor = trackColor,
                strokeWidth = 8.dp,
                showShadow = false,
            )
            // This column is layered over the ring by the Box, so its content sits in the ring's
            // centre.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The icon replaces the number only when both conditions hold. If showIcon is true
                // but iconResId is null, the number is shown instead.
                if (showIcon && iconResId != null) {
                    Icon(
                        painter = painterResource(id = iconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(42.dp)
                            .align(Alignment.CenterHorizontally),
                        tint = Color.White,
                    )
                } else {
                    Row(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // This reads the animated value, so the digits count up in step with the
                        // arc. With font padding off, the top of the digits aligns more tightly
                        // with the percent sign.
                        Text(
                            text = percent.value.toString(),
                            modifier = Modifier
                                .padding(
                                    start = 4.dp,
                                ),
                            color = colorResource(id = R.color.white),
                            fontWeight = FontWeight.Bold,
                            style = typography.displaySmall.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = false,
                                ),
                            ),
                        )
                        // The smaller percent sign is pushed 4 dp down from the row's top edge.
                        Text(
                            modifier = Modifier.padding(
                                start = 1.dp,
                                top = 4.dp,
                            ),
                            text = "%",
                            color = colorResource(id = R.color.white),
                            fontWeight = FontWeight.Bold,
                            style = typography.bodySmall.copy(
                                fontSize = 10.sp,
                            ),
                        )
                    }
                    // The subtitle appears only in the number branch, never alongside the icon.
                    if (showSubtitle) {
                        // The subtitle is limited to 70% of the width to keep the text inside the
                        // ring.
                        Box(modifier = Modifier.fillMaxWidth(0.7f), contentAlignment = Alignment.BottomCenter) {
                            GarsaTra(
                                text = stringResource(textResId!!),
                                style = typography.bodyMedium,
                                color = colorResource(id = R.color.white),
                            )
                        }
                    }
                }
            }
        }
        // A label without textResId shows nothing, because the caption depends on textResId being
        // set.
        if (textResId != null) {
            Text(
                text = label ?: stringResource(id = textResId),
                modifier = Modifier
                    .padding(top = dimensionResource(id = velrato.android.virtuagym.pro.huxsport.R.dimen.content_spacing)),
                color = colorResource(id = R.color.white),
                style = typography.bodyMedium,
            )
        }
    }
}
