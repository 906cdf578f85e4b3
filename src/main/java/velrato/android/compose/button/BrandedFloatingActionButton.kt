/*
 * Draws a circular outlined button with a location icon over a faintly tinted backdrop, in one of
 * two looks. The two flags act apart: buttonEnabled decides whether the button reacts to clicks,
 * while enabled only picks the look, so a button can look active yet ignore taps, or the reverse.
 * In the active look the outline is dropped and the backdrop and icon take the given color.
 * Otherwise a thin grey outline, a white backdrop, a black icon and the disabled drawable are
 * used.
 */
package velrato.android.compose.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import velrato.android.virtuagym.pro.huxsport.R

@Composable
public fun BrandedFloatingActionButton(
    modifier: Modifier,
    onButtonClick: () -> Unit,
    buttonEnabled: Boolean,
    color: Color,
    enabled: Boolean,
) {
    // The active look has no border at all; the 1 dp grey stroke appears only when enabled is
    // false.
    val border = if (enabled) null else BorderStroke(1.dp, colorResource(id = R.color.grey_neutral_300))
    // Zero content padding lets the Box fill the whole circle, so the tinted backdrop reaches the
    // edge instead of sitting inset.
    OutlinedButton(
        onClick = onButtonClick,
        modifier = modifier.size(dimensionResource(R.dimen.gradient_button_padding)),
        enabled = buttonEnabled,
        shape = CircleShape,
        border = border,
        contentPadding = PaddingValues(0.dp),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The background is drawn at 16% opacity under the icon, so a solid color shows as a
            // pale disc of that color behind a fully tinted icon.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.16f)
                    .background(color = if (enabled) color else colorResource(id = com.brightcove.player.R.color.white)),
            )
            Icon(
                painter = painterResource(if (enabled) R.drawable.ic_location else R.drawable.ic_location_disabled),
                contentDescription = stringResource(R.string.track_cardio),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(id = R.dimen.content_spacing)),
                tint = if (!enabled) colorResource(id = R.color.black) else color,
            )
        }
    }
}
