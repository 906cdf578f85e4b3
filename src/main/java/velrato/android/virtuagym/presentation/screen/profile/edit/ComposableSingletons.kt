/*
 * Holds two fixed composable lambdas as object properties, so each is created once and the same
 * instance is reused wherever it is passed.
 */
package velrato.android.virtuagym.presentation.screen.profile.edit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import velrato.android.compose.trailing.TrailingIcon
import velrato.android.virtuagym.pro.huxsport.R

internal object ComposableSingletons {

    /**
     * Reads the primary text color and the denied-camera message from resources each time it
     * composes, so both follow the current configuration.
     */
    val cameraPermissionDeniedText: @Composable () -> Unit = {
        val color = colorResource(id = R.color.fg_text_primary)
        Text(
            text = stringResource(R.string.camera_permission_denied_text),
            color = color,
        )
    }

    val trailingIcon: @Composable () -> Unit = {
        TrailingIcon(0, 0)
    }
}
