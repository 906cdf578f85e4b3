/*
 * Renders a Material 3 switch as a trailing control. The caller owns the checked state and gets
 * each toggle back through onCheckedChange.
 */
package velrato.android.compose.trailing

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun TrailingCheckbox(
    checked: Boolean,
    checkedColor: Color,
    uncheckedColor: Color,
    onCheckedChange: (Boolean) -> Unit
) {
    // The thumb stays white in both states and only the track takes the caller's colours. The
    // unchecked border is transparent, so the off track has no outline.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.padding(end = dimensionResource(R.dimen.keyline1)),
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = checkedColor,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = uncheckedColor,
            uncheckedBorderColor = Color.Transparent
        )
    )
}
