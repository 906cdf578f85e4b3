/*
 * Draws a 24 dp circular toggle whose scale, border width and border color follow checked, around
 * a 20 dp Material3 Checkbox that only paints the state. A tap anywhere on the circle calls
 * onCheckedChange with the inverted value. Nothing here stores state, so the caller must keep the
 * new value and pass it back as checked.
 */
package velrato.android.compose.checkbox

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun RoundedCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    color: Color,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The target is 1.1 when checked and 0.9 when unchecked. The 24 dp circle is drawn at about
    // 26.4 dp or 21.6 dp, while graphicsLayer scaling leaves the layout size at 24 dp.
    val scaling by animateFloatAsState(
        targetValue = if (checked) 1.1f else 0.9f,
        animationSpec = tween(durationMillis = 300),
        label = "Scaling Animation"
    )
    // The whole circle toggles the state; the inner checkbox only renders it.
    Box(
        modifier = modifier
            .size(24.dp)
            .graphicsLayer(
                scaleX = scaling,
                scaleY = scaling)
            .clip(CircleShape)
            .border(
                width = if (checked) 1.dp else 2.dp,
                color = if (checked) color else colorResource(id = R.color.day_light_grey),
                shape = CircleShape
            )
            .background(Color.Transparent)
            .clickable(
            interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
               // Sends the opposite of the current value. Indication is null, so no ripple shows,
               // and the interaction source is remembered across recompositions.
               onCheckedChange(!checked)
            }, contentAlignment = Alignment.Center
    ) {
        // A null onCheckedChange makes this Checkbox non-interactive, so the parent circle gets
        // the clicks. The transparent unchecked color means only the outer grey border shows when
        // unchecked.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier.size(20.dp),
            colors = CheckboxDefaults.colors(
            checkedColor = color,
                uncheckedColor = Color.Transparent,
                checkmarkColor = Color.White)
        )
    }
}
