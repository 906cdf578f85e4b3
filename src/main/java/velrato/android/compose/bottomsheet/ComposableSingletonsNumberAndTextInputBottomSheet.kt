/*
 * Caches three fixed composable lambdas as single instances: a unit label in tertiary text color,
 * a close icon tinted primary, and a check-mark icon. Each one resolves its string, color and
 * drawable resources only when it is invoked, so the values follow the current configuration.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import velrato.android.virtuagym.pro.huxsport.R

internal object ComposableSingletonsNumberAndTextInputBottomSheet {
    @JvmField
    val unitLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.unit),
            color = colorResource(R.color.fg_text_tertiary)
        )
    }

    @JvmField
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_circle),
            contentDescription = "close_icon",
            tint = colorResource(R.color.fg_text_primary)
        )
    }

    /**
     * No tint is passed, so Icon falls back to its default tint taken from the surrounding content
     * color.
     */
    @JvmField
    val checkMarkIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_check_mark),
            contentDescription = "floating_action_icon"
        )
    }
}
